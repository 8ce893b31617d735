/*
 * Maps the aiedit_chat_layout_msg_pop layout onto a holder with a ConstraintLayout root and five
 * children: two ImageViews, two TextViews and the rect_bg ConstraintLayout. inflate creates the
 * views and calls bind on the root, and bind can also be used alone on an already inflated root.
 * bind fetches the ids in order, bottom_arrow_view first and top_arrow_view last. It either
 * returns a complete holder or throws a NullPointerException for the first id absent.
 */
package com.allarel.dawn.aigc.aiedit.databinding;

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

import com.allarel.dawn.aigc.aiedit.R;

public final class AieditChatLayoutMsgPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomArrowView;

  @NonNull
  public final TextView copyView;

  @NonNull
  public final ConstraintLayout rectBg;

  @NonNull
  public final TextView shareView;

  @NonNull
  public final ImageView topArrowView;

  private AieditChatLayoutMsgPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomArrowView, @NonNull TextView copyView,
      @NonNull ConstraintLayout rectBg, @NonNull TextView shareView,
      @NonNull ImageView topArrowView) {
    this.rootView = rootView;
    this.bottomArrowView = bottomArrowView;
    this.copyView = copyView;
    this.rectBg = rectBg;
    this.shareView = shareView;
    this.topArrowView = topArrowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AieditChatLayoutMsgPopBinding inflate(@NonNull LayoutInflater inflater) {
    // The result's root is detached; nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AieditChatLayoutMsgPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the root's layout params come from it even when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.aiedit_chat_layout_msg_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AieditChatLayoutMsgPopBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // If only top_arrow_view is missing, the four earlier lookups succeed and are discarded when
    // the break jumps to the error path.
    missingId: {
      id = R.id.bottom_arrow_view;
      ImageView bottomArrowView = ViewBindings.findChildViewById(rootView, id);
      if (bottomArrowView == null) {
        break missingId;
      }

      id = R.id.copy_view;
      TextView copyView = ViewBindings.findChildViewById(rootView, id);
      if (copyView == null) {
        break missingId;
      }

      id = R.id.rect_bg;
      ConstraintLayout rectBg = ViewBindings.findChildViewById(rootView, id);
      if (rectBg == null) {
        break missingId;
      }

      id = R.id.share_view;
      TextView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.top_arrow_view;
      ImageView topArrowView = ViewBindings.findChildViewById(rootView, id);
      if (topArrowView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new AieditChatLayoutMsgPopBinding((ConstraintLayout) rootView, bottomArrowView,
          copyView, rectBg, shareView, topArrowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
