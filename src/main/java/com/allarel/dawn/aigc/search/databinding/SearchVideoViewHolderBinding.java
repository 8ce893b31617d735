/*
 * Wraps the view tree of one video search result and exposes its 23 child views as final fields,
 * so callers do not need to look views up one at a time. An instance comes from inflate, which
 * builds the layout and passes its root on, or from bind, which takes a tree that already exists.
 * bind finds every child by id in a fixed order and stops at the first one that is absent. It
 * builds the object only once all of them are found, so every field of a constructed binding is
 * non-null and never changes.
 */
package com.allarel.dawn.aigc.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.allarel.dawn.aigc.search.R;
import com.allarel.dawn.aigc.search.viewholder.EllipsizeView;
import com.allarel.dawn.aigc.search.viewholder.MediaImgView;
import com.google.android.material.imageview.ShapeableImageView;

public final class SearchVideoViewHolderBinding implements ViewBinding {
  /**
   * The top-level ConstraintLayout of the item; it is private, so only getRoot hands it out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout commentCountGroup;

  /**
   * A ConstraintLayout Group only references other views by id, so changing its visibility shows
   * or hides those views together; it holds no children of its own.
   */
  @NonNull
  public final Group commentGroup;

  @NonNull
  public final ConstraintLayout commentPraiseGroup;

  /**
   * Typed as plain View, so only View methods can be called on it without a cast; the same holds
   * for userArea.
   */
  @NonNull
  public final View favGroup;

  @NonNull
  public final ShapeableImageView imgAvatar;

  @NonNull
  public final ShapeableImageView imgCommentAvatar;

  @NonNull
  public final ImageView imgCommentFavoriate;

  @NonNull
  public final MediaImgView imgCover;

  @NonNull
  public final ImageView imgFavoriate;

  @NonNull
  public final LottieAnimationView lottieCommentLike;

  @NonNull
  public final LottieAnimationView lottieLike;

  @NonNull
  public final ImageView picTypeLabel;

  @NonNull
  public final LinearLayout shareGroup;

  @NonNull
  public final EllipsizeView tvComment;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCommentFavoriateCount;

  @NonNull
  public final TextView tvCommentNickName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFavoriate;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final EllipsizeView tvSignature;

  @NonNull
  public final View userArea;

