/*
 * Holds typed references to the views of the main_commend_layout layout under a ConstraintLayout
 * root, including a ShapeableImageView and a LottieAnimationView. inflate builds the tree and
 * passes it to bind. bind checks thirteen ids in a fixed order and either builds the holder or
 * throws on the first one missing. Compared with ChildCommendLayoutBinding, its ids use a first_
 * prefix rather than second_, and it has no second nickname, triangle or nickname container view.
 * Every field is non-null and set once by the private constructor.
 */
package com.allarel.dawn.aigc.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.allarel.dawn.aigc.comment.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class MainCommendLayoutBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it as ConstraintLayout rather than plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain ImageView here, whereas secondImageLike in ChildCommendLayoutBinding is a
   * LottieAnimationView; the Lottie view in this layout is lottieLike.
   */
  @NonNull
  public final ImageView firstImageLike;

  @NonNull
  public final ShapeableImageView firstImgAvatar;

  @NonNull
  public final TextView firstIvLabelAuthor;

  @NonNull
  public final TextView firstReport;

  @NonNull
  public final LinearLayout firstRlLike;

  @NonNull
  public final ConstraintLayout firstRoot;

  @NonNull
  public final TextView firstTranslate;

  @NonNull
  public final TextView firstTvCommentContent;

  @NonNull
  public final TextView firstTvCommentLike;

  @NonNull
  public final TextView firstTvCommentNickname;

  @NonNull
  public final TextView firstTvReply;

  @NonNull
  public final TextView firstTvTime;

  /**
   * Bound from id lottie_like, the only id in this class without the first_ prefix.
   */
  @NonNull
  public final LottieAnimationView lottieLike;

  /**
   * Only assigns fields; bind has checked every argument for null before calling it.
   */
  private MainCommendLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImageLike, @NonNull ShapeableImageView firstImgAvatar,
      @NonNull TextView firstIvLabelAuthor, @NonNull TextView firstReport,
      @NonNull LinearLayout firstRlLike, @NonNull ConstraintLayout firstRoot,
      @NonNull TextView firstTranslate, @NonNull TextView firstTvCommentContent,
      @NonNull TextView firstTvCommentLike, @NonNull TextView firstTvCommentNickname,
      @NonNull TextView firstTvReply, @NonNull TextView firstTvTime,
      @NonNull LottieAnimationView lottieLike) {
    this.rootView = rootView;
    this.firstImageLike = firstImageLike;
    this.firstImgAvatar = firstImgAvatar;
    this.firstIvLabelAuthor = firstIvLabelAuthor;
    this.firstReport = firstReport;
    this.firstRlLike = firstRlLike;
    this.firstRoot = firstRoot;
    this.firstTranslate = firstTranslate;
    this.firstTvCommentContent = firstTvCommentContent;
    this.firstTvCommentLike = firstTvCommentLike;
    this.firstTvCommentNickname = firstTvCommentNickname;
    this.firstTvReply = firstTvReply;
    this.firstTvTime = firstTvTime;
    this.lottieLike = lottieLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is left detached.
   */
  @NonNull
  public static MainCommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent; parent is still used to
    // build layout params.
    View root = inflater.inflate(R.layout.main_commend_layout, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is searched in rootView's tree with ViewBindings.findChildViewById, and a null result
   * breaks out of the labelled block. For example, if every view up to first_tvTime is found but
   * lottie_like is not, id holds R.id.lottie_like at the break, and the message names that
   * resource.
   */
  @NonNull
  public static MainCommendLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order is fixed, so when several views are missing only the first one in this sequence is
    // reported.
    missingId: {
      id = R.id.first_imageLike;
      ImageView firstImageLike = ViewBindings.findChildViewById(rootView, id);
      if (firstImageLike == null) {
        break missingId;
      }

      id = R.id.first_imgAvatar;
      ShapeableImageView firstImgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (firstImgAvatar == null) {
        break missingId;
      }

      id = R.id.first_ivLabelAuthor;
      TextView firstIvLabelAuthor = ViewBindings.findChildViewById(rootView, id);
      if (firstIvLabelAuthor == null) {
        break missingId;
      }

      id = R.id.first_report;
      TextView firstReport = ViewBindings.findChildViewById(rootView, id);
      if (firstReport == null) {
        break missingId;
      }

      id = R.id.first_rlLike;
      LinearLayout firstRlLike = ViewBindings.findChildViewById(rootView, id);
      if (firstRlLike == null) {
        break missingId;
      }

      id = R.id.first_root;
      ConstraintLayout firstRoot = ViewBindings.findChildViewById(rootView, id);
      if (firstRoot == null) {
        break missingId;
      }

      id = R.id.first_translate;
      TextView firstTranslate = ViewBindings.findChildViewById(rootView, id);
      if (firstTranslate == null) {
        break missingId;
      }

      id = R.id.first_tvCommentContent;
      TextView firstTvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (firstTvCommentContent == null) {
        break missingId;
      }

      id = R.id.first_tvCommentLike;
      TextView firstTvCommentLike = ViewBindings.findChildViewById(rootView, id);
      if (firstTvCommentLike == null) {
        break missingId;
      }

      id = R.id.first_tvCommentNickname;
      TextView firstTvCommentNickname = ViewBindings.findChildViewById(rootView, id);
      if (firstTvCommentNickname == null) {
        break missingId;
      }

      id = R.id.first_tvReply;
      TextView firstTvReply = ViewBindings.findChildViewById(rootView, id);
      if (firstTvReply == null) {
        break missingId;
      }

      id = R.id.first_tvTime;
      TextView firstTvTime = ViewBindings.findChildViewById(rootView, id);
      if (firstTvTime == null) {
        break missingId;
      }

      id = R.id.lottie_like;
      LottieAnimationView lottieLike = ViewBindings.findChildViewById(rootView, id);
      if (lottieLike == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new MainCommendLayoutBinding((ConstraintLayout) rootView, firstImageLike,
          firstImgAvatar, firstIvLabelAuthor, firstReport, firstRlLike, firstRoot, firstTranslate,
          firstTvCommentContent, firstTvCommentLike, firstTvCommentNickname, firstTvReply,
          firstTvTime, lottieLike);
    }
    // Converts the numeric id into its resource name for the message; this point is reached only
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
