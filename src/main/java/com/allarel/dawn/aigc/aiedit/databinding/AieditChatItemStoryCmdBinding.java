/*
 * Binds the aiedit_chat_item_story_cmd layout to a ConstraintLayout root, a plain View, two
 * TextViews and a FunctionLayout. The inflate overloads and bind form a single path: inflate
 * creates the views, and bind resolves the four ids in order. bind then builds the binding through
 * the private constructor, or throws when an id is absent.
 */
package com.allarel.dawn.aigc.aiedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aiedit.R;
import com.allarel.dawn.aigc.aiedit.widget.FunctionLayout;

/**
 * Has no mutable state; the root and the four child references are fixed at construction.
 */
public final class AieditChatItemStoryCmdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View contentArea;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView contentTipView;

  @NonNull
  public final FunctionLayout functionLayout;

  private AieditChatItemStoryCmdBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentArea, @NonNull TextView contentTextView,
      @NonNull TextView contentTipView, @NonNull FunctionLayout functionLayout) {
    this.rootView = rootView;
    this.contentArea = contentArea;
    this.contentTextView = contentTextView;
    this.contentTipView = contentTipView;
    this.functionLayout = functionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AieditChatItemStoryCmdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AieditChatItemStoryCmdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so that the value passed to bind is the inflated layout
    // root, not parent.
    View root = inflater.inflate(R.layout.aiedit_chat_item_story_cmd, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AieditChatItemStoryCmdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      // If contentTextView resolved but contentTipView did not, the block ends here with id set to
      // R.id.contentTipView, and functionLayout is never looked up.
      id = R.id.contentTipView;
      TextView contentTipView = ViewBindings.findChildViewById(rootView, id);
      if (contentTipView == null) {
        break missingId;
      }

      id = R.id.functionLayout;
      FunctionLayout functionLayout = ViewBindings.findChildViewById(rootView, id);
      if (functionLayout == null) {
        break missingId;
      }

      return new AieditChatItemStoryCmdBinding((ConstraintLayout) rootView, contentArea,
          contentTextView, contentTipView, functionLayout);
    }
    // getResourceName resolves against the root's Resources, giving the full name of the missing
    // id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
