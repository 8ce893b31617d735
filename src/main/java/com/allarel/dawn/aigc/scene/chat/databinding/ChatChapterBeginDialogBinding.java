/*
 * Binds the chat_chapter_begin_dialog layout to typed fields for its action, content, description
 * and title views. Either inflate overload produces the root and hands it to bind. bind looks up
 * every required child and fails fast with a NullPointerException naming the first one that is
 * absent.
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

public final class ChatChapterBeginDialogBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout only after all lookups pass, so a layout whose
   * top-level view is another type fails with ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final ConstraintLayout contentArea;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView titleView;

  private ChatChapterBeginDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionView, @NonNull ConstraintLayout contentArea,
      @NonNull TextView descView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.contentArea = contentArea;
    this.descView = descView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatChapterBeginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatChapterBeginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for its layout parameters and attaches by hand below. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.chat_chapter_begin_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatChapterBeginDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Checks run in this order, so if both desc_view and title_view are missing, the message
      // names desc_view.
      id = R.id.action_view;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.content_area;
      ConstraintLayout contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ChatChapterBeginDialogBinding((ConstraintLayout) rootView, actionView, contentArea,
          descView, titleView);
    }
    // Turns the id of the failed check into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