  /**
   * Private, so instances only come from bind, which passes a view it has found for every
   * argument.
   */
  private SearchVideoViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout commentCountGroup, @NonNull Group commentGroup,
      @NonNull ConstraintLayout commentPraiseGroup, @NonNull View favGroup,
      @NonNull ShapeableImageView imgAvatar, @NonNull ShapeableImageView imgCommentAvatar,
      @NonNull ImageView imgCommentFavoriate, @NonNull MediaImgView imgCover,
      @NonNull ImageView imgFavoriate, @NonNull LottieAnimationView lottieCommentLike,
      @NonNull LottieAnimationView lottieLike, @NonNull ImageView picTypeLabel,
      @NonNull LinearLayout shareGroup, @NonNull EllipsizeView tvComment,
      @NonNull TextView tvCommentCount, @NonNull TextView tvCommentFavoriateCount,
      @NonNull TextView tvCommentNickName, @NonNull TextView tvDate, @NonNull TextView tvFavoriate,
      @NonNull TextView tvNickName, @NonNull TextView tvShareCount,
      @NonNull EllipsizeView tvSignature, @NonNull View userArea) {
    this.rootView = rootView;
    this.commentCountGroup = commentCountGroup;
    this.commentGroup = commentGroup;
    this.commentPraiseGroup = commentPraiseGroup;
    this.favGroup = favGroup;
    this.imgAvatar = imgAvatar;
    this.imgCommentAvatar = imgCommentAvatar;
    this.imgCommentFavoriate = imgCommentFavoriate;
    this.imgCover = imgCover;
    this.imgFavoriate = imgFavoriate;
    this.lottieCommentLike = lottieCommentLike;
    this.lottieLike = lottieLike;
    this.picTypeLabel = picTypeLabel;
    this.shareGroup = shareGroup;
    this.tvComment = tvComment;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentFavoriateCount = tvCommentFavoriateCount;
    this.tvCommentNickName = tvCommentNickName;
    this.tvDate = tvDate;
    this.tvFavoriate = tvFavoriate;
    this.tvNickName = tvNickName;
    this.tvShareCount = tvShareCount;
    this.tvSignature = tvSignature;
    this.userArea = userArea;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); with no parent, the inflater cannot build layout
   * params for the root from the layout's layout_ attributes.
   */
  @NonNull
  public static SearchVideoViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchVideoViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. The parent is still passed so that the root's layout params are built for that
    // parent's type.
    View root = inflater.inflate(R.layout.search_video_view_holder, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException; the root
    // is added only after inflation, and bind runs on it either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches below rootView. The id
   * variable is set before each lookup, so after a break it holds the id that failed. For example,
   * if the layout has every view up to tv_comment_nick_name but lacks tv_date, the lookups stop at
   * tv_date, the later ones never run, and the exception names tv_date.
   */
  @NonNull
  public static SearchVideoViewHolderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: the
      // first one in this order wins, and the others show up only on later calls once it is
      // present.
      id = R.id.comment_count_group;
      LinearLayout commentCountGroup = ViewBindings.findChildViewById(rootView, id);
      if (commentCountGroup == null) {
        break missingId;
      }

      id = R.id.comment_group;
      Group commentGroup = ViewBindings.findChildViewById(rootView, id);
      if (commentGroup == null) {
        break missingId;
      }

      id = R.id.comment_praise_group;
      ConstraintLayout commentPraiseGroup = ViewBindings.findChildViewById(rootView, id);
      if (commentPraiseGroup == null) {
        break missingId;
      }

      id = R.id.fav_group;
      View favGroup = ViewBindings.findChildViewById(rootView, id);
      if (favGroup == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ShapeableImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_comment_avatar;
      ShapeableImageView imgCommentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentAvatar == null) {
        break missingId;
      }

      id = R.id.img_comment_favoriate;
      ImageView imgCommentFavoriate = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentFavoriate == null) {
        break missingId;
      }

      id = R.id.img_cover;
      MediaImgView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_favoriate;
      ImageView imgFavoriate = ViewBindings.findChildViewById(rootView, id);
      if (imgFavoriate == null) {
        break missingId;
      }

      id = R.id.lottie_comment_like;
      LottieAnimationView lottieCommentLike = ViewBindings.findChildViewById(rootView, id);
      if (lottieCommentLike == null) {
        break missingId;
      }

      id = R.id.lottie_like;
      LottieAnimationView lottieLike = ViewBindings.findChildViewById(rootView, id);
      if (lottieLike == null) {
        break missingId;
      }

      id = R.id.pic_type_label;
      ImageView picTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (picTypeLabel == null) {
        break missingId;
      }

      id = R.id.share_group;
      LinearLayout shareGroup = ViewBindings.findChildViewById(rootView, id);
      if (shareGroup == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      EllipsizeView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_comment_favoriate_count;
      TextView tvCommentFavoriateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentFavoriateCount == null) {
        break missingId;
      }

      id = R.id.tv_comment_nick_name;
      TextView tvCommentNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNickName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_favoriate;
      TextView tvFavoriate = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriate == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_share_count;
      TextView tvShareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.tvSignature;
      EllipsizeView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.user_area;
      View userArea = ViewBindings.findChildViewById(rootView, id);
      if (userArea == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException, not the missing-view NullPointerException.
      return new SearchVideoViewHolderBinding((ConstraintLayout) rootView, commentCountGroup,
          commentGroup, commentPraiseGroup, favGroup, imgAvatar, imgCommentAvatar,
          imgCommentFavoriate, imgCover, imgFavoriate, lottieCommentLike, lottieLike, picTypeLabel,
          shareGroup, tvComment, tvCommentCount, tvCommentFavoriateCount, tvCommentNickName, tvDate,
          tvFavoriate, tvNickName, tvShareCount, tvSignature, userArea);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // "package:type/entry" name, so the message ends in something like id/tv_date; an id without a
    // matching resource would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout must carry every id checked above for bind to return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
