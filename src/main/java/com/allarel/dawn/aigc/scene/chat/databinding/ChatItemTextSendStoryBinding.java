/*
 * Wraps the chat_item_text_send_story layout, whose root is a ConstraintLayout, and exposes five
 * children through typed fields. inflate inflates unattached, optionally adds the root to a
 * parent, and passes it to bind. bind resolves each id in a fixed order and returns a binding only
 * when every one is present. If one is absent, it throws with that id's resource name.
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
import com.allarel.dawn.aigc.scene.chat.widget.StoryMsgLoadView;

public final class ChatItemTextSendStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so type-specific methods need a cast by the caller.
   */
  @NonNull
  public final View contentArea;

  @NonNull
  public final TextView contentTextView;

  /**
   * Also a plain View, so only generic View properties such as visibility can be used without a
   * cast.
   */
  @NonNull
  public final View continueLine;

  @NonNull
  public final StoryMsgLoadView loadingView;

  @NonNull
  public final ImageView retryView;

  private ChatItemTextSendStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentArea, @NonNull TextView contentTextView, @NonNull View continueLine,
      @NonNull StoryMsgLoadView loadingView, @NonNull ImageView retryView) {
    this.rootView = rootView;
    this.contentArea = contentArea;
    this.contentTextView = contentTextView;
    this.continueLine = continueLine;
    this.loadingView = loadingView;
    this.retryView = retryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemTextSendStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemTextSendStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives back the layout root for bind. A true attachToParent
    // requires parent to be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.chat_item_text_send_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemTextSendStoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the current lookup. Breaking out with, say, continue_line missing leaves id at
    // R.id.continue_line for the message below.
    missingId: {
      id = R.id.content_area;
      View contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.continue_line;
      View continueLine = ViewBindings.findChildViewById(rootView, id);
      if (continueLine == null) {
        break missingId;
      }

      id = R.id.loading_view;
      StoryMsgLoadView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.retry_view;
      ImageView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout in the layout for this cast to succeed.
      return new ChatItemTextSendStoryBinding((ConstraintLayout) rootView, contentArea,
          contentTextView, continueLine, loadingView, retryView);
    }
    // Runs only after a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
