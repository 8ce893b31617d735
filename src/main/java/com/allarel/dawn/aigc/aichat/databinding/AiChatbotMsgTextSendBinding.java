/*
 * Holds the root ConstraintLayout and the three required children of the ai_chatbot_msg_text_send
 * layout: contentArea, contentTextView and retryView. Both inflate overloads inflate the layout
 * and call bind. bind looks each child up by id and throws with the first missing child's resource
 * name, so a returned holder has every field set.
 */
package com.allarel.dawn.aigc.aichat.databinding;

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

import com.allarel.dawn.aigc.aichat.R;

public final class AiChatbotMsgTextSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View contentArea;

  @NonNull
  public final TextView contentTextView;

  /**
   * Found under the id retry_view, not retryView.
   */
  @NonNull
  public final ImageView retryView;

  private AiChatbotMsgTextSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentArea, @NonNull TextView contentTextView,
      @NonNull ImageView retryView) {
    this.rootView = rootView;
    this.contentArea = contentArea;
    this.contentTextView = contentTextView;
    this.retryView = retryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes are not turned into layout params.
   */
  @NonNull
  public static AiChatbotMsgTextSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true adds the freshly inflated root to parent, so parent must be non-null in
   * that case.
   */
  @NonNull
  public static AiChatbotMsgTextSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_chatbot_msg_text_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatbotMsgTextSendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // retry_view is checked last, so it is reported only when content_area and contentTextView
    // were both found.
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

      id = R.id.retry_view;
      ImageView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new AiChatbotMsgTextSendBinding((ConstraintLayout) rootView, contentArea,
          contentTextView, retryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
