/*
 * Holds typed references to the views of the reward_recommend_viewholder layout, so callers never
 * look them up by id. A caller gets an instance from inflate, which builds the layout and can add
 * it to a parent, or from bind, which takes a tree that already exists. Both paths end in bind,
 * which resolves all twenty-five child views and passes them to the private constructor. Each
 * field is final and points into the one tree whose root getRoot returns, so holding the binding
 * keeps that tree reachable.
 */
package com.allarel.dawn.aigc.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.allarel.dawn.aigc.base.widget.LevelTextView;
import com.allarel.dawn.aigc.reward.R;
import com.allarel.dawn.aigc.reward.view.MediaView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * An instance exists only after bind has found every listed child, so every public field is
 * non-null and callers need no null checks on them.
 */
public final class RewardRecommendViewholderBinding implements ViewBinding {
  /**
   * This is kept private and exposed through getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final LinearLayout comment;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView ivBest;

  @NonNull
  public final ImageView ivUserMedal;

  @NonNull
  public final LinearLayout levelContainer;

  @NonNull
  public final LinearLayout like;

  @NonNull
  public final LottieAnimationView lottieLike;

  @NonNull
  public final LevelTextView lvTxt;

  @NonNull
  public final MediaView meidaView;

  @NonNull
  public final ConstraintLayout nameContainer;

  @NonNull
  public final RecyclerView picRecyclerview;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final MediaView storyPicView;

  @NonNull
  public final LinearLayout subtitleContainer;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * every argument. Several parameters share a type, so callers must keep the argument order
   * aligned with this list.
   */
  private RewardRecommendViewholderBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull LinearLayout comment,
      @NonNull ImageView imgLike, @NonNull ImageView ivBest, @NonNull ImageView ivUserMedal,
      @NonNull LinearLayout levelContainer, @NonNull LinearLayout like,
      @NonNull LottieAnimationView lottieLike, @NonNull LevelTextView lvTxt,
      @NonNull MediaView meidaView, @NonNull ConstraintLayout nameContainer,
      @NonNull RecyclerView picRecyclerview, @NonNull LinearLayout share,
      @NonNull MediaView storyPicView, @NonNull LinearLayout subtitleContainer,
      @NonNull TextView tvCommentCount, @NonNull TextView tvDescription, @NonNull TextView tvFollow,
      @NonNull TextView tvLikeCount, @NonNull TextView tvMainTitle, @NonNull TextView tvNickname,
      @NonNull TextView tvShareCount, @NonNull TextView tvSignature, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.comment = comment;
    this.imgLike = imgLike;
    this.ivBest = ivBest;
    this.ivUserMedal = ivUserMedal;
    this.levelContainer = levelContainer;
    this.like = like;
    this.lottieLike = lottieLike;
    this.lvTxt = lvTxt;
    this.meidaView = meidaView;
    this.nameContainer = nameContainer;
    this.picRecyclerview = picRecyclerview;
    this.share = share;
    this.storyPicView = storyPicView;
    this.subtitleContainer = subtitleContainer;
    this.tvCommentCount = tvCommentCount;
    this.tvDescription = tvDescription;
    this.tvFollow = tvFollow;
    this.tvLikeCount = tvLikeCount;
    this.tvMainTitle = tvMainTitle;
    this.tvNickname = tvNickname;
    this.tvShareCount = tvShareCount;
    this.tvSignature = tvSignature;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * This narrows the ViewBinding return type to LinearLayout. The cast was already done once in
   * bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no LayoutParams for the root, so the layout_ attributes on
   * the root do not apply until a container adds the view.
   */
  @NonNull
  public static RewardRecommendViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets LayoutParams that suit that parent. When
   * attachToParent is true, parent must be non-null, or the addView call throws
   * NullPointerException before any binding is made.
   */
  @NonNull
  public static RewardRecommendViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and added afterwards. With attach true, the inflater
    // would return the parent instead of the layout root, and bind would be given the wrong view.
    View root = inflater.inflate(R.layout.reward_recommend_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The children are checked in a fixed order, so when several are missing, only the first in this
   * order is reported. The root's own type is checked last, by the cast at construction, so a root
   * that is not a LinearLayout fails with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public static RewardRecommendViewholderBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // The id is set again before every lookup, so at any break it holds exactly the id that
      // failed. For example, if avatar is found and comment is not, id equals R.id.comment when
      // control reaches the throw.
      id = R.id.avatar;
      // The lookup searches the root's descendants, not the root itself, and gives null when
      // nothing matches. The result is cast to the declared variable type, so a view of another
      // class under this id throws ClassCastException here.
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment;
      LinearLayout comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.iv_best;
      ImageView ivBest = ViewBindings.findChildViewById(rootView, id);
      if (ivBest == null) {
        break missingId;
      }

      id = R.id.ivUserMedal;
      ImageView ivUserMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivUserMedal == null) {
        break missingId;
      }

      id = R.id.level_container;
      LinearLayout levelContainer = ViewBindings.findChildViewById(rootView, id);
      if (levelContainer == null) {
        break missingId;
      }

      id = R.id.like;
      LinearLayout like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.lottie_like;
      LottieAnimationView lottieLike = ViewBindings.findChildViewById(rootView, id);
      if (lottieLike == null) {
        break missingId;
      }

      id = R.id.lvTxt;
      LevelTextView lvTxt = ViewBindings.findChildViewById(rootView, id);
      if (lvTxt == null) {
        break missingId;
      }

      id = R.id.meida_view;
      MediaView meidaView = ViewBindings.findChildViewById(rootView, id);
      if (meidaView == null) {
        break missingId;
      }

      id = R.id.name_container;
      ConstraintLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.pic_recyclerview;
      RecyclerView picRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (picRecyclerview == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.story_pic_view;
      MediaView storyPicView = ViewBindings.findChildViewById(rootView, id);
      if (storyPicView == null) {
        break missingId;
      }

      id = R.id.subtitle_container;
      LinearLayout subtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (subtitleContainer == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_share_count;
      TextView tvShareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Control gets here only when all twenty-five lookups succeeded. Because several arguments
      // share a type, swapping two of them would still compile but would bind the wrong views.
      return new RewardRecommendViewholderBinding((LinearLayout) rootView, avatar, comment, imgLike,
          ivBest, ivUserMedal, levelContainer, like, lottieLike, lvTxt, meidaView, nameContainer,
          picRecyclerview, share, storyPicView, subtitleContainer, tvCommentCount, tvDescription,
          tvFollow, tvLikeCount, tvMainTitle, tvNickname, tvShareCount, tvSignature, tvSubTitle,
          tvTitle);
    }
    // Control gets here only through a break. getResourceName turns the numeric id into
    // package:type/entry form, ending in id/tv_title when tvTitle is the one missing, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that lacks any listed id fails at bind time, not later at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
