/*
 * Binds the verification-code entry layout, exposing the code input, a clear icon, the send-code
 * text and four labels as typed fields. inflate creates the tree and forwards its root to bind.
 * bind checks seven ids in a fixed order and either builds the instance or throws, naming the
 * first missing id. Every field on a returned instance is therefore non-null.
 */
package com.allarel.dawn.aigc.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.login.R;

public final class FragmentEmailVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final ImageView ivEmailClear;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailError;

  @NonNull
  public final TextView tvSendVerifyCode;

  @NonNull
  public final TextView tvTitle;

  private FragmentEmailVerifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edCode, @NonNull ImageView ivEmailClear, @NonNull TextView tvCode,
      @NonNull TextView tvEmail, @NonNull TextView tvEmailError, @NonNull TextView tvSendVerifyCode,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edCode = edCode;
    this.ivEmailClear = ivEmailClear;
    this.tvCode = tvCode;
    this.tvEmail = tvEmail;
    this.tvEmailError = tvEmailError;
    this.tvSendVerifyCode = tvSendVerifyCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a parent for the root, and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; when attachToParent is true, addView below does
    // it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_email_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailVerifyCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks to the error path below. With edCode present and tv_code missing,
    // the loop stops at tv_code and never looks up tv_email or the ids after it.
    missingId: {
      id = R.id.ed_code;
      EditText edCode = ViewBindings.findChildViewById(rootView, id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.iv_email_clear;
      ImageView ivEmailClear = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailClear == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_error;
      TextView tvEmailError = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailError == null) {
        break missingId;
      }

      id = R.id.tv_send_verify_code;
      TextView tvSendVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown even though every child was found.
      return new FragmentEmailVerifyCodeBinding((ConstraintLayout) rootView, edCode, ivEmailClear,
          tvCode, tvEmail, tvEmailError, tvSendVerifyCode, tvTitle);
    }
    // getResourceName converts the id of the failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
