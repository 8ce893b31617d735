/*
 * Gives typed access to the phone login form layout, a ConstraintLayout root with a
 * NoPasteEditText, an ImageView and seven TextViews. inflate builds the tree and passes it to
 * bind, which looks up the nine children by id in a fixed order and builds the binding only if
 * every one is found, so any instance holds non-null references. A missing view ends in a
 * NullPointerException naming its resource. The fields are public and final and are assigned once,
 * in the private constructor.
 */
package com.allarel.dawn.aigc.login.databinding;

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

import com.allarel.dawn.aigc.base.widget.NoPasteEditText;
import com.allarel.dawn.aigc.login.R;

public final class FragmentPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as NoPasteEditText, so if the view under ed_email is of another class, the assignment of
   * the generic lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final NoPasteEditText edEmail;

  @NonNull
  public final ImageView ivEmailClear;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailError;

  @NonNull
  public final TextView tvLoginTip1;

  @NonNull
  public final TextView tvLoginTip2;

  @NonNull
  public final TextView tvSendVerifyCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Invoked only from bind, after all nine lookups have succeeded.
   */
  private FragmentPhoneLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoPasteEditText edEmail, @NonNull ImageView ivEmailClear, @NonNull TextView tvAreaCode,
      @NonNull TextView tvEmail, @NonNull TextView tvEmailError, @NonNull TextView tvLoginTip1,
      @NonNull TextView tvLoginTip2, @NonNull TextView tvSendVerifyCode,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edEmail = edEmail;
    this.ivEmailClear = ivEmailClear;
    this.tvAreaCode = tvAreaCode;
    this.tvEmail = tvEmail;
    this.tvEmailError = tvEmailError;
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

  /**
   * No parent is passed, so the returned root is detached and the caller must add it to a
   * hierarchy.
   */
  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens only through the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneLoginBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required child view is missing; id then names that view.
    int id;
    missingId: {
      // The id is written before each lookup, so a failed lookup leaves it pointing at the missing
      // view.
      id = R.id.ed_email;
      NoPasteEditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.iv_email_clear;
      ImageView ivEmailClear = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailClear == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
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

      // The cast to ConstraintLayout throws ClassCastException if bind was given a root of another
      // type.
      return new FragmentPhoneLoginBinding((ConstraintLayout) rootView, edEmail, ivEmailClear,
          tvAreaCode, tvEmail, tvEmailError, tvLoginTip1, tvLoginTip2, tvSendVerifyCode, tvTitle);
    }
    // For example, if the first six views exist but tv_login_tip_2 does not, id holds
    // R.id.tv_login_tip_2 and the exception message ends with :id/tv_login_tip_2 after the package
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
