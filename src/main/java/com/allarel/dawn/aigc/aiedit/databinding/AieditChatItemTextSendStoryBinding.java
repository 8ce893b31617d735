/*
 * Wraps the aiedit_chat_item_text_send_story layout: inflating produces a ConstraintLayout root,
 * and bind resolves five children (content_area, contentTextView, continue_line, retry_view,
 * space) into final fields. Either inflate overload does inflation and binding in one call, while
 * bind alone suits a root that already exists. A holder is built only after all five lookups
 * succeed; the first failure ends the lookups with a NullPointerException naming that id.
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

public final class AieditChatItemTextSendStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View contentArea;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final View continueLine;

  @NonNull
  public final ImageView retryView;

  @NonNull
  public final View space;

  private AieditChatItemTextSendStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentArea, @NonNull TextView contentTextView, @NonNull View continueLine,
      @NonNull ImageView retryView, @NonNull View space) {
    this.rootView = rootView;
    this.contentArea = contentArea;
    this.contentTextView = contentTextView;
    this.continueLine = continueLine;
    this.retryView = retryView;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AieditChatItemTextSendStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AieditChatItemTextSendStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiedit_chat_item_text_send_story, parent, false);
    // Adding happens before binding, but binding reads only the root's subtree, so the same views
    // are found whether or not the root is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AieditChatItemTextSendStoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // findChildViewById skips rootView itself, so a root that carried one of these ids would not
    // satisfy its own lookup.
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

      id = R.id.retry_view;
      ImageView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new AieditChatItemTextSendStoryBinding((ConstraintLayout) rootView, contentArea,
          contentTextView, continueLine, retryView, space);
    }
    // For example, a layout lacking retry_view fails here with a message ending in id/retry_view,
    // the entry part of the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
