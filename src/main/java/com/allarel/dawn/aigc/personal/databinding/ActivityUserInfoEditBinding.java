/*
 * Binds the user-info editing layout to typed view references. inflate turns the layout resource
 * into a view tree and hands its root to bind, which looks up each required child by id and passes
 * them all to the private constructor at once. The binding only holds the views; it has no
 * listeners or state of its own. The root must be a RelativeLayout, because bind casts it and also
 * exposes it a second time as main. Any absent child makes bind throw, so a binding is never built
 * with a null field.
 */
package com.allarel.dawn.aigc.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.personal.R;

public final class ActivityUserInfoEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editNickName;

  @NonNull
  public final EditText editSign;

  @NonNull
  public final RelativeLayout headContainer;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final ImageView ivBack;

  /**
   * bind fills this with the root view itself rather than a looked-up child, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView nickNameClear;

  @NonNull
  public final RelativeLayout rlNickName;

  @NonNull
  public final RelativeLayout rlSignature;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final TextView teSignSize;

  @NonNull
  public final TextView teSize;

  @NonNull
  public final TextView tvRemaindCount;

  @NonNull
  public final TextView tvRemaindHint;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores references; being private, it is reached solely through bind, which has already
   * checked every view for null.
   */
  private ActivityUserInfoEditBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editNickName, @NonNull EditText editSign,
      @NonNull RelativeLayout headContainer, @NonNull TextView infoTitle,
      @NonNull ImageView ivBack, @NonNull RelativeLayout main, @NonNull ImageView nickNameClear,
      @NonNull RelativeLayout rlNickName, @NonNull RelativeLayout rlSignature,
      @NonNull RelativeLayout rlTip, @NonNull TextView teSignSize, @NonNull TextView teSize,
      @NonNull TextView tvRemaindCount, @NonNull TextView tvRemaindHint, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editNickName = editNickName;
    this.editSign = editSign;
    this.headContainer = headContainer;
    this.infoTitle = infoTitle;
    this.ivBack = ivBack;
    this.main = main;
    this.nickNameClear = nickNameClear;
    this.rlNickName = rlNickName;
    this.rlSignature = rlSignature;
    this.rlTip = rlTip;
    this.teSignSize = teSignSize;
    this.teSize = teSize;
    this.tvRemaindCount = tvRemaindCount;
    this.tvRemaindHint = tvRemaindHint;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to that
    // parent; when attachToParent is true, the root is then added to parent before binding.
    View root = inflater.inflate(R.layout.activity_user_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoEditBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id to report it.
    int id;
    // Example: if edit_nick_name is found but edit_sign is not, id holds R.id.edit_sign when the
    // break runs, the later lookups are skipped, and the exception below names edit_sign.
    missingId: {
      id = R.id.edit_nick_name;
      EditText editNickName = ViewBindings.findChildViewById(rootView, id);
      if (editNickName == null) {
        break missingId;
      }

      id = R.id.edit_sign;
      EditText editSign = ViewBindings.findChildViewById(rootView, id);
      if (editSign == null) {
        break missingId;
      }

      id = R.id.head_container;
      RelativeLayout headContainer = ViewBindings.findChildViewById(rootView, id);
      if (headContainer == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root serves as main directly. This cast runs before the remaining lookups, so a root
      // of the wrong type fails here with ClassCastException instead of reporting a missing id.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.nick_name_clear;
      ImageView nickNameClear = ViewBindings.findChildViewById(rootView, id);
      if (nickNameClear == null) {
        break missingId;
      }

      id = R.id.rl_nick_name;
      RelativeLayout rlNickName = ViewBindings.findChildViewById(rootView, id);
      if (rlNickName == null) {
        break missingId;
      }

      id = R.id.rl_signature;
      RelativeLayout rlSignature = ViewBindings.findChildViewById(rootView, id);
      if (rlSignature == null) {
        break missingId;
      }

      id = R.id.rl_tip;
      RelativeLayout rlTip = ViewBindings.findChildViewById(rootView, id);
      if (rlTip == null) {
        break missingId;
      }

      id = R.id.te_sign_size;
      TextView teSignSize = ViewBindings.findChildViewById(rootView, id);
      if (teSignSize == null) {
        break missingId;
      }

      id = R.id.te_size;
      TextView teSize = ViewBindings.findChildViewById(rootView, id);
      if (teSize == null) {
        break missingId;
      }

      id = R.id.tv_remaind_count;
      TextView tvRemaindCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaindCount == null) {
        break missingId;
      }

      id = R.id.tv_remaind_hint;
      TextView tvRemaindHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaindHint == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen child lookups returned non-null views.
      return new ActivityUserInfoEditBinding((RelativeLayout) rootView, editNickName, editSign,
          headContainer, infoTitle, ivBack, main, nickNameClear, rlNickName, rlSignature, rlTip,
          teSignSize, teSize, tvRemaindCount, tvRemaindHint, tvSave, tvTitle);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name, so a missing
    // tv_save is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
