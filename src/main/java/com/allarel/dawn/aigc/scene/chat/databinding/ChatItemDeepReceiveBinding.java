/*
 * Holds typed references to the root ConstraintLayout and six children of the
 * chat_item_deep_receive layout. The inflate methods inflate that layout and hand its root to
 * bind. bind finds each child by id and constructs the binding only when all six are present,
 * throwing NullPointerException with the missing id's name otherwise.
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
import com.allarel.dawn.aigc.scene.chat.widget.LoadingDotView;

public final class ChatItemDeepReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View thContentLine;

  @NonNull
  public final TextView thContentTextView;

  /**
   * LoadingDotView is this module's own widget type, so its methods are reachable on this field
   * without a cast.
   */
  @NonNull
  public final LoadingDotView thLoadingView;

  @NonNull
  public final TextView thTranslateView;

  @NonNull
  public final ImageView thinkingLine;

  @NonNull
  public final TextView thinkingView;

  private ChatItemDeepReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull View thContentLine, @NonNull TextView thContentTextView,
      @NonNull LoadingDotView thLoadingView, @NonNull TextView thTranslateView,
      @NonNull ImageView thinkingLine, @NonNull TextView thinkingView) {
    this.rootView = rootView;
    this.thContentLine = thContentLine;
    this.thContentTextView = thContentTextView;
    this.thLoadingView = thLoadingView;
    this.thTranslateView = thTranslateView;
    this.thinkingLine = thinkingLine;
    this.thinkingView = thinkingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemDeepReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemDeepReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the layout root, which bind requires; parent only supplies
    // layout params for it.
    View root = inflater.inflate(R.layout.chat_item_deep_receive, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static ChatItemDeepReceiveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its id is reported.
    int id;
    missingId: {
      id = R.id.th_content_line;
      View thContentLine = ViewBindings.findChildViewById(rootView, id);
      if (thContentLine == null) {
        break missingId;
      }

      // Ids mix styles, as in th_content_line and th_contentTextView, and each must match the
      // layout's id exactly.
      id = R.id.th_contentTextView;
      TextView thContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (thContentTextView == null) {
        break missingId;
      }

      id = R.id.th_loading_view;
      LoadingDotView thLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (thLoadingView == null) {
        break missingId;
      }

      id = R.id.th_translate_view;
      TextView thTranslateView = ViewBindings.findChildViewById(rootView, id);
      if (thTranslateView == null) {
        break missingId;
      }

      id = R.id.thinking_line;
      ImageView thinkingLine = ViewBindings.findChildViewById(rootView, id);
      if (thinkingLine == null) {
        break missingId;
      }

      id = R.id.thinking_view;
      TextView thinkingView = ViewBindings.findChildViewById(rootView, id);
      if (thinkingView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ChatItemDeepReceiveBinding((ConstraintLayout) rootView, thContentLine,
          thContentTextView, thLoadingView, thTranslateView, thinkingLine, thinkingView);
    }
    // If th_loading_view were absent, the message would end in id/th_loading_view, because
    // getResourceName gives the full name rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
