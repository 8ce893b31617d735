/*
 * Binds the dialog_ai_chatbot_chat_re_write layout: a ConstraintLayout root holding an EditText, a
 * background View, an AlignTextView label from the app's base widget package, and three TextViews.
 * Either inflate overload produces the view tree and passes it to bind. bind looks up the six
 * children by id in a fixed order and stops at the first absence with an exception that names it.
 * The resulting holder keeps final references, so each binding is tied to one inflated tree.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;
import com.allarel.dawn.aigc.base.widget.AlignTextView;

public final class DialogAiChatbotChatReWriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edReWrite;

  @NonNull
  public final View editBg;

  /**
   * A custom view type; bind assigns the lookup result to it, so a view of another class at
   * R.id.label throws ClassCastException on that assignment.
   */
  @NonNull
  public final AlignTextView label;

  @NonNull
  public final TextView teLeft;

  @NonNull
  public final TextView teRight;

  @NonNull
  public final TextView title;

  private DialogAiChatbotChatReWriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edReWrite, @NonNull View editBg, @NonNull AlignTextView label,
      @NonNull TextView teLeft, @NonNull TextView teRight, @NonNull TextView title) {
    this.rootView = rootView;
    this.edReWrite = edReWrite;
    this.editBg = editBg;
    this.label = label;
    this.teLeft = teLeft;
    this.teRight = teRight;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiChatbotChatReWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiChatbotChatReWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ai_chatbot_chat_re_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiChatbotChatReWriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is edReWrite, edit_bg, label, te_left, te_right, title. id is overwritten before
    // each lookup, so after a break it names exactly the view that failed.
    missingId: {
      id = R.id.edReWrite;
      EditText edReWrite = ViewBindings.findChildViewById(rootView, id);
      if (edReWrite == null) {
        break missingId;
      }

      id = R.id.edit_bg;
      View editBg = ViewBindings.findChildViewById(rootView, id);
      if (editBg == null) {
        break missingId;
      }

      id = R.id.label;
      AlignTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.te_left;
      TextView teLeft = ViewBindings.findChildViewById(rootView, id);
      if (teLeft == null) {
        break missingId;
      }

      id = R.id.te_right;
      TextView teRight = ViewBindings.findChildViewById(rootView, id);
      if (teRight == null) {
        break missingId;
      }

      // title is checked last; if it alone is missing, the five views already found are dropped
      // and the exception reports R.id.title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogAiChatbotChatReWriteBinding((ConstraintLayout) rootView, edReWrite, editBg,
          label, teLeft, teRight, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
