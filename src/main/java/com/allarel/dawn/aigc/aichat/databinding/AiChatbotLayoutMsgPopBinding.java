/*
 * Inflates ai_chatbot_layout_msg_pop, a ConstraintLayout whose children are two arrow images, a
 * copy text, a share text and an inner ConstraintLayout background, and binds them to final
 * fields. Both inflate overloads end in bind, which searches for the five children by id in a
 * fixed order. If one is absent it throws naming the first such id; otherwise it returns the
 * binding with the root cast to ConstraintLayout.
 */
package com.allarel.dawn.aigc.aichat.databinding;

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

import com.allarel.dawn.aigc.aichat.R;

public final class AiChatbotLayoutMsgPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomArrowView;

  @NonNull
  public final TextView copyView;

  /**
   * A child found by the rect_bg id, so it is a different view from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rectBg;

  @NonNull
  public final TextView shareView;

  @NonNull
  public final ImageView topArrowView;

  private AiChatbotLayoutMsgPopBinding(@NonNull ConstraintLayout rootView,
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
  public static AiChatbotLayoutMsgPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatbotLayoutMsgPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return this layout's root rather than parent,
    // which bind needs; when attachToParent is true, addView runs on parent, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.ai_chatbot_layout_msg_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatbotLayoutMsgPopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run bottom_arrow_view, copy_view, rect_bg, share_view, top_arrow_view; if both
    // copy_view and share_view are missing, only copy_view is reported because the block exits at
    // the first null.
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

      // Needs the layout's root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new AiChatbotLayoutMsgPopBinding((ConstraintLayout) rootView, bottomArrowView,
          copyView, rectBg, shareView, topArrowView);
    }
    // Reached only by a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
