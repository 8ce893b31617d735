/*
 * Binds the fragment_web layout to typed view references. It follows the same flow as the activity
 * binding: inflate creates the tree, then bind finds each required child by id, and a single
 * missing child aborts the whole binding. The root and the thirteen public view fields are final
 * and set once by the private constructor. A fragment can either inflate into a container or bind
 * to a root view it already has.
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

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final View bottomBar;

  /**
   * Not a child lookup: bind assigns the root view itself here, so this field and getRoot return
   * the same object.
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
   * Only bind calls this, and only after every required view was found.
   */
  private FragmentWebBinding(@NonNull RelativeLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent only supplies the root's layout params, and
    // attaching happens below if requested.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads finish in bind, so they apply the same checks as a direct call to
    // bind.
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.animation_view;
      // A view with this id but of another class throws ClassCastException at this assignment, not
      // the missing-view exception.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // Casting the root cannot trigger a break out of the block, but a root of another type
      // throws ClassCastException here.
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

      // Only reached once all twelve ids have been found.
      return new FragmentWebBinding((RelativeLayout) rootView, animationView, bottomBar, container,
          errorView, headContainer, ivBack, ivClose, rightIcon, rightIconTxt, teTip, tvTitle,
          webContent, webLoading);
    }
    // Because the block exits at the first failure, id is the earliest missing view in lookup
    // order, turned into a resource name such as "package:id/webContent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
