/*
 * Binds the dialog_ai_chatbot_chat_edit_write layout. Its ConstraintLayout root holds an EditText,
 * a background View, a close ImageView, a RelativeLayout title with its TextView, and a send
 * TextView. Both inflate overloads funnel into bind, which resolves the six children in a fixed
 * order and builds the holder, or throws naming the first id it could not find. Callers reach the
 * views only through the public final fields and getRoot.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;

public final class DialogAiChatbotChatEditWriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edEditWrite;

  @NonNull
  public final View editBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView tvSend;

  private DialogAiChatbotChatEditWriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edEditWrite, @NonNull View editBg, @NonNull ImageView ivClose,
      @NonNull RelativeLayout title, @NonNull TextView titleTxt, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.edEditWrite = edEditWrite;
    this.editBg = editBg;
    this.ivClose = ivClose;
    this.title = title;
    this.titleTxt = titleTxt;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiChatbotChatEditWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with no parent, the root has no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiChatbotChatEditWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView below does the attaching and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ai_chatbot_chat_edit_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiChatbotChatEditWriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The six lookups run in the order edEditWrite, edit_bg, ivClose, title, titleTxt, tvSend. A
    // layout missing both ivClose and tvSend reports only ivClose, because the block is left at
    // the first failure.
    missingId: {
      id = R.id.edEditWrite;
      EditText edEditWrite = ViewBindings.findChildViewById(rootView, id);
      if (edEditWrite == null) {
        break missingId;
      }

      id = R.id.edit_bg;
      View editBg = ViewBindings.findChildViewById(rootView, id);
      if (editBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.title;
      // The result is assigned as a RelativeLayout, so a view of another type under R.id.title
      // throws ClassCastException rather than the missing-view error.
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The root is cast last, after all six children were found; a non-ConstraintLayout root
      // throws ClassCastException here.
      return new DialogAiChatbotChatEditWriteBinding((ConstraintLayout) rootView, edEditWrite,
          editBg, ivClose, title, titleTxt, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
