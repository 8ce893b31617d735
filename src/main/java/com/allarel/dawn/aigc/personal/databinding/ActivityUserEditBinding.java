/*
 * Binds the views of the activity_user_edit layout to typed fields, through the same
 * inflate-then-bind path: either inflate overload inflates the layout and hands its root to bind.
 * bind looks up each required child by ID and, on the first null, throws a NullPointerException
 * naming that ID; otherwise it builds the instance through the private constructor. Unlike every
 * other field, main is not searched for, because it is the root view itself, so main and getRoot()
 * return the same object.
 */
package com.allarel.dawn.aigc.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.personal.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityUserEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final RelativeLayout headContainer;

  @NonNull
  public final ImageView ivBack;

  /**
   * The same object as rootView; bind takes it from the root rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final RelativeLayout rlId;

  @NonNull
  public final RelativeLayout rlNickName;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final RelativeLayout rlSignature;

  @NonNull
  public final TextView teBirthday;

  @NonNull
  public final TextView teNickName;

  @NonNull
  public final TextView teSex;

  @NonNull
  public final TextView teSignature;

  @NonNull
  public final TextView textBirthday;

  @NonNull
  public final TextView textId;

  @NonNull
  public final TextView textNickName;

  @NonNull
  public final TextView textSex;

  @NonNull
  public final TextView textSignature;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvPinUerName;

  /**
   * Private, so instances come only from bind, which passes every view already checked for null.
   */
  private ActivityUserEditBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull RelativeLayout headContainer,
      @NonNull ImageView ivBack, @NonNull LinearLayout main, @NonNull RelativeLayout rlBirthday,
      @NonNull RelativeLayout rlId, @NonNull RelativeLayout rlNickName,
      @NonNull RelativeLayout rlSex, @NonNull RelativeLayout rlSignature,
      @NonNull TextView teBirthday, @NonNull TextView teNickName, @NonNull TextView teSex,
      @NonNull TextView teSignature, @NonNull TextView textBirthday, @NonNull TextView textId,
      @NonNull TextView textNickName, @NonNull TextView textSex, @NonNull TextView textSignature,
      @NonNull TextView tvId, @NonNull TextView tvPinUerName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.headContainer = headContainer;
    this.ivBack = ivBack;
    this.main = main;
    this.rlBirthday = rlBirthday;
    this.rlId = rlId;
    this.rlNickName = rlNickName;
    this.rlSex = rlSex;
    this.rlSignature = rlSignature;
    this.teBirthday = teBirthday;
    this.teNickName = teNickName;
    this.teSex = teSex;
    this.teSignature = teSignature;
    this.textBirthday = textBirthday;
    this.textId = textId;
    this.textNickName = textNickName;
    this.textSex = textSex;
    this.textSignature = textSignature;
    this.tvId = tvId;
    this.tvPinUerName = tvPinUerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only while attachToParent is false, since addView is called on parent
   * without a check.
   */
  @NonNull
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate returning the layout root itself, not parent; attaching is
    // done by hand just below so bind still receives that root.
    View root = inflater.inflate(R.layout.activity_user_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing view can throw after the root has already joined
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserEditBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the throw below can name the
    // missing view.
    int id;
    // A failed lookup breaks straight out of this block; the return is reached only when every
    // view is found.
    missingId: {
      // Views are found among the descendants of rootView, in this order, so if several are
      // missing only the first is reported.
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // This layout's IDs are in snake case while the fields are camel case, so head_container
      // fills headContainer.
      id = R.id.head_container;
      RelativeLayout headContainer = ViewBindings.findChildViewById(rootView, id);
      if (headContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Cast with no lookup and no change to id, so a root that is not a LinearLayout throws
      // ClassCastException here, before the remaining lookups, and never shows up in the
      // missing-ID message.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rl_birthday;
      RelativeLayout rlBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rlBirthday == null) {
        break missingId;
      }

      id = R.id.rl_id;
      RelativeLayout rlId = ViewBindings.findChildViewById(rootView, id);
      if (rlId == null) {
        break missingId;
      }

      id = R.id.rl_nick_name;
      RelativeLayout rlNickName = ViewBindings.findChildViewById(rootView, id);
      if (rlNickName == null) {
        break missingId;
      }

      id = R.id.rl_sex;
      RelativeLayout rlSex = ViewBindings.findChildViewById(rootView, id);
      if (rlSex == null) {
        break missingId;
      }

      id = R.id.rl_signature;
      RelativeLayout rlSignature = ViewBindings.findChildViewById(rootView, id);
      if (rlSignature == null) {
        break missingId;
      }

      id = R.id.te_birthday;
      TextView teBirthday = ViewBindings.findChildViewById(rootView, id);
      if (teBirthday == null) {
        break missingId;
      }

      id = R.id.te_nick_name;
      TextView teNickName = ViewBindings.findChildViewById(rootView, id);
      if (teNickName == null) {
        break missingId;
      }

      id = R.id.te_sex;
      TextView teSex = ViewBindings.findChildViewById(rootView, id);
      if (teSex == null) {
        break missingId;
      }

      id = R.id.te_signature;
      TextView teSignature = ViewBindings.findChildViewById(rootView, id);
      if (teSignature == null) {
        break missingId;
      }

      id = R.id.text_birthday;
      TextView textBirthday = ViewBindings.findChildViewById(rootView, id);
      if (textBirthday == null) {
        break missingId;
      }

      id = R.id.text_id;
      TextView textId = ViewBindings.findChildViewById(rootView, id);
      if (textId == null) {
        break missingId;
      }

      id = R.id.text_nick_name;
      TextView textNickName = ViewBindings.findChildViewById(rootView, id);
      if (textNickName == null) {
        break missingId;
      }

      id = R.id.text_sex;
      TextView textSex = ViewBindings.findChildViewById(rootView, id);
      if (textSex == null) {
        break missingId;
      }

      id = R.id.text_signature;
      TextView textSignature = ViewBindings.findChildViewById(rootView, id);
      if (textSignature == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_pin_uer_name;
      TextView tvPinUerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPinUerName == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field; it is the same object already held in main,
      // so both fields point to one view.
      return new ActivityUserEditBinding((LinearLayout) rootView, avatar, headContainer, ivBack,
          main, rlBirthday, rlId, rlNickName, rlSex, rlSignature, teBirthday, teNickName, teSex,
          teSignature, textBirthday, textId, textNickName, textSex, textSignature, tvId,
          tvPinUerName);
    }
    // Example: if tv_pin_uer_name is missing, id still holds R.id.tv_pin_uer_name and
    // getResourceName returns a name of the form package:id/tv_pin_uer_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
