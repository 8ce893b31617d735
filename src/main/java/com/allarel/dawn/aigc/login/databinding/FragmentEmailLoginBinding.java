/*
 * Binds the email-and-password login layout, giving typed access to its eleven child views: two
 * input fields with their clear icons, a password visibility icon, the login control and several
 * text views. inflate creates the tree and hands its root to bind, which resolves each id in order
 * and builds the binding only when all are present. Otherwise it throws with the first missing
 * id's name. Since instances come only from bind, every field is set and non-null.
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

public final class FragmentEmailLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final ImageView ivEmailClear;

  @NonNull
  public final ImageView ivPasswordClear;

  @NonNull
  public final ImageView ivPasswordHide;

  /**
   * tvEmail is typed as plain View rather than TextView, as is vPassword, so callers must cast
   * before using text methods on them.
   */
  @NonNull
  public final View tvEmail;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvVerifyCodeLogin;

  @NonNull
  public final View vPassword;

  private FragmentEmailLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLogin,
      @NonNull EditText edEmail, @NonNull EditText edPassword, @NonNull ImageView ivEmailClear,
      @NonNull ImageView ivPasswordClear, @NonNull ImageView ivPasswordHide, @NonNull View tvEmail,
      @NonNull TextView tvForgetPwd, @NonNull TextView tvPrivacy,
      @NonNull TextView tvVerifyCodeLogin, @NonNull View vPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.edEmail = edEmail;
    this.edPassword = edPassword;
    this.ivEmailClear = ivEmailClear;
    this.ivPasswordClear = ivPasswordClear;
    this.ivPasswordHide = ivPasswordHide;
    this.tvEmail = tvEmail;
    this.tvForgetPwd = tvForgetPwd;
    this.tvPrivacy = tvPrivacy;
    this.tvVerifyCodeLogin = tvVerifyCodeLogin;
    this.vPassword = vPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not applied, and the caller must attach
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is attached by addView afterwards,
    // which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_email_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The eleven lookups run in declaration order, and the first one that returns null jumps out
    // of this block. Only that first missing id is reported, even when several are absent.
    missingId: {
      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.ed_email;
      EditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.ed_password;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.iv_email_clear;
      ImageView ivEmailClear = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailClear == null) {
        break missingId;
      }

      id = R.id.iv_password_clear;
      ImageView ivPasswordClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordClear == null) {
        break missingId;
      }

      id = R.id.iv_password_hide;
      ImageView ivPasswordHide = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordHide == null) {
        break missingId;
      }

      id = R.id.tv_email;
      // Lookups assigned to TextView, EditText or ImageView throw ClassCastException if the view
      // under that id is of another class. This one accepts whatever View sits under tv_email.
      View tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_verify_code_login;
      TextView tvVerifyCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCodeLogin == null) {
        break missingId;
      }

      id = R.id.v_password;
      View vPassword = ViewBindings.findChildViewById(rootView, id);
      if (vPassword == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws ClassCastException unless the
      // layout's root is a ConstraintLayout.
      return new FragmentEmailLoginBinding((ConstraintLayout) rootView, btnLogin, edEmail,
          edPassword, ivEmailClear, ivPasswordClear, ivPasswordHide, tvEmail, tvForgetPwd,
          tvPrivacy, tvVerifyCodeLogin, vPassword);
    }
    // id still holds the failed lookup; getResourceName gives its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
