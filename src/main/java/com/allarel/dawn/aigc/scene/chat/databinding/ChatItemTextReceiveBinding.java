/*
 * Wraps the chat_item_text_receive layout so callers reach its six child views through typed
 * fields instead of repeated id lookups. Either inflate overload inflates the layout and then
 * hands the new root to bind. bind looks up each required child by id in a fixed order and builds
 * the binding only if all of them are found. Otherwise it throws, naming the id that failed.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blurview.BlurView;
import com.allarel.dawn.aigc.scene.chat.R;
import com.allarel.dawn.aigc.scene.chat.tts.TtsEasePlayView;
import com.allarel.dawn.aigc.scene.chat.widget.LoadingDotView;

public final class ChatItemTextReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentArea;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView itemShareView;

  @NonNull
  public final LoadingDotView loadingView;

  @NonNull
  public final BlurView shareBlur;

  @NonNull
  public final TtsEasePlayView ttsActionView;

  private ChatItemTextReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentArea, @NonNull TextView contentTextView,
      @NonNull TextView itemShareView, @NonNull LoadingDotView loadingView,
      @NonNull BlurView shareBlur, @NonNull TtsEasePlayView ttsActionView) {
    this.rootView = rootView;
    this.contentArea = contentArea;
    this.contentTextView = contentTextView;
    this.itemShareView = itemShareView;
    this.loadingView = loadingView;
    this.shareBlur = shareBlur;
    this.ttsActionView = ttsActionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemTextReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the inflated root gets no layout params from a parent;
    // the caller sets them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemTextReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs, and parent only supplies layout params. Attaching is done separately
    // below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_text_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches below the new root, so the lookup works the same whether or not the root was
    // just added to parent.
    return bind(root);
  }

  @NonNull
  public static ChatItemTextReceiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before every lookup, so a break leaves it holding the id that failed. For example,
    // if content_area is found but contentTextView is not, id is R.id.contentTextView when control
    // reaches the throw.
    missingId: {
      id = R.id.content_area;
      FrameLayout contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.item_share_view;
      TextView itemShareView = ViewBindings.findChildViewById(rootView, id);
      if (itemShareView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingDotView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.share_blur;
      BlurView shareBlur = ViewBindings.findChildViewById(rootView, id);
      if (shareBlur == null) {
        break missingId;
      }

      id = R.id.tts_action_view;
      TtsEasePlayView ttsActionView = ViewBindings.findChildViewById(rootView, id);
      if (ttsActionView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new ChatItemTextReceiveBinding((ConstraintLayout) rootView, contentArea,
          contentTextView, itemShareView, loadingView, shareBlur, ttsActionView);
    }
    // getResourceName returns the full "package:type/entry" form of the id, so the message names
    // the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
