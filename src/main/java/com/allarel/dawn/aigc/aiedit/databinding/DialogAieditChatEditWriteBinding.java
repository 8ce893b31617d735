/*
 * Binds the edit-write dialog layout: a ConstraintLayout root with an edit field, a background
 * view, a close image, a title bar with its text, and a send text. Callers get a binding from
 * inflate, optionally attaching the root to a parent, or from bind on an existing view. bind looks
 * up the six views in order and refuses to build a binding unless every one is present, naming the
 * first missing id in a NullPointerException.
 */
package com.allarel.dawn.aigc.aiedit.databinding;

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

import com.allarel.dawn.aigc.aiedit.R;

public final class DialogAieditChatEditWriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the text being written. It is final, so one binding always refers to the same EditText
   * for the life of the binding.
   */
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

  private DialogAieditChatEditWriteBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogAieditChatEditWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAieditChatEditWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true, the root is appended with
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_aiedit_chat_edit_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAieditChatEditWriteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order here fixes which id is reported when several are missing. For example, with both
    // ivClose and tvSend absent, the message names ivClose.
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
      // title is a RelativeLayout and titleTxt is a separate view. Both must exist, so a layout
      // that drops the bar but keeps the text still fails at this check.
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

      // Built only after all six lookups succeed. The cast to ConstraintLayout is the only check
      // left, and a root of another type fails with ClassCastException.
      return new DialogAieditChatEditWriteBinding((ConstraintLayout) rootView, edEditWrite, editBg,
          ivClose, title, titleTxt, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
