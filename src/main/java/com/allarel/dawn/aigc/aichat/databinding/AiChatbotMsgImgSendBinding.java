/*
 * Binds the sent-image chat message layout by keeping references to its content area, text view,
 * ShapeableImageView and retry icon under a ConstraintLayout root. inflate creates the tree and
 * delegates to bind. bind checks the four children in a fixed order and either returns a complete
 * instance or throws, naming the first one missing. Every public field is therefore non-null and
 * final once an instance exists, so the binding stays tied to the one tree it was built from.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class AiChatbotMsgImgSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View contentArea;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final ShapeableImageView imgView;

  @NonNull
  public final ImageView retryView;

  private AiChatbotMsgImgSendBinding(@NonNull ConstraintLayout rootView, @NonNull View contentArea,
      @NonNull TextView contentTextView, @NonNull ShapeableImageView imgView,
      @NonNull ImageView retryView) {
    this.rootView = rootView;
    this.contentArea = contentArea;
    this.contentTextView = contentTextView;
    this.imgView = imgView;
    this.retryView = retryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatbotMsgImgSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatbotMsgImgSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater produce matching layout params, but the inflater does not
    // attach the view. The addView below does that, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.ai_chatbot_msg_img_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatbotMsgImgSendBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_area;
      // content_area is typed only as View, so a view of any class with that id satisfies this
      // lookup.
      View contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.imgView;
      // findChildViewById is generic: a view with this id that is not a ShapeableImageView throws
      // ClassCastException at this assignment rather than giving null.
      ShapeableImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.retry_view;
      ImageView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException, not the missing-view exception.
      return new AiChatbotMsgImgSendBinding((ConstraintLayout) rootView, contentArea,
          contentTextView, imgView, retryView);
    }
    // The full name is built from the package, the type and the entry, so a missing content_area
    // gives a message ending in "id/content_area".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
