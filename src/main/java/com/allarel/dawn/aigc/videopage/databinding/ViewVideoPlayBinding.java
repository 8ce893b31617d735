/*
 * Binds the view_video_play layout, a ConstraintLayout root that holds the interaction controls: a
 * follow image, an avatar, comment, forward and like icons with matching count TextViews, and
 * Lottie animations for follow and like. inflate creates the root and can attach it to a parent,
 * then hands it to bind. bind finds all ten children in a fixed order and returns a binding only
 * when every one exists; the first missing child ends the search and is named in a
 * NullPointerException.
 */
package com.allarel.dawn.aigc.videopage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.allarel.dawn.aigc.videopage.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewVideoPlayBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot. The ten public fields below are final and set once in
   * the private constructor, so a binding's view references never change after bind returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView follow;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivLike;

  /**
   * The follow and like actions each have both a plain ImageView and a LottieAnimationView, so a
   * caller holding this binding can reach either view for the same action.
   */
  @NonNull
  public final LottieAnimationView lottieFollow;

  @NonNull
  public final LottieAnimationView lottieLike;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvForward;

  @NonNull
  public final TextView tvLike;

  private ViewVideoPlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView follow,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivComment,
      @NonNull ImageView ivForward, @NonNull ImageView ivLike,
      @NonNull LottieAnimationView lottieFollow, @NonNull LottieAnimationView lottieLike,
      @NonNull TextView tvComment, @NonNull TextView tvForward, @NonNull TextView tvLike) {
    this.rootView = rootView;
    this.follow = follow;
    this.ivAvatar = ivAvatar;
    this.ivComment = ivComment;
    this.ivForward = ivForward;
    this.ivLike = ivLike;
    this.lottieFollow = lottieFollow;
    this.lottieLike = lottieLike;
    this.tvComment = tvComment;
    this.tvForward = tvForward;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot must stay false here, because with true LayoutInflater would return the parent
    // and bind would search that view instead of this layout's root.
    View root = inflater.inflate(R.layout.view_video_play, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoPlayBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names the missing view.
    int id;
    missingId: {
      // With ten lookups, the order matters for diagnosis. If follow is present but iv_avatar and
      // tv_like are both missing, the search stops at iv_avatar, and tv_like is never checked.
      id = R.id.follow;
      ImageView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.lottie_follow;
      LottieAnimationView lottieFollow = ViewBindings.findChildViewById(rootView, id);
      if (lottieFollow == null) {
        break missingId;
      }

      id = R.id.lottie_like;
      LottieAnimationView lottieLike = ViewBindings.findChildViewById(rootView, id);
      if (lottieLike == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_forward;
      TextView tvForward = ViewBindings.findChildViewById(rootView, id);
      if (tvForward == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. A different root type throws
      // ClassCastException.
      return new ViewVideoPlayBinding((ConstraintLayout) rootView, follow, ivAvatar, ivComment,
          ivForward, ivLike, lottieFollow, lottieLike, tvComment, tvForward, tvLike);
    }
    // Runs only after a break. getResourceName turns the int id into its package:type/entry form,
    // so the message names the view by its entry rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
