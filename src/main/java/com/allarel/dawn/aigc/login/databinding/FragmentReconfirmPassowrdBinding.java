/*
 * Gives typed access to the password reconfirmation layout, a ConstraintLayout root with an
 * EditText, two ImageViews, five TextViews and one plain View. inflate creates the tree and passes
 * it to bind, which resolves the nine children by id in a fixed order and constructs the binding
 * only when all are found. A layout missing any of these ids fails with a NullPointerException
 * naming the first absent one, so a caller never holds a binding with null fields.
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

public final class FragmentReconfirmPassowrdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under btn_set_pwd but typed as a TextView, so callers use TextView and View methods on
   * it.
   */
  @NonNull
  public final TextView btnSetPwd;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final ImageView ivPasswordClear;

  @NonNull
  public final ImageView ivPasswordHide;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeLimit;

  @NonNull
  public final TextView tvVerify;

  @NonNull
  public final TextView tvWordLimit;

  /**
   * Held as a plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final View vPassword;

  /**
   * Reached only from bind, after every lookup has returned a view.
   */
  private FragmentReconfirmPassowrdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSetPwd, @NonNull EditText edPassword,
      @NonNull ImageView ivPasswordClear, @NonNull ImageView ivPasswordHide,
      @NonNull TextView tvTitle, @NonNull TextView tvTypeLimit, @NonNull TextView tvVerify,
      @NonNull TextView tvWordLimit, @NonNull View vPassword) {
    this.rootView = rootView;
    this.btnSetPwd = btnSetPwd;
    this.edPassword = edPassword;
    this.ivPasswordClear = ivPasswordClear;
    this.ivPasswordHide = ivPasswordHide;
    this.tvTitle = tvTitle;
    this.tvTypeLimit = tvTypeLimit;
    this.tvVerify = tvVerify;
    this.tvWordLimit = tvWordLimit;
    this.vPassword = vPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReconfirmPassowrdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so a given parent only shapes the root's layout params and
   * the addView below does the attaching; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentReconfirmPassowrdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reconfirm_passowrd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReconfirmPassowrdBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required child view is missing; id then names that view.
    int id;
    missingId: {
      // Writing the id before each lookup means the failure path reports the view that was
      // actually missing.
      id = R.id.btn_set_pwd;
      TextView btnSetPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPwd == null) {
        break missingId;
      }

      id = R.id.ed_password;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_limit;
      TextView tvTypeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLimit == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.tv_word_limit;
      TextView tvWordLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvWordLimit == null) {
        break missingId;
      }

      id = R.id.v_password;
      View vPassword = ViewBindings.findChildViewById(rootView, id);
      if (vPassword == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a ConstraintLayout.
      return new FragmentReconfirmPassowrdBinding((ConstraintLayout) rootView, btnSetPwd,
          edPassword, ivPasswordClear, ivPasswordHide, tvTitle, tvTypeLimit, tvVerify, tvWordLimit,
          vPassword);
    }
    // For example, with btn_set_pwd through tv_title present but tv_type_limit absent, id holds
    // R.id.tv_type_limit and the message ends with :id/tv_type_limit after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
