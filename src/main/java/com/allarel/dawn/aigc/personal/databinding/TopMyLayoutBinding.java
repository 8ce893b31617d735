/*
 * Binds the top_my_layout layout: a FrameLayout root plus twenty-five required child views of
 * several widget types. Inflating always ends in bind, which resolves the children one by one in
 * field-declaration order. The first id that has no matching child ends binding with a
 * NullPointerException carrying that id's resource name. Only after all lookups succeed is the
 * root cast and the immutable binding built. Callers then read the public final fields directly;
 * nothing is looked up again later.
 */
package com.allarel.dawn.aigc.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.LevelTextView;
import com.allarel.dawn.aigc.personal.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class TopMyLayoutBinding implements ViewBinding {
  /**
   * The FrameLayout returned by getRoot. It is the only held view not located by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout authorInfo;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView authorSignature;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * The view under img_user_avatar must be a ShapeableImageView or a subclass, because the typed
   * assignment in bind checks it.
   */
  @NonNull
  public final ShapeableImageView imgUserAvatar;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivMemberLevel;

  @NonNull
  public final ImageView ivPersonTip;

  @NonNull
  public final ImageView ivUserMedal;

  @NonNull
  public final LinearLayout likeContainer;

  @NonNull
  public final LinearLayout lineFans;

  @NonNull
  public final LinearLayout lineFavorite;

  @NonNull
  public final LinearLayout lineFollow;

  @NonNull
  public final LinearLayout lineLikeCount;

  @NonNull
  public final LinearLayout lineUser;

  @NonNull
  public final LinearLayout lineUserName;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView teEditUserInfo;

  /**
   * Typed as LevelTextView from the base widget package. The view under teUserLevel must be of
   * that type or bind fails on assignment.
   */
  @NonNull
  public final LevelTextView teUserLevel;

  @NonNull
  public final TextView tvAuthorId;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFavoriteCount;

  @NonNull
  public final TextView tvFellowCount;

  @NonNull
  public final TextView tvLikeCount;

  /**
   * Stores the root and the twenty-five children without checks. Being private, it is reached only
   * from bind, after every lookup has returned non-null.
   */
  private TopMyLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout authorInfo,
      @NonNull TextView authorName, @NonNull TextView authorSignature, @NonNull View divider3,
      @NonNull View divider4, @NonNull ShapeableImageView imgUserAvatar, @NonNull ImageView ivEdit,
      @NonNull ImageView ivMemberLevel, @NonNull ImageView ivPersonTip,
      @NonNull ImageView ivUserMedal, @NonNull LinearLayout likeContainer,
      @NonNull LinearLayout lineFans, @NonNull LinearLayout lineFavorite,
      @NonNull LinearLayout lineFollow, @NonNull LinearLayout lineLikeCount,
      @NonNull LinearLayout lineUser, @NonNull LinearLayout lineUserName,
      @NonNull RelativeLayout rlHead, @NonNull TextView teEditUserInfo,
      @NonNull LevelTextView teUserLevel, @NonNull TextView tvAuthorId,
      @NonNull TextView tvFansCount, @NonNull TextView tvFavoriteCount,
      @NonNull TextView tvFellowCount, @NonNull TextView tvLikeCount) {
    this.rootView = rootView;
    this.authorInfo = authorInfo;
    this.authorName = authorName;
    this.authorSignature = authorSignature;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.imgUserAvatar = imgUserAvatar;
    this.ivEdit = ivEdit;
    this.ivMemberLevel = ivMemberLevel;
    this.ivPersonTip = ivPersonTip;
    this.ivUserMedal = ivUserMedal;
    this.likeContainer = likeContainer;
    this.lineFans = lineFans;
    this.lineFavorite = lineFavorite;
    this.lineFollow = lineFollow;
    this.lineLikeCount = lineLikeCount;
    this.lineUser = lineUser;
    this.lineUserName = lineUserName;
    this.rlHead = rlHead;
    this.teEditUserInfo = teEditUserInfo;
    this.teUserLevel = teUserLevel;
    this.tvAuthorId = tvAuthorId;
    this.tvFansCount = tvFansCount;
    this.tvFavoriteCount = tvFavoriteCount;
    this.tvFellowCount = tvFellowCount;
    this.tvLikeCount = tvLikeCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that inflate or bind received, not a copy or a lookup.
    return rootView;
  }

  @NonNull
  public static TopMyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopMyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters here. With attachToParent true, it must be
    // non-null or addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.top_my_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView. If a lookup then throws, the root remains attached to parent
    // even though no binding is returned.
    return bind(root);
  }

  @NonNull
  public static TopMyLayoutBinding bind(@NonNull View rootView) {
    // The last id looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Each step writes id before looking it up, so after a break id names exactly the child that
      // was missing.
      id = R.id.author_info;
      LinearLayout authorInfo = ViewBindings.findChildViewById(rootView, id);
      if (authorInfo == null) {
        break missingId;
      }

      id = R.id.author_name;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.author_signature;
      TextView authorSignature = ViewBindings.findChildViewById(rootView, id);
      if (authorSignature == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.img_user_avatar;
      // findChildViewById is generic, so a view of the wrong class under this id throws
      // ClassCastException on this assignment rather than returning null.
      ShapeableImageView imgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivMemberLevel;
      ImageView ivMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberLevel == null) {
        break missingId;
      }

      id = R.id.iv_person_tip;
      ImageView ivPersonTip = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonTip == null) {
        break missingId;
      }

      id = R.id.ivUserMedal;
      ImageView ivUserMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivUserMedal == null) {
        break missingId;
      }

      id = R.id.like_container;
      LinearLayout likeContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeContainer == null) {
        break missingId;
      }

      id = R.id.line_fans;
      LinearLayout lineFans = ViewBindings.findChildViewById(rootView, id);
      if (lineFans == null) {
        break missingId;
      }

      id = R.id.line_favorite;
      LinearLayout lineFavorite = ViewBindings.findChildViewById(rootView, id);
      if (lineFavorite == null) {
        break missingId;
      }

      id = R.id.line_follow;
      LinearLayout lineFollow = ViewBindings.findChildViewById(rootView, id);
      if (lineFollow == null) {
        break missingId;
      }

      id = R.id.line_like_count;
      LinearLayout lineLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (lineLikeCount == null) {
        break missingId;
      }

      id = R.id.lineUser;
      LinearLayout lineUser = ViewBindings.findChildViewById(rootView, id);
      if (lineUser == null) {
        break missingId;
      }

      id = R.id.lineUserName;
      LinearLayout lineUserName = ViewBindings.findChildViewById(rootView, id);
      if (lineUserName == null) {
        break missingId;
      }

      id = R.id.rlHead;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.teEditUserInfo;
      TextView teEditUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (teEditUserInfo == null) {
        break missingId;
      }

      id = R.id.teUserLevel;
      // As with the avatar, a view under teUserLevel that is not a LevelTextView throws
      // ClassCastException here.
      LevelTextView teUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (teUserLevel == null) {
        break missingId;
      }

      id = R.id.tv_author_id;
      TextView tvAuthorId = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorId == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_favorite_count;
      TextView tvFavoriteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteCount == null) {
        break missingId;
      }

      id = R.id.tv_fellow_count;
      TextView tvFellowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFellowCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      // The FrameLayout cast is the last step. A root of the wrong type surfaces only after all
      // twenty-five children have been found.
      return new TopMyLayoutBinding((FrameLayout) rootView, authorInfo, authorName, authorSignature,
          divider3, divider4, imgUserAvatar, ivEdit, ivMemberLevel, ivPersonTip, ivUserMedal,
          likeContainer, lineFans, lineFavorite, lineFollow, lineLikeCount, lineUser, lineUserName,
          rlHead, teEditUserInfo, teUserLevel, tvAuthorId, tvFansCount, tvFavoriteCount,
          tvFellowCount, tvLikeCount);
    }
    // Example: if ivEdit and tv_like_count are both missing, the block breaks at ivEdit with id
    // still set to it. The message carries ivEdit's full package:type/entry name, and the later
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
