/*
 * Binds the chat_message_setting_story layout, a ConstraintLayout root with a single notification
 * text view. inflate creates the root and adds it to parent if asked, and bind looks that text
 * view up by id.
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

import com.allarel.dawn.aigc.scene.chat.R;

public final class ChatMessageSettingStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notificationTextView;

  private ChatMessageSettingStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView notificationTextView) {
    this.rootView = rootView;
    this.notificationTextView = notificationTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageSettingStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a root with no parent, left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageSettingStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only, and attachment happens through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_message_setting_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageSettingStoryBinding bind(@NonNull View rootView) {
    // Only one child is required, so a single check decides between returning the binding and
    // throwing the exception.
    int id = R.id.notificationTextView;
    TextView notificationTextView = ViewBindings.findChildViewById(rootView, id);
    if (notificationTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting rootView throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new ChatMessageSettingStoryBinding((ConstraintLayout) rootView, notificationTextView);
  }
}
