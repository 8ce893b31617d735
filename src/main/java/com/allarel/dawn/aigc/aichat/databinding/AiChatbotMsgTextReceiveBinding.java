/*
 * Holds the root ConstraintLayout of the ai_chatbot_msg_text_receive layout with its three
 * required children contentArea, contentTextView and natureFuncLayout. Inflating goes through the
 * two inflate overloads into bind. bind finds each child by id and either constructs the holder
 * with all three or throws naming the first that was not found.
 */
package com.allarel.dawn.aigc.aichat.databinding;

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

import com.allarel.dawn.aigc.aichat.R;

public final class AiChatbotMsgTextReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View contentArea;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final FrameLayout natureFuncLayout;

  private AiChatbotMsgTextReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentArea, @NonNull TextView contentTextView,
      @NonNull FrameLayout natureFuncLayout) {
    this.rootView = rootView;
    this.contentArea = contentArea;
    this.contentTextView = contentTextView;
    this.natureFuncLayout = natureFuncLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not used to build layout
   * params.
   */
  @NonNull
  public static AiChatbotMsgTextReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and is added to parent only when attachToParent is true. That
   * path requires parent to be non-null.
   */
  @NonNull
  public static AiChatbotMsgTextReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_chatbot_msg_text_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatbotMsgTextReceiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // If natureFuncLayout is the only missing child, both earlier lookups succeed, id ends as
    // natureFuncLayout's id, and the message carries its name.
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

      id = R.id.natureFuncLayout;
      FrameLayout natureFuncLayout = ViewBindings.findChildViewById(rootView, id);
      if (natureFuncLayout == null) {
        break missingId;
      }

      // Only reached with all three children found. rootView must be a ConstraintLayout for the
      // cast to succeed.
      return new AiChatbotMsgTextReceiveBinding((ConstraintLayout) rootView, contentArea,
          contentTextView, natureFuncLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
