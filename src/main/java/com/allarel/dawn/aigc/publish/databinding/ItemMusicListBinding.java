/*
 * Binds the children of R.layout.item_music_list, whose root is a RelativeLayout, to seven typed
 * fields. inflate creates the tree and calls bind. bind finds each child by id in order, builds
 * the binding only when all seven exist, and otherwise throws with the first missing id's resource
 * name.
 */
package com.allarel.dawn.aigc.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.allarel.dawn.aigc.publish.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMusicListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ImageView ivConceal;

  @NonNull
  public final ShapeableImageView ivMusicCover;

  /**
   * A Lottie LottieAnimationView, so the view under R.id.ivPlaying must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final LottieAnimationView ivPlaying;

  @NonNull
  public final TextView teMusicName;

  @NonNull
  public final TextView teUse;

  @NonNull
  public final View viewLine;

  private ItemMusicListBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flCover,
      @NonNull ImageView ivConceal, @NonNull ShapeableImageView ivMusicCover,
      @NonNull LottieAnimationView ivPlaying, @NonNull TextView teMusicName,
      @NonNull TextView teUse, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flCover = flCover;
    this.ivConceal = ivConceal;
    this.ivMusicCover = ivMusicCover;
    this.ivPlaying = ivPlaying;
    this.teMusicName = teMusicName;
    this.teUse = teUse;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's parent-dependent layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build the root's LayoutParams. Attaching happens separately,
    // and only when asked.
    View root = inflater.inflate(R.layout.item_music_list, parent, false);
    // A non-null parent is required when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each child under rootView, not rootView itself. A matching id on a view of the wrong
   * class fails with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static ItemMusicListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // The first absent id ends the search. With both ivConceal and viewLine gone, the message
    // names ivConceal.
    missingId: {
      id = R.id.flCover;
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.ivConceal;
      ImageView ivConceal = ViewBindings.findChildViewById(rootView, id);
      if (ivConceal == null) {
        break missingId;
      }

      id = R.id.ivMusicCover;
      ShapeableImageView ivMusicCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicCover == null) {
        break missingId;
      }

      id = R.id.ivPlaying;
      LottieAnimationView ivPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.teMusicName;
      TextView teMusicName = ViewBindings.findChildViewById(rootView, id);
      if (teMusicName == null) {
        break missingId;
      }

      id = R.id.teUse;
      TextView teUse = ViewBindings.findChildViewById(rootView, id);
      if (teUse == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemMusicListBinding((RelativeLayout) rootView, flCover, ivConceal, ivMusicCover,
          ivPlaying, teMusicName, teUse, viewLine);
    }
    // getResourceName gives the package:type/entry form, so the message ends in, for example,
    // id/flCover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
