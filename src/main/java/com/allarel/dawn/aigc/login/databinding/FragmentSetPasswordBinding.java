/*
 * Binds the fragment_set_password layout. The inflate overloads build the view tree and pass its
 * ConstraintLayout root to bind, which finds ten child views by id in a fixed order and stores
 * them in public final fields. A returned instance therefore always holds every view. If any view
 * is absent, bind stops at the first missing id and throws an exception that names it.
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

public final class FragmentSetPasswordBinding implements ViewBinding {
  /**
   * The view given to bind, held as a ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSetPwd;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final ImageView ivPasswordClear;

  @NonNull
  public final ImageView ivPasswordHide;

  @NonNull
  public final TextView tvCreatePassword;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeLimit;

  @NonNull
  public final TextView tvVerify;

  @NonNull
  public final TextView tvWordLimit;

  @NonNull
  public final View vPassword;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FragmentSetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSetPwd, @NonNull EditText edPassword, @NonNull ImageView ivPasswordClear,
      @NonNull ImageView ivPasswordHide, @NonNull TextView tvCreatePassword,
      @NonNull TextView tvTitle, @NonNull TextView tvTypeLimit, @NonNull TextView tvVerify,
      @NonNull TextView tvWordLimit, @NonNull View vPassword) {
    this.rootView = rootView;
    this.btnSetPwd = btnSetPwd;
    this.edPassword = edPassword;
    this.ivPasswordClear = ivPasswordClear;
    this.ivPasswordHide = ivPasswordHide;
    this.tvCreatePassword = tvCreatePassword;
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
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and gets no layout params from a container; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's own root, not parent; parent
    // only supplies layout params, and any attaching happens through addView below.
    View root = inflater.inflate(R.layout.fragment_set_password, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the error path below, skipping the constructor,
    // and the block ends normally only through its return.
    missingId: {
      // Lookups run in this order, so only the first missing id is reported: if ed_password exists
      // but iv_password_clear does not, id holds R.id.iv_password_clear when the break runs.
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

      id = R.id.tv_create_password;
      TextView tvCreatePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePassword == null) {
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

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new FragmentSetPasswordBinding((ConstraintLayout) rootView, btnSetPwd, edPassword,
          ivPasswordClear, ivPasswordHide, tvCreatePassword, tvTitle, tvTypeLimit, tvVerify,
          tvWordLimit, vPassword);
    }
    // getResourceName gives the package:id/name form, so the message reads e.g. "Missing required
    // view with ID: <package>:id/iv_password_clear".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
