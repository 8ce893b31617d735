/*
 * Binds the chat_chapter_finish_img_dialog layout to typed fields for nine child views:
 * description and title texts, negative and positive texts, three image views, a TopImageView and
 * a ShareLayout. inflate produces the root, optionally attaches it to a parent, and passes it to
 * bind. bind resolves each child by id in a fixed order and returns the binding only when all nine
 * are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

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

import com.allarel.dawn.aigc.base.widget.TopImageView;
import com.allarel.dawn.aigc.scene.chat.R;
import com.allarel.dawn.aigc.scene.chat.chapter.ShareLayout;

public final class ChatChapterFinishImgDialogBinding implements ViewBinding {
  /**
   * This is the only non-public field; it is exposed through getRoot. It is typed ConstraintLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final ImageView frame;

  @NonNull
  public final ImageView gapLine;

  @NonNull
  public final ImageView headerTxt;

  /**
   * Because the field uses the TopImageView type, the view under img_view must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TopImageView imgView;

  @NonNull
  public final TextView negativeView;

  @NonNull
  public final TextView positiveView;

  /**
   * The same rule applies to share_layout: it must be a ShareLayout.
   */
  @NonNull
  public final ShareLayout shareLayout;

  @NonNull
  public final TextView titleView;

  private ChatChapterFinishImgDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descView, @NonNull ImageView frame, @NonNull ImageView gapLine,
      @NonNull ImageView headerTxt, @NonNull TopImageView imgView,
      @NonNull TextView negativeView, @NonNull TextView positiveView,
      @NonNull ShareLayout shareLayout, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.descView = descView;
    this.frame = frame;
    this.gapLine = gapLine;
    this.headerTxt = headerTxt;
    this.imgView = imgView;
    this.negativeView = negativeView;
    this.positiveView = positiveView;
    this.shareLayout = shareLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatChapterFinishImgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor laid out with a container's
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatChapterFinishImgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from parent's layout parameters
    // without attaching it. attachToParent then decides whether to attach, and with a null parent
    // it throws NullPointerException.
    View root = inflater.inflate(R.layout.chat_chapter_finish_img_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatChapterFinishImgDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // desc_view is first in the fixed order. For example, if desc_view and share_layout are both
      // absent, only desc_view is reported.
      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.frame;
      ImageView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.gap_line;
      ImageView gapLine = ViewBindings.findChildViewById(rootView, id);
      if (gapLine == null) {
        break missingId;
      }

      id = R.id.header_txt;
      ImageView headerTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerTxt == null) {
        break missingId;
      }

      id = R.id.img_view;
      TopImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.negative_view;
      TextView negativeView = ViewBindings.findChildViewById(rootView, id);
      if (negativeView == null) {
        break missingId;
      }

      id = R.id.positive_view;
      TextView positiveView = ViewBindings.findChildViewById(rootView, id);
      if (positiveView == null) {
        break missingId;
      }

      id = R.id.share_layout;
      ShareLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups returned views. The cast requires a
      // ConstraintLayout root.
      return new ChatChapterFinishImgDialogBinding((ConstraintLayout) rootView, descView, frame,
          gapLine, headerTxt, imgView, negativeView, positiveView, shareLayout, titleView);
    }
    // id still holds the value set before the failing check, so its resource name identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
