/*
 * Wraps the chat_item_text_send layout, whose root is a FrameLayout, and exposes its text view and
 * loading view. inflate inflates the layout unattached and can add it to a parent. bind then
 * checks both ids in order and either builds the binding or throws with the first missing id's
 * resource name.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;
import com.allarel.dawn.aigc.scene.chat.widget.LoadingDotView;

public final class ChatItemTextSendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final LoadingDotView loadingView;

  private ChatItemTextSendBinding(@NonNull FrameLayout rootView,
      @NonNull TextView contentTextView, @NonNull LoadingDotView loadingView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemTextSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemTextSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is returned to bind. Passing true for
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.chat_item_text_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemTextSendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so if contentTextView exists but loading_view does not,
    // the break leaves id at R.id.loading_view.
    missingId: {
      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingDotView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout, unlike the
      // ConstraintLayout roots of the receive and story layouts.
      return new ChatItemTextSendBinding((FrameLayout) rootView, contentTextView, loadingView);
    }
    // The resource name turns the numeric id into a readable entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
