/*
 * Binds the chat_message_notification layout, whose ConstraintLayout root holds a blur view and a
 * notification text view. inflate builds the root, optionally adds it to a parent and passes it to
 * bind. bind looks up both children by id and fails on the first one absent.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blurview.BlurView;
import com.allarel.dawn.aigc.scene.chat.R;

public final class ChatMessageNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final TextView notificationTextView;

  private ChatMessageNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView blurView, @NonNull TextView notificationTextView) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.notificationTextView = notificationTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so attachment is done only by the addView below when requested.
    View root = inflater.inflate(R.layout.chat_message_notification, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // blur_view is checked first, so when both views are missing the message names blur_view.
      id = R.id.blur_view;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.notificationTextView;
      TextView notificationTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ChatMessageNotificationBinding((ConstraintLayout) rootView, blurView,
          notificationTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
