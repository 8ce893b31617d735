/*
 * Binds the activity_web layout to typed view references. inflate builds the view tree from that
 * layout and hands its root to bind, which looks up each required child by id and stops at the
 * first one that is absent. The resulting object holds the root plus thirteen public final view
 * references, fixed for its lifetime. Callers can either inflate a new tree or bind a tree that
 * already exists; both paths end in the same lookups.
 */
package com.allarel.dawn.aigc.web.databinding;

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
import com.allarel.dawn.aigc.base.widget.ErrorView;
import com.allarel.dawn.aigc.web.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final View bottomBar;

  /**
   * Same object as the root; bind takes it from the root view itself rather than from a child id.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RelativeLayout headContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView rightIconTxt;

  @NonNull
  public final TextView teTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout webContent;

  @NonNull
  public final FrameLayout webLoading;

  /**
   * Private, and called only from bind after every lookup has succeeded, so no field is ever left
   * null.
   */
  private ActivityWebBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull View bottomBar,
      @NonNull RelativeLayout container, @NonNull ErrorView errorView,
      @NonNull RelativeLayout headContainer, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull ImageView rightIcon, @NonNull TextView rightIconTxt, @NonNull TextView teTip,
      @NonNull TextView tvTitle, @NonNull FrameLayout webContent, @NonNull FrameLayout webLoading) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.bottomBar = bottomBar;
    this.container = container;
    this.errorView = errorView;
    this.headContainer = headContainer;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.rightIcon = rightIcon;
    this.rightIconTxt = rightIconTxt;
    this.teTip = teTip;
    this.tvTitle = tvTitle;
    this.webContent = webContent;
    this.webLoading = webLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that the container field holds.
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can use it to build the
    // root's layout params while attaching is left to the step below.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    // A true flag needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.animation_view;
      // The result type is inferred from the assignment, so a view that has this id but a
      // different class fails here with ClassCastException rather than with the missing-view
      // error.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // No lookup happens here, so this step never breaks out; a root that is not a RelativeLayout
      // throws ClassCastException instead.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.head_container;
      RelativeLayout headContainer = ViewBindings.findChildViewById(rootView, id);
      if (headContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.rightIconTxt;
      TextView rightIconTxt = ViewBindings.findChildViewById(rootView, id);
      if (rightIconTxt == null) {
        break missingId;
      }

      id = R.id.te_tip;
      TextView teTip = ViewBindings.findChildViewById(rootView, id);
      if (teTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webContent;
      FrameLayout webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      id = R.id.webLoading;
      FrameLayout webLoading = ViewBindings.findChildViewById(rootView, id);
      if (webLoading == null) {
        break missingId;
      }

      // Reached only when all twelve child lookups returned a view.
      return new ActivityWebBinding((RelativeLayout) rootView, animationView, bottomBar, container,
          errorView, headContainer, ivBack, ivClose, rightIcon, rightIconTxt, teTip, tvTitle,
          webContent, webLoading);
    }
    // id still holds the first missing id in lookup order; for example, if both iv_back and
    // tvTitle are absent, the message names iv_back, in getResourceName's "package:id/iv_back"
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
