/*
 * Binds a dialog layout with a RelativeLayout root, a confirm text, a close image, a
 * RatioImageView and two text views. bind runs four id lookups in order and takes rlBirthday
 * directly from the root, so only those four can produce the missing-view exception. Because
 * rlBirthday is the root, getRoot and rlBirthday return the same object.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.RatioImageView;
import com.allarel.dawn.aigc.my.member.R;

public final class MemberRightDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView enterBtn;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RatioImageView imgDescribe;

  /**
   * The same object as rootView, so visibility or listeners set on either field act on the whole
   * dialog layout.
   */
  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvTitle;

  private MemberRightDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView enterBtn,
      @NonNull ImageView imgClose, @NonNull RatioImageView imgDescribe,
      @NonNull RelativeLayout rlBirthday, @NonNull TextView tvAnswer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.enterBtn = enterBtn;
    this.imgClose = imgClose;
    this.imgDescribe = imgDescribe;
    this.rlBirthday = rlBirthday;
    this.tvAnswer = tvAnswer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberRightDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberRightDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.member_right_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every child lookup runs on the freshly inflated root, so a layout edit that drops one of the
    // four ids fails here.
    return bind(root);
  }

  @NonNull
  public static MemberRightDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.enterBtn;
      TextView enterBtn = ViewBindings.findChildViewById(rootView, id);
      if (enterBtn == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_describe;
      // A view under img_describe that is not a RatioImageView fails with a ClassCastException,
      // not the missing-view exception.
      RatioImageView imgDescribe = ViewBindings.findChildViewById(rootView, id);
      if (imgDescribe == null) {
        break missingId;
      }

      // The root view itself is the rl_birthday layout
      RelativeLayout rlBirthday = (RelativeLayout) rootView;

      // No lookup was made for rlBirthday, so id still held img_describe until this line;
      // reassigning it here keeps the message correct for tv_answer.
      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once via rlBirthday; both casts require a
      // RelativeLayout.
      return new MemberRightDialogBinding((RelativeLayout) rootView, enterBtn, imgClose,
          imgDescribe, rlBirthday, tvAnswer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
