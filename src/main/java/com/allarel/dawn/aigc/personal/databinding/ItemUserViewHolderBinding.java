/*
 * Wraps the item_user_view_holder layout, a RelativeLayout root with an avatar image and four text
 * views, and exposes them as final fields. inflate creates the view tree and delegates to bind,
 * which looks up the five child ids in order and either builds the binding or throws an exception
 * naming the first missing id.
 */
package com.allarel.dawn.aigc.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.personal.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemUserViewHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView imgAvatar;

  @NonNull
  public final TextView subscribeView;

  @NonNull
  public final TextView teFollow;

  @NonNull
  public final TextView tvNickNickname;

  @NonNull
  public final TextView tvUserSign;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ItemUserViewHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView imgAvatar, @NonNull TextView subscribeView,
      @NonNull TextView teFollow, @NonNull TextView tvNickNickname, @NonNull TextView tvUserSign) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.subscribeView = subscribeView;
    this.teFollow = teFollow;
    this.tvNickNickname = tvNickNickname;
    this.tvUserSign = tvUserSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given; attaching happens only through addView
    // below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserViewHolderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups stop at the first absent id; for example, if img_avatar is present but subscribeView
    // is not, id holds R.id.subscribeView when the block is left.
    missingId: {
      id = R.id.img_avatar;
      ShapeableImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.subscribeView;
      TextView subscribeView = ViewBindings.findChildViewById(rootView, id);
      if (subscribeView == null) {
        break missingId;
      }

      id = R.id.te_follow;
      TextView teFollow = ViewBindings.findChildViewById(rootView, id);
      if (teFollow == null) {
        break missingId;
      }

      id = R.id.tv_nick_nickname;
      TextView tvNickNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickNickname == null) {
        break missingId;
      }

      id = R.id.tv_user_sign;
      TextView tvUserSign = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSign == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemUserViewHolderBinding((RelativeLayout) rootView, imgAvatar, subscribeView,
          teFollow, tvNickNickname, tvUserSign);
    }
    // getResourceName turns the integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
