/*
 * Gives typed access to the views of the chat_layout_msg_pop layout, which holds several text
 * items, a rect_bg container and top and bottom arrow images. Both inflate overloads hand the
 * inflated root to bind. bind looks up nine children by id in a fixed order and fails on the first
 * one missing. The root must be a ConstraintLayout, as both the cast in bind and the return type
 * of getRoot require.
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

import com.allarel.dawn.aigc.scene.chat.R;

/**
 * Fields are final and set once in the private constructor, which only bind calls after every
 * lookup succeeds.
 */
public final class ChatLayoutMsgPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backView;

  @NonNull
  public final ImageView bottomArrowView;

  @NonNull
  public final TextView copyView;

  @NonNull
  public final ConstraintLayout rectBg;

  @NonNull
  public final TextView shareView;

  /**
   * Declared as TextView, so the view with this id must be a TextView or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView thumbDownImage;

  @NonNull
  public final TextView thumbUpImage;

  @NonNull
  public final ImageView topArrowView;

  @NonNull
  public final TextView ttsView;

  private ChatLayoutMsgPopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backView,
      @NonNull ImageView bottomArrowView, @NonNull TextView copyView,
      @NonNull ConstraintLayout rectBg, @NonNull TextView shareView,
      @NonNull TextView thumbDownImage, @NonNull TextView thumbUpImage,
      @NonNull ImageView topArrowView, @NonNull TextView ttsView) {
    this.rootView = rootView;
    this.backView = backView;
    this.bottomArrowView = bottomArrowView;
    this.copyView = copyView;
    this.rectBg = rectBg;
    this.shareView = shareView;
    this.thumbDownImage = thumbDownImage;
    this.thumbUpImage = thumbUpImage;
    this.topArrowView = topArrowView;
    this.ttsView = ttsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutMsgPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent layout params, and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutMsgPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so layout params come from parent while the addView below decides
    // attachment.
    View root = inflater.inflate(R.layout.chat_layout_msg_pop, parent, false);
    // Throws NullPointerException when attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutMsgPopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_view;
      // Each lookup searches rootView's children, and a missing view ends the block with id left
      // at that lookup.
      TextView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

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

      id = R.id.thumbDownImage;
      TextView thumbDownImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbDownImage == null) {
        break missingId;
      }

      id = R.id.thumbUpImage;
      TextView thumbUpImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbUpImage == null) {
        break missingId;
      }

      id = R.id.top_arrow_view;
      ImageView topArrowView = ViewBindings.findChildViewById(rootView, id);
      if (topArrowView == null) {
        break missingId;
      }

      id = R.id.tts_view;
      TextView ttsView = ViewBindings.findChildViewById(rootView, id);
      if (ttsView == null) {
        break missingId;
      }

      // A root other than ConstraintLayout throws ClassCastException here, only after all nine
      // children were found.
      return new ChatLayoutMsgPopBinding((ConstraintLayout) rootView, backView, bottomArrowView,
          copyView, rectBg, shareView, thumbDownImage, thumbUpImage, topArrowView, ttsView);
    }
    // getResourceName turns the int id into its full resource name for the message; for example,
    // if only tts_view is absent, the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
