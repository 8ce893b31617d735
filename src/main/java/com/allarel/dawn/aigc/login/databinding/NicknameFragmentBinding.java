/*
 * Binds the nickname_fragment layout. inflate builds the view tree and hands its ConstraintLayout
 * root to bind, which finds eight child views by id, one after another, and keeps them in public
 * final fields. A returned binding therefore always holds every view. If any view is absent, bind
 * throws instead, naming the first id it could not find. Callers reach the views through the
 * fields and show the layout through getRoot.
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

public final class NicknameFragmentBinding implements ViewBinding {
  /**
   * The view given to bind, held as a ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edNickname;

  @NonNull
  public final ImageView ivEmailClear;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvNicknameError;

  @NonNull
  public final TextView tvPrivacyHint;

  @NonNull
  public final TextView tvResister;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance runs through the null checks in bind.
   */
  private NicknameFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edNickname, @NonNull ImageView ivEmailClear, @NonNull TextView tvCode,
      @NonNull TextView tvNicknameError, @NonNull TextView tvPrivacyHint,
      @NonNull TextView tvResister, @NonNull TextView tvSkip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edNickname = edNickname;
    this.ivEmailClear = ivEmailClear;
    this.tvCode = tvCode;
    this.tvNicknameError = tvNicknameError;
    this.tvPrivacyHint = tvPrivacyHint;
    this.tvResister = tvResister;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NicknameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NicknameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are resolved against it; attaching is left
    // to addView below, so the returned root is this layout's own view.
    View root = inflater.inflate(R.layout.nickname_fragment, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NicknameFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the error path after the block; reaching the return means all
    // eight views were found.
    missingId: {
      id = R.id.ed_nickname;
      EditText edNickname = ViewBindings.findChildViewById(rootView, id);
      if (edNickname == null) {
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

      id = R.id.tv_nickname_error;
      TextView tvNicknameError = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameError == null) {
        break missingId;
      }

      id = R.id.tv_privacy_hint;
      TextView tvPrivacyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyHint == null) {
        break missingId;
      }

      // Order decides what is reported: with tv_resister absent but every earlier view present, id
      // is R.id.tv_resister at the break, and the message ends in :id/tv_resister.
      id = R.id.tv_resister;
      TextView tvResister = ViewBindings.findChildViewById(rootView, id);
      if (tvResister == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new NicknameFragmentBinding((ConstraintLayout) rootView, edNickname, ivEmailClear,
          tvCode, tvNicknameError, tvPrivacyHint, tvResister, tvSkip, tvTitle);
    }
    // getResourceName turns the int id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
