/*
 * Binds the dialog_chat_edit_write layout, a ConstraintLayout root with eight required child
 * views, to typed fields. inflate builds the view tree without attaching it, optionally adds it to
 * the parent, and then hands it to bind. bind looks up each child by id in a fixed order and fails
 * fast with a NullPointerException naming the first id it cannot find. Once the binding is built,
 * every field is final and non-null, so callers can use the fields without checks.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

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

import com.allarel.dawn.aigc.scene.chat.R;

public final class DialogChatEditWriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edEditWrite;

  @NonNull
  public final View editBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView teEditWriteTip;

  @NonNull
  public final ImageView tipImg;

  @NonNull
  public final View tipView;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvSend;

  private DialogChatEditWriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edEditWrite, @NonNull View editBg, @NonNull ImageView ivClose,
      @NonNull TextView teEditWriteTip, @NonNull ImageView tipImg, @NonNull View tipView,
      @NonNull RelativeLayout title, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.edEditWrite = edEditWrite;
    this.editBg = editBg;
    this.ivClose = ivClose;
    this.teEditWriteTip = teEditWriteTip;
    this.tipImg = tipImg;
    this.tipView = tipView;
    this.title = title;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatEditWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatEditWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without
    // attaching the view. Attaching happens below, so attachToParent true requires a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_chat_edit_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatEditWriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out of the
    // block, id still holds the missing view's id. For example, if edEditWrite is found but
    // edit_bg is not, the message names edit_bg.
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

      id = R.id.teEditWriteTip;
      TextView teEditWriteTip = ViewBindings.findChildViewById(rootView, id);
      if (teEditWriteTip == null) {
        break missingId;
      }

      id = R.id.tip_img;
      ImageView tipImg = ViewBindings.findChildViewById(rootView, id);
      if (tipImg == null) {
        break missingId;
      }

      id = R.id.tip_view;
      View tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new DialogChatEditWriteBinding((ConstraintLayout) rootView, edEditWrite, editBg,
          ivClose, teEditWriteTip, tipImg, tipView, title, tvSend);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
