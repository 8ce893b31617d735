/*
 * Holds typed references to the views of the child_commend_layout layout, so callers can reach
 * them without repeated id lookups. inflate builds the view tree and hands it to bind. bind
 * searches that tree for sixteen ids in a fixed order and either builds the holder or throws on
 * the first id it cannot find. The private constructor only stores its arguments, so every
 * instance comes from bind, and every field is non-null and never reassigned.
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

public final class ChildCommendLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type from the View declared
   * by ViewBinding to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LottieAnimationView secondImageLike;

  @NonNull
  public final ShapeableImageView secondImgAvatar;

  @NonNull
  public final TextView secondIvLabelAuthor;

  @NonNull
  public final ConstraintLayout secondLyCommentNickname;

  @NonNull
  public final TextView secondReport;

  @NonNull
  public final LinearLayout secondRlLike;

  @NonNull
  public final ConstraintLayout secondRoot;

  @NonNull
  public final TextView secondTranslate;

  @NonNull
  public final TextView secondTvCommentContent;

  @NonNull
  public final TextView secondTvCommentLike;

  @NonNull
  public final TextView secondTvCommentNickname;

  @NonNull
  public final TextView secondTvCommentNickname2;

  @NonNull
  public final TextView secondTvReply;

  @NonNull
  public final TextView secondTvTime;

  @NonNull
  public final TextView secondTvTriangle;

  /**
   * Private and only assigns fields, so instances come through bind, which has already checked
   * every argument for null.
   */
  private ChildCommendLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView secondImage, @NonNull LottieAnimationView secondImageLike,
      @NonNull ShapeableImageView secondImgAvatar, @NonNull TextView secondIvLabelAuthor,
      @NonNull ConstraintLayout secondLyCommentNickname, @NonNull TextView secondReport,
      @NonNull LinearLayout secondRlLike, @NonNull ConstraintLayout secondRoot,
      @NonNull TextView secondTranslate, @NonNull TextView secondTvCommentContent,
      @NonNull TextView secondTvCommentLike, @NonNull TextView secondTvCommentNickname,
      @NonNull TextView secondTvCommentNickname2, @NonNull TextView secondTvReply,
      @NonNull TextView secondTvTime, @NonNull TextView secondTvTriangle) {
    this.rootView = rootView;
    this.secondImage = secondImage;
    this.secondImageLike = secondImageLike;
    this.secondImgAvatar = secondImgAvatar;
    this.secondIvLabelAuthor = secondIvLabelAuthor;
    this.secondLyCommentNickname = secondLyCommentNickname;
    this.secondReport = secondReport;
    this.secondRlLike = secondRlLike;
    this.secondRoot = secondRoot;
    this.secondTranslate = secondTranslate;
    this.secondTvCommentContent = secondTvCommentContent;
    this.secondTvCommentLike = secondTvCommentLike;
    this.secondTvCommentNickname = secondTvCommentNickname;
    this.secondTvCommentNickname2 = secondTvCommentNickname2;
    this.secondTvReply = secondTvReply;
    this.secondTvTime = secondTvTime;
    this.secondTvTriangle = secondTvTriangle;
  }

  /**
   * Returns the view that bind was given, which is the one to add to a container or dialog to show
   * the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ChildCommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildCommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which bind
    // needs; parent is still used to build layout params.
    View root = inflater.inflate(R.layout.child_commend_layout, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById on rootView's tree, and any null result breaks
   * out of the labelled block. For example, if second_image is found but second_imageLike is not,
   * id still holds R.id.second_imageLike when the block exits, and the exception names that
   * resource.
   */
  @NonNull
  public static ChildCommendLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The checks run in a fixed order, so when several views are missing only the first one in
    // this sequence is reported.
    missingId: {
      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.second_imageLike;
      LottieAnimationView secondImageLike = ViewBindings.findChildViewById(rootView, id);
      if (secondImageLike == null) {
        break missingId;
      }

      id = R.id.second_imgAvatar;
      ShapeableImageView secondImgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (secondImgAvatar == null) {
        break missingId;
      }

      id = R.id.second_ivLabelAuthor;
      TextView secondIvLabelAuthor = ViewBindings.findChildViewById(rootView, id);
      if (secondIvLabelAuthor == null) {
        break missingId;
      }

      id = R.id.second_lyCommentNickname;
      ConstraintLayout secondLyCommentNickname = ViewBindings.findChildViewById(rootView, id);
      if (secondLyCommentNickname == null) {
        break missingId;
      }

      id = R.id.second_report;
      TextView secondReport = ViewBindings.findChildViewById(rootView, id);
      if (secondReport == null) {
        break missingId;
      }

      id = R.id.second_rlLike;
      LinearLayout secondRlLike = ViewBindings.findChildViewById(rootView, id);
      if (secondRlLike == null) {
        break missingId;
      }

      id = R.id.second_root;
      ConstraintLayout secondRoot = ViewBindings.findChildViewById(rootView, id);
      if (secondRoot == null) {
        break missingId;
      }

      id = R.id.second_translate;
      TextView secondTranslate = ViewBindings.findChildViewById(rootView, id);
      if (secondTranslate == null) {
        break missingId;
      }

      id = R.id.second_tvCommentContent;
      TextView secondTvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (secondTvCommentContent == null) {
        break missingId;
      }

      id = R.id.second_tvCommentLike;
      TextView secondTvCommentLike = ViewBindings.findChildViewById(rootView, id);
      if (secondTvCommentLike == null) {
        break missingId;
      }

      id = R.id.second_tvCommentNickname;
      TextView secondTvCommentNickname = ViewBindings.findChildViewById(rootView, id);
      if (secondTvCommentNickname == null) {
        break missingId;
      }

      id = R.id.second_tvCommentNickname2;
      TextView secondTvCommentNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (secondTvCommentNickname2 == null) {
        break missingId;
      }

      id = R.id.second_tvReply;
      TextView secondTvReply = ViewBindings.findChildViewById(rootView, id);
      if (secondTvReply == null) {
        break missingId;
      }

      id = R.id.second_tvTime;
      TextView secondTvTime = ViewBindings.findChildViewById(rootView, id);
      if (secondTvTime == null) {
        break missingId;
      }

      id = R.id.second_tvTriangle;
      TextView secondTvTriangle = ViewBindings.findChildViewById(rootView, id);
      if (secondTvTriangle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ChildCommendLayoutBinding((ConstraintLayout) rootView, secondImage,
          secondImageLike, secondImgAvatar, secondIvLabelAuthor, secondLyCommentNickname,
          secondReport, secondRlLike, secondRoot, secondTranslate, secondTvCommentContent,
          secondTvCommentLike, secondTvCommentNickname, secondTvCommentNickname2, secondTvReply,
          secondTvTime, secondTvTriangle);
    }
    // Turns the numeric id into its full resource name for a readable message; this point is
    // reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as NullPointerException rather than a checked exception, so a layout and binding
    // that disagree fail at bind time, not at later field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
