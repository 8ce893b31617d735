/*
 * Binds the dialog_ai_chatbot_input_detail layout: a ConstraintLayout root with content and title
 * TextViews, a close ImageView and a View named topView. Callers get a binding from an inflate
 * overload, which inflates and then delegates, or from bind on an existing root. bind finds the
 * four children in order and builds the holder, throwing with the first missing id.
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

public final class DialogAiChatbotInputDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topView;

  private DialogAiChatbotInputDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull ImageView ivClose, @NonNull TextView title,
      @NonNull View topView) {
    this.rootView = rootView;
    this.content = content;
    this.ivClose = ivClose;
    this.title = title;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiChatbotInputDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the dialog root is created detached and without a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiChatbotInputDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; addView attaches it when asked, and a null
    // parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_ai_chatbot_input_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiChatbotInputDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if content and ivClose are found but title is absent, id holds R.id.title,
    // topView is never searched, and the exception names title.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new DialogAiChatbotInputDetailBinding((ConstraintLayout) rootView, content, ivClose,
          title, topView);
    }
    // getResourceName turns the numeric id into a "package:type/entry" name for the message; it
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
