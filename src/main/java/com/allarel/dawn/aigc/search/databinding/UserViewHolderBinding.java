/*
 * Holds typed references to the avatar and three text views of one user search result under a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind, and bind may also
 * wrap a tree that already exists. bind looks the four ids up in order and throws on the first one
 * it cannot find, so every field of a returned binding is non-null.
 */
package com.allarel.dawn.aigc.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.search.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class UserViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgAvatar;

  @NonNull
  public final TextView tvFavoriate;

  @NonNull
  public final TextView tvNickNickname;

  @NonNull
  public final TextView tvUserInfo;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * view.
   */
  private UserViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgAvatar, @NonNull TextView tvFavoriate,
      @NonNull TextView tvNickNickname, @NonNull TextView tvUserInfo) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.tvFavoriate = tvFavoriate;
    this.tvNickNickname = tvNickNickname;
    this.tvUserInfo = tvUserInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root has no layout params until it is added to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than the parent because attachToRoot is false; attaching,
    // if asked for, happens next via addView.
    View root = inflater.inflate(R.layout.user_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if img_avatar and tv_favoriate are present but tv_nick_nickname is not, id holds
   * R.id.tv_nick_nickname at the break, tv_user_info is never checked, and the message names
   * tv_nick_nickname.
   */
  @NonNull
  public static UserViewHolderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.img_avatar;
      ShapeableImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.tv_favoriate;
      TextView tvFavoriate = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriate == null) {
        break missingId;
      }

      id = R.id.tv_nick_nickname;
      TextView tvNickNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickNickname == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException once
      // all four children are found.
      return new UserViewHolderBinding((ConstraintLayout) rootView, imgAvatar, tvFavoriate,
          tvNickNickname, tvUserInfo);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
