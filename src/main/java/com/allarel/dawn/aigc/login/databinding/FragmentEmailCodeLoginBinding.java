/*
 * Wraps the email-code login layout so callers reach its nine child views through typed final
 * fields instead of repeated lookups. Both inflate overloads build the tree and pass its root to
 * bind, which looks up every required id in a fixed order. It then either builds the instance
 * through the private constructor or throws, naming the first id it could not find. Because bind
 * calls the constructor only after every lookup has succeeded, every field on a returned instance
 * is non-null.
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

public final class FragmentEmailCodeLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot with its concrete ConstraintLayout type rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final ImageView ivEmailClear;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailError;

  @NonNull
  public final TextView tvEmailPwdLogin;

  @NonNull
  public final TextView tvLoginTip1;

  @NonNull
  public final TextView tvLoginTip2;

  @NonNull
  public final TextView tvSendVerifyCode;

  @NonNull
  public final TextView tvTitle;

  private FragmentEmailCodeLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edEmail, @NonNull ImageView ivEmailClear, @NonNull TextView tvEmail,
      @NonNull TextView tvEmailError, @NonNull TextView tvEmailPwdLogin,
      @NonNull TextView tvLoginTip1, @NonNull TextView tvLoginTip2,
      @NonNull TextView tvSendVerifyCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edEmail = edEmail;
    this.ivEmailClear = ivEmailClear;
    this.tvEmail = tvEmail;
    this.tvEmailError = tvEmailError;
    this.tvEmailPwdLogin = tvEmailPwdLogin;
    this.tvLoginTip1 = tvLoginTip1;
    this.tvLoginTip2 = tvLoginTip2;
    this.tvSendVerifyCode = tvSendVerifyCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's XML layout params against, and
    // the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent only
    // lets it build layout params for the root. Attaching happens in the addView call below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_email_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailCodeLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, so reaching the
    // return means all nine views were found. The order of the lookups decides what is reported:
    // with both iv_email_clear and tv_title absent, only iv_email_clear is named.
    missingId: {
      id = R.id.ed_email;
      EditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.iv_email_clear;
      ImageView ivEmailClear = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailClear == null) {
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

      id = R.id.tv_email_pwd_login;
      TextView tvEmailPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailPwdLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_tip_1;
      TextView tvLoginTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTip1 == null) {
        break missingId;
      }

      id = R.id.tv_login_tip_2;
      TextView tvLoginTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTip2 == null) {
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

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after all child lookups have passed.
      return new FragmentEmailCodeLoginBinding((ConstraintLayout) rootView, edEmail, ivEmailClear,
          tvEmail, tvEmailError, tvEmailPwdLogin, tvLoginTip1, tvLoginTip2, tvSendVerifyCode,
          tvTitle);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the full resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
