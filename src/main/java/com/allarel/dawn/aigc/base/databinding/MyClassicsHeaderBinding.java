/*
 * Looks up the seven required child views of the my_classics_header resource after it has been
 * inflated into the caller's parent. inflate places the layout's content in that parent and binds
 * the parent, so getRoot hands back the parent rather than a view built by this class. Each lookup
 * in bind assigns id first, so a failure at any step reports the ID that was being searched.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.allarel.dawn.aigc.base.R;

public final class MyClassicsHeaderBinding implements ViewBinding {
  /**
   * Whatever View reached bind; for inflate, that is the parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FrameLayout flAnimation;

  @NonNull
  public final ImageView srlClassicsArrow;

  @NonNull
  public final LinearLayout srlClassicsCenter;

  @NonNull
  public final ImageView srlClassicsProgress;

  @NonNull
  public final TextView srlClassicsTitle;

  @NonNull
  public final TextView srlClassicsUpdate;

  /**
   * Private; called only at the end of bind, once all seven views have been found.
   */
  private MyClassicsHeaderBinding(@NonNull View rootView,
      @NonNull LottieAnimationView animationView, @NonNull FrameLayout flAnimation,
      @NonNull ImageView srlClassicsArrow, @NonNull LinearLayout srlClassicsCenter,
      @NonNull ImageView srlClassicsProgress, @NonNull TextView srlClassicsTitle,
      @NonNull TextView srlClassicsUpdate) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.flAnimation = flAnimation;
    this.srlClassicsArrow = srlClassicsArrow;
    this.srlClassicsCenter = srlClassicsCenter;
    this.srlClassicsProgress = srlClassicsProgress;
    this.srlClassicsTitle = srlClassicsTitle;
    this.srlClassicsUpdate = srlClassicsUpdate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent; this class offers no variant that inflates into a detached view.
   */
  @NonNull
  public static MyClassicsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations alone do not reject null at run time, so a null parent fails here with the
    // message "parent" instead of deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated content to parent and returns parent, which is why the
    // result can be ignored and parent bound directly.
    inflater.inflate(R.layout.my_classics_header, parent);
    return bind(parent);
  }

  @NonNull
  public static MyClassicsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.animation_view;
      // findChildViewById looks only below rootView, so the parent's own ID never satisfies any of
      // these lookups.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.fl_animation;
      FrameLayout flAnimation = ViewBindings.findChildViewById(rootView, id);
      if (flAnimation == null) {
        break missingId;
      }

      id = R.id.srl_classics_arrow;
      ImageView srlClassicsArrow = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsArrow == null) {
        break missingId;
      }

      id = R.id.srl_classics_center;
      LinearLayout srlClassicsCenter = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsCenter == null) {
        break missingId;
      }

      id = R.id.srl_classics_progress;
      ImageView srlClassicsProgress = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsProgress == null) {
        break missingId;
      }

      id = R.id.srl_classics_title;
      TextView srlClassicsTitle = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsTitle == null) {
        break missingId;
      }

      id = R.id.srl_classics_update;
      TextView srlClassicsUpdate = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsUpdate == null) {
        break missingId;
      }

      return new MyClassicsHeaderBinding(rootView, animationView, flAnimation, srlClassicsArrow,
          srlClassicsCenter, srlClassicsProgress, srlClassicsTitle, srlClassicsUpdate);
    }
    // Turns the failing int ID into a resource name such as package:id/srl_classics_title for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
