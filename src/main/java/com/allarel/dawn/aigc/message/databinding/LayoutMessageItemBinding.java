/*
 * Wraps one inflated message-list row, whose root is a RelativeLayout, and gives callers typed
 * references to ten child views plus the root. Either inflate overload builds the view tree from
 * layout_message_item and passes it to bind. bind looks up every required child by ID and calls
 * the private constructor only when all of them are found. The fields are final and set once, so a
 * binding always describes the single view tree it was built from.
 */
package com.allarel.dawn.aigc.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.message.R;
import com.allarel.dawn.aigc.message.view.StoryLabelBg;

public final class LayoutMessageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imArrow;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout lin;

  /**
   * Refers to the same RelativeLayout object as rootView, because bind casts the root instead of
   * looking it up.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final StoryLabelBg storyLabelBg;

  @NonNull
  public final TextView storyLabelView;

  @NonNull
  public final TextView subscribeView;

  @NonNull
  public final ConstraintLayout tagHolder;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private LayoutMessageItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imArrow,
      @NonNull ImageView image, @NonNull ConstraintLayout lin, @NonNull RelativeLayout root,
      @NonNull StoryLabelBg storyLabelBg, @NonNull TextView storyLabelView,
      @NonNull TextView subscribeView, @NonNull ConstraintLayout tagHolder,
      @NonNull TextView tvMessage, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imArrow = imArrow;
    this.image = image;
    this.lin = lin;
    this.root = root;
    this.storyLabelBg = storyLabelBg;
    this.storyLabelView = storyLabelView;
    this.subscribeView = subscribeView;
    this.tagHolder = tagHolder;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * Returns the inflated row itself, which is the view to attach to a container or hand to a
   * holder.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater derive layout params from
    // it. Attaching is done separately so the returned root is the row itself; inflating with
    // attach true would return the parent instead.
    View root = inflater.inflate(R.layout.layout_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent ID. Throws ClassCastException if rootView
   * is not a RelativeLayout or if a found child is not the declared type.
   */
  @NonNull
  public static LayoutMessageItemBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding exactly the
    // missing one. For example, if im_arrow and image are found but lin is not, id equals R.id.lin
    // when control leaves the block.
    missingId: {
      id = R.id.im_arrow;
      ImageView imArrow = ViewBindings.findChildViewById(rootView, id);
      if (imArrow == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lin;
      ConstraintLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById searches only below the given view and
      // would never return it.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.story_label_bg;
      StoryLabelBg storyLabelBg = ViewBindings.findChildViewById(rootView, id);
      if (storyLabelBg == null) {
        break missingId;
      }

      id = R.id.story_label_view;
      TextView storyLabelView = ViewBindings.findChildViewById(rootView, id);
      if (storyLabelView == null) {
        break missingId;
      }

      id = R.id.subscribe_view;
      TextView subscribeView = ViewBindings.findChildViewById(rootView, id);
      if (subscribeView == null) {
        break missingId;
      }

      id = R.id.tag_holder;
      ConstraintLayout tagHolder = ViewBindings.findChildViewById(rootView, id);
      if (tagHolder == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every field the constructor receives is
      // non-null.
      return new LayoutMessageItemBinding((RelativeLayout) rootView, imArrow, image, lin, root,
          storyLabelBg, storyLabelView, subscribeView, tagHolder, tvMessage, tvName, tvTime);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
