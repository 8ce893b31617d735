/*
 * Binds the item_my_like_reward layout, exposing its RelativeLayout root and ten child views.
 * Among them are a ShapeableImageView, a nested RelativeLayout rlRewardUser and several TextViews.
 * Construction always runs through bind, reached directly or from either inflate overload. bind
 * resolves the ten children in declaration order before building the immutable binding. The first
 * id that resolves to nothing stops the search and becomes the NullPointerException message, so
 * every field of a returned binding is non-null.
 */
package com.allarel.dawn.aigc.personal.databinding;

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

import com.allarel.dawn.aigc.personal.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMyLikeRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDecoration;

  @NonNull
  public final TextView ivRewardLike;

  @NonNull
  public final TextView ivRewardShare;

  @NonNull
  public final ShapeableImageView ivRewordUserHead;

  @NonNull
  public final TextView ivRewordUserName;

  /**
   * A nested container inside the root. It is found by id like the leaf views, and getRoot never
   * returns it.
   */
  @NonNull
  public final RelativeLayout rlRewardUser;

  @NonNull
  public final TextView teFollow;

  @NonNull
  public final TextView teRewardComment;

  @NonNull
  public final TextView teRewardIntro;

  @NonNull
  public final TextView teRewardTitle;

  /**
   * Private. bind is its only caller here and passes the ten views in the order it looked them up.
   */
  private ItemMyLikeRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDecoration, @NonNull TextView ivRewardLike,
      @NonNull TextView ivRewardShare, @NonNull ShapeableImageView ivRewordUserHead,
      @NonNull TextView ivRewordUserName, @NonNull RelativeLayout rlRewardUser,
      @NonNull TextView teFollow, @NonNull TextView teRewardComment,
      @NonNull TextView teRewardIntro, @NonNull TextView teRewardTitle) {
    this.rootView = rootView;
    this.ivDecoration = ivDecoration;
    this.ivRewardLike = ivRewardLike;
    this.ivRewardShare = ivRewardShare;
    this.ivRewordUserHead = ivRewordUserHead;
    this.ivRewordUserName = ivRewordUserName;
    this.rlRewardUser = rlRewardUser;
    this.teFollow = teFollow;
    this.teRewardComment = teRewardComment;
    this.teRewardIntro = teRewardIntro;
    this.teRewardTitle = teRewardTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyLikeRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the tree is returned detached and its root's layout attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyLikeRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is this layout's RelativeLayout, which bind casts.
    // With true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.item_my_like_reward, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyLikeRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivDecoration;
      ImageView ivDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivDecoration == null) {
        break missingId;
      }

      id = R.id.ivRewardLike;
      // The result is assigned to a TextView. A view with this id of another class therefore fails
      // with ClassCastException instead of yielding null and taking the break.
      TextView ivRewardLike = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardLike == null) {
        break missingId;
      }

      id = R.id.ivRewardShare;
      TextView ivRewardShare = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardShare == null) {
        break missingId;
      }

      id = R.id.ivRewordUserHead;
      // Same type rule: the view with this id must be a ShapeableImageView or a subclass.
      ShapeableImageView ivRewordUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRewordUserHead == null) {
        break missingId;
      }

      id = R.id.ivRewordUserName;
      TextView ivRewordUserName = ViewBindings.findChildViewById(rootView, id);
      if (ivRewordUserName == null) {
        break missingId;
      }

      id = R.id.rlRewardUser;
      RelativeLayout rlRewardUser = ViewBindings.findChildViewById(rootView, id);
      if (rlRewardUser == null) {
        break missingId;
      }

      id = R.id.teFollow;
      TextView teFollow = ViewBindings.findChildViewById(rootView, id);
      if (teFollow == null) {
        break missingId;
      }

      id = R.id.teRewardComment;
      TextView teRewardComment = ViewBindings.findChildViewById(rootView, id);
      if (teRewardComment == null) {
        break missingId;
      }

      id = R.id.teRewardIntro;
      TextView teRewardIntro = ViewBindings.findChildViewById(rootView, id);
      if (teRewardIntro == null) {
        break missingId;
      }

      id = R.id.teRewardTitle;
      TextView teRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (teRewardTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The root must be a RelativeLayout for
      // the cast to hold.
      return new ItemMyLikeRewardBinding((RelativeLayout) rootView, ivDecoration, ivRewardLike,
          ivRewardShare, ivRewordUserHead, ivRewordUserName, rlRewardUser, teFollow,
          teRewardComment, teRewardIntro, teRewardTitle);
    }
    // Example: if rlRewardUser is absent, five lookups have succeeded and id holds
    // R.id.rlRewardUser. teFollow and the three views after it are never searched, and the message
    // names rlRewardUser.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
