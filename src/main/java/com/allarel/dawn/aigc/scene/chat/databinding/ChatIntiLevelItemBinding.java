/*
 * Keeps typed references to the nine child views of the chat_inti_level_item layout and to its
 * ConstraintLayout root, so callers can update them without repeated lookups. Every instance comes
 * from bind, called either directly on an already inflated view or through inflate, which inflates
 * the layout first. bind checks the views in a fixed order and throws on the first absent one, so
 * any returned binding has every field filled.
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

import com.allarel.dawn.aigc.base.widget.HeartFillView;
import com.allarel.dawn.aigc.base.widget.RatioView;
import com.allarel.dawn.aigc.scene.chat.R;
import com.allarel.dawn.aigc.scene.chat.widget.VerticalDashedLineView;

public final class ChatIntiLevelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once from a successful lookup, so none is null on a binding
   * that bind returned.
   */
  @NonNull
  public final VerticalDashedLineView bottomDash;

  @NonNull
  public final TextView descView;

  @NonNull
  public final RatioView frame;

  @NonNull
  public final HeartFillView intiImg;

  @NonNull
  public final TextView intiValue;

  @NonNull
  public final ImageView lockKeyImg;

  @NonNull
  public final ImageView lockSliceImg;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final VerticalDashedLineView topDash;

  /**
   * Private, so bind is the only way to create an instance, and only after all nine lookups have
   * succeeded.
   */
  private ChatIntiLevelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalDashedLineView bottomDash, @NonNull TextView descView,
      @NonNull RatioView frame, @NonNull HeartFillView intiImg, @NonNull TextView intiValue,
      @NonNull ImageView lockKeyImg, @NonNull ImageView lockSliceImg, @NonNull TextView titleView,
      @NonNull VerticalDashedLineView topDash) {
    this.rootView = rootView;
    this.bottomDash = bottomDash;
    this.descView = descView;
    this.frame = frame;
    this.intiImg = intiImg;
    this.intiValue = intiValue;
    this.lockKeyImg = lockKeyImg;
    this.lockSliceImg = lockSliceImg;
    this.titleView = titleView;
    this.topDash = topDash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatIntiLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build LayoutParams for the root, so the root's layout_
    // attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatIntiLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here because inflating with attach set to true returns the parent
    // instead of the new root, which bind needs. The parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.chat_inti_level_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatIntiLevelItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottom_dash;
      VerticalDashedLineView bottomDash = ViewBindings.findChildViewById(rootView, id);
      if (bottomDash == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.frame;
      RatioView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.inti_img;
      HeartFillView intiImg = ViewBindings.findChildViewById(rootView, id);
      if (intiImg == null) {
        break missingId;
      }

      id = R.id.inti_value;
      TextView intiValue = ViewBindings.findChildViewById(rootView, id);
      if (intiValue == null) {
        break missingId;
      }

      id = R.id.lock_key_img;
      ImageView lockKeyImg = ViewBindings.findChildViewById(rootView, id);
      if (lockKeyImg == null) {
        break missingId;
      }

      id = R.id.lock_slice_img;
      ImageView lockSliceImg = ViewBindings.findChildViewById(rootView, id);
      if (lockSliceImg == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_dash;
      VerticalDashedLineView topDash = ViewBindings.findChildViewById(rootView, id);
      if (topDash == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ChatIntiLevelItemBinding((ConstraintLayout) rootView, bottomDash, descView, frame,
          intiImg, intiValue, lockKeyImg, lockSliceImg, titleView, topDash);
    }
    // Reached only by a break, and views after the missing one are never checked. getResourceName
    // gives a package:type/name string, so a missing top_dash yields a message ending in
    // :id/top_dash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
