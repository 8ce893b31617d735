/*
 * Holds the views of one list row: author avatar, badge and name area, publish texts, description,
 * image grid, and like, comment and share controls with their counts. inflate creates the
 * LinearLayout tree, and bind resolves all nineteen children by id once, so a holder can update
 * them without repeated searches. bind checks the ids in a fixed order and stops at the first
 * absent one, throwing a NullPointerException with that id's resource name. The order therefore
 * decides which name is reported when several views are missing.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.allarel.dawn.aigc.base.widget.RoleBadgeLevelView;
import com.allarel.dawn.aigc.picselect.lib.widget.CommonImgsView;
import com.allarel.dawn.aigc.scene.square.R;
import com.google.android.material.imageview.ShapeableImageView;

@SuppressWarnings("ALL")
public final class FollowDailyViewHolderBinding implements ViewBinding {
  /**
   * The outer LinearLayout returned by getRoot; every other field is a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final LinearLayout comment;

  @NonNull
  public final CommonImgsView commonImgsView;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgReport;

  @NonNull
  public final RoleBadgeLevelView ivBadge;

  @NonNull
  public final LinearLayout levelContainer;

  /**
   * The like control is spread over three fields: this container, the imgLike image and the
   * lottieLike animation view. Each is resolved by its own id.
   */
  @NonNull
  public final LinearLayout like;

  @NonNull
  public final LottieAnimationView lottieLike;

  @NonNull
  public final ConstraintLayout nameContainer;

  @NonNull
  public final RelativeLayout rlAuthor;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPublisTime;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvShareCount;

  private FollowDailyViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull LinearLayout comment,
      @NonNull CommonImgsView commonImgsView, @NonNull ImageView imgLike,
      @NonNull ImageView imgReport, @NonNull RoleBadgeLevelView ivBadge,
      @NonNull LinearLayout levelContainer, @NonNull LinearLayout like,
      @NonNull LottieAnimationView lottieLike, @NonNull ConstraintLayout nameContainer,
      @NonNull RelativeLayout rlAuthor, @NonNull LinearLayout share,
      @NonNull TextView tvCommentCount, @NonNull TextView tvDescription,
      @NonNull TextView tvLikeCount, @NonNull TextView tvNickname, @NonNull TextView tvPublisTime,
      @NonNull TextView tvPublish, @NonNull TextView tvShareCount) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.comment = comment;
    this.commonImgsView = commonImgsView;
    this.imgLike = imgLike;
    this.imgReport = imgReport;
    this.ivBadge = ivBadge;
    this.levelContainer = levelContainer;
    this.like = like;
    this.lottieLike = lottieLike;
    this.nameContainer = nameContainer;
    this.rlAuthor = rlAuthor;
    this.share = share;
    this.tvCommentCount = tvCommentCount;
    this.tvDescription = tvDescription;
    this.tvLikeCount = tvLikeCount;
    this.tvNickname = tvNickname;
    this.tvPublisTime = tvPublisTime;
    this.tvPublish = tvPublish;
    this.tvShareCount = tvShareCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowDailyViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowDailyViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation so that parent only supplies layout params. The view is
    // added below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.follow_daily_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowDailyViewHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step assigns id before searching, so a break leaves id on the view that was not
      // found. For example, if tv_like_count and tv_share_count are both absent, only
      // tv_like_count is reported, since it is checked earlier.
      id = R.id.avatar;
      // findChildViewById searches below rootView, and the assignment fixes the expected type. A
      // view with this id but of another class fails with a ClassCastException instead of the
      // missing-view error.
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment;
      LinearLayout comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.common_imgs_view;
      CommonImgsView commonImgsView = ViewBindings.findChildViewById(rootView, id);
      if (commonImgsView == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_report;
      ImageView imgReport = ViewBindings.findChildViewById(rootView, id);
      if (imgReport == null) {
        break missingId;
      }

      // ivBadge and rlAuthor use camel-case ids, unlike most ids here; these lookups depend on
      // those exact resource names.
      id = R.id.ivBadge;
      RoleBadgeLevelView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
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

      id = R.id.name_container;
      ConstraintLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.rlAuthor;
      RelativeLayout rlAuthor = ViewBindings.findChildViewById(rootView, id);
      if (rlAuthor == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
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

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_publis_time;
      TextView tvPublisTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisTime == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_share_count;
      TextView tvShareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCount == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters. With nineteen positional views of
      // repeated types such as TextView and LinearLayout, two swapped arguments would still
      // compile.
      return new FollowDailyViewHolderBinding((LinearLayout) rootView, avatar, comment,
          commonImgsView, imgLike, imgReport, ivBadge, levelContainer, like, lottieLike,
          nameContainer, rlAuthor, share, tvCommentCount, tvDescription, tvLikeCount, tvNickname,
          tvPublisTime, tvPublish, tvShareCount);
    }
    // getResourceName turns the id left by the break into its full resource name, for example that
    // of R.id.share when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
