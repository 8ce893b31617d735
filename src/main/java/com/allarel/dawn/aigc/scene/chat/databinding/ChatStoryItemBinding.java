/*
 * Binds the chat_story_item layout. inflate builds the view tree and hands its root to bind, which
 * finds five required children under a ConstraintLayout root and stores them in public final
 * fields. The lookups run in a fixed order and stop at the first missing child, so a binding
 * exists only when every child was found. Otherwise an exception names the resource that is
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

public final class ChatStoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View contentArea;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerDash;

  @NonNull
  public final TextView titleView;

  private ChatStoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull View contentArea,
      @NonNull TextView contentTextView, @NonNull View divider, @NonNull View dividerDash,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentArea = contentArea;
    this.contentTextView = contentTextView;
    this.divider = divider;
    this.dividerDash = dividerDash;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatStoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Adding to parent is a separate step, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.chat_story_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatStoryItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    // Breaking out of the labeled block skips the constructor and falls through to the error path.
    // For example, if content_area is present but contentTextView is not, id equals
    // R.id.contentTextView at the break.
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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_dash;
      View dividerDash = ViewBindings.findChildViewById(rootView, id);
      if (dividerDash == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast runs only after all lookups pass. It throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ChatStoryItemBinding((ConstraintLayout) rootView, contentArea, contentTextView,
          divider, dividerDash, titleView);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
