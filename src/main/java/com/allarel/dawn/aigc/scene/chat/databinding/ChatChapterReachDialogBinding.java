/*
 * Binds the chat_chapter_reach_dialog layout to two typed fields: an action text and a
 * LinearLayout content area. inflate builds the root and calls bind. bind requires both children
 * and throws a NullPointerException naming the first missing id.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;

public final class ChatChapterReachDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionView;

  /**
   * The field is typed LinearLayout, so the view under content_area must be a LinearLayout, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout contentArea;

  private ChatChapterReachDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionView, @NonNull LinearLayout contentArea) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.contentArea = contentArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatChapterReachDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatChapterReachDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. attachToParent then attaches via addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.chat_chapter_reach_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatChapterReachDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // If both action_view and content_area are missing, action_view is reported, because it is
      // checked first.
      id = R.id.action_view;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.content_area;
      LinearLayout contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ChatChapterReachDialogBinding((ConstraintLayout) rootView, actionView,
          contentArea);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
