/*
 * Holds typed references to the views of one rank media item layout, rooted at a ConstraintLayout.
 * Callers either inflate the layout through one of the inflate methods, which end in bind, or pass
 * an already inflated root straight to bind. bind looks up ten child views by ID and builds the
 * object only once every lookup succeeds. The instance is immutable afterwards, so its fields can
 * be read without null checks for as long as the view tree lives.
 */
package com.allarel.dawn.aigc.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.search.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RankMediaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView authorImgView;

  @NonNull
  public final TextView authorNameView;

  @NonNull
  public final View bottomMask;

  @NonNull
  public final ShapeableImageView coverView;

  @NonNull
  public final ImageView picTypeLabel;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final TextView praiseCountView;

  @NonNull
  public final TextView praiseHotView;

  @NonNull
  public final ImageView praiseImgView;

  @NonNull
  public final TextView titleView;

  /**
   * Private so that instances come only from bind, which has already checked every reference for
   * null.
   */
  private RankMediaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView authorImgView, @NonNull TextView authorNameView,
      @NonNull View bottomMask, @NonNull ShapeableImageView coverView,
      @NonNull ImageView picTypeLabel, @NonNull ImageView playView,
      @NonNull TextView praiseCountView, @NonNull TextView praiseHotView,
      @NonNull ImageView praiseImgView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.authorImgView = authorImgView;
    this.authorNameView = authorNameView;
    this.bottomMask = bottomMask;
    this.coverView = coverView;
    this.picTypeLabel = picTypeLabel;
    this.playView = playView;
    this.praiseCountView = praiseCountView;
    this.praiseHotView = praiseHotView;
    this.praiseImgView = praiseImgView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent until it is later
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving the attach decision to the next step.
    View root = inflater.inflate(R.layout.rank_media_item, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankMediaItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      // Lookups run in a fixed order and id is updated before each one, so the message names the
      // first absent ID in this order. For example, if both cover_view and title_view are missing,
      // only cover_view is reported.
      id = R.id.author_img_view;
      // The result is cast to the declared type when assigned, so a view with this ID but of
      // another class fails with ClassCastException rather than being reported as missing.
      ShapeableImageView authorImgView = ViewBindings.findChildViewById(rootView, id);
      if (authorImgView == null) {
        break missingId;
      }

      id = R.id.author_name_view;
      TextView authorNameView = ViewBindings.findChildViewById(rootView, id);
      if (authorNameView == null) {
        break missingId;
      }

      id = R.id.bottom_mask;
      View bottomMask = ViewBindings.findChildViewById(rootView, id);
      if (bottomMask == null) {
        break missingId;
      }

      id = R.id.cover_view;
      ShapeableImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.pic_type_label;
      ImageView picTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (picTypeLabel == null) {
        break missingId;
      }

      id = R.id.play_view;
      ImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.praise_count_view;
      TextView praiseCountView = ViewBindings.findChildViewById(rootView, id);
      if (praiseCountView == null) {
        break missingId;
      }

      id = R.id.praise_hot_view;
      TextView praiseHotView = ViewBindings.findChildViewById(rootView, id);
      if (praiseHotView == null) {
        break missingId;
      }

      id = R.id.praise_img_view;
      ImageView praiseImgView = ViewBindings.findChildViewById(rootView, id);
      if (praiseImgView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout; any other root type throws
      // ClassCastException even after all children were found.
      return new RankMediaItemBinding((ConstraintLayout) rootView, authorImgView, authorNameView,
          bottomMask, coverView, picTypeLabel, playView, praiseCountView, praiseHotView,
          praiseImgView, titleView);
    }
    // Only reached through a break, so id holds the ID whose lookup returned null; getResourceName
    // turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
