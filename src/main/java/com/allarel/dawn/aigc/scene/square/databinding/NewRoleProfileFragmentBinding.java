/*
 * Holds direct references to the views of the new_role_profile_fragment layout, so callers can
 * reach them without repeated lookups. Both inflate overloads create the layout and hand its root
 * to bind. bind can also be called on a root that was inflated elsewhere. It finds each required
 * child by id in a fixed order and passes them all to the private constructor. Every field is
 * final and set once, and getRoot returns the outer StateLayout, which is also exposed as slAll.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.HeartFillView;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.scene.square.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class NewRoleProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final FrameLayout bottomFramelayout;

  @NonNull
  public final ConstraintLayout bottomFuncLayout;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final CollapsingToolbarLayout collapsToolBar;

  @NonNull
  public final FrameLayout flPay;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final HeartFillView intimacyView;

  @NonNull
  public final ImageView ivCreateStory;

  @NonNull
  public final ImageView moreView;

  @NonNull
  public final RelativeLayout pinBar;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is always the
   * object getRoot() returns.
   */
  @NonNull
  public final StateLayout slAll;

  @NonNull
  public final TextView startStoryBtn;

  @NonNull
  public final TextView tePayPrice;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ShapeableImageView topAvatar;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final LinearLayout topUserContainer;

  @NonNull
  public final TextView tvTopFollow;

  @NonNull
  public final TextView tvTopName;

  @NonNull
  public final View vToolbarBg;

  /**
   * Private so that instances come only from bind, which has null-checked every looked-up view
   * before calling. The arguments line up one to one with the fields.
   */
  private NewRoleProfileFragmentBinding(@NonNull StateLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull FrameLayout bottomFramelayout,
      @NonNull ConstraintLayout bottomFuncLayout, @NonNull ImageView closeView,
      @NonNull CollapsingToolbarLayout collapsToolBar, @NonNull FrameLayout flPay,
      @NonNull View headerBackground, @NonNull ImageView imgShare,
      @NonNull HeartFillView intimacyView, @NonNull ImageView ivCreateStory,
      @NonNull ImageView moreView, @NonNull RelativeLayout pinBar, @NonNull StateLayout slAll,
      @NonNull TextView startStoryBtn, @NonNull TextView tePayPrice, @NonNull Toolbar toolbar,
      @NonNull ShapeableImageView topAvatar, @NonNull RelativeLayout topContainer,
      @NonNull LinearLayout topUserContainer, @NonNull TextView tvTopFollow,
      @NonNull TextView tvTopName, @NonNull View vToolbarBg) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.bottomFramelayout = bottomFramelayout;
    this.bottomFuncLayout = bottomFuncLayout;
    this.closeView = closeView;
    this.collapsToolBar = collapsToolBar;
    this.flPay = flPay;
    this.headerBackground = headerBackground;
    this.imgShare = imgShare;
    this.intimacyView = intimacyView;
    this.ivCreateStory = ivCreateStory;
    this.moreView = moreView;
    this.pinBar = pinBar;
    this.slAll = slAll;
    this.startStoryBtn = startStoryBtn;
    this.tePayPrice = tePayPrice;
    this.toolbar = toolbar;
    this.topAvatar = topAvatar;
    this.topContainer = topContainer;
    this.topUserContainer = topUserContainer;
    this.tvTopFollow = tvTopFollow;
    this.tvTopName = tvTopName;
    this.vToolbarBg = vToolbarBg;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewRoleProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root stays detached and the caller
    // must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRoleProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is left to the
    // addView below, because inflate returns the parent rather than the inflated root when it
    // attaches, and bind needs the root.
    View root = inflater.inflate(R.layout.new_role_profile_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRoleProfileFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the earliest
      // one. For example, if both close_view and toolbar are absent, the message reports
      // close_view.
      id = R.id.appbarlayout;
      // findChildViewById searches below rootView and returns null when the id is absent. The null
      // check turns that into a jump to the error path after the block.
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.bottom_framelayout;
      FrameLayout bottomFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomFramelayout == null) {
        break missingId;
      }

      id = R.id.bottomFuncLayout;
      ConstraintLayout bottomFuncLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomFuncLayout == null) {
        break missingId;
      }

      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.collaps_tool_bar;
      CollapsingToolbarLayout collapsToolBar = ViewBindings.findChildViewById(rootView, id);
      if (collapsToolBar == null) {
        break missingId;
      }

      id = R.id.flPay;
      FrameLayout flPay = ViewBindings.findChildViewById(rootView, id);
      if (flPay == null) {
        break missingId;
      }

      id = R.id.header_background;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.intimacy_view;
      HeartFillView intimacyView = ViewBindings.findChildViewById(rootView, id);
      if (intimacyView == null) {
        break missingId;
      }

      id = R.id.ivCreateStory;
      ImageView ivCreateStory = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateStory == null) {
        break missingId;
      }

      id = R.id.more_view;
      ImageView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.pin_bar;
      RelativeLayout pinBar = ViewBindings.findChildViewById(rootView, id);
      if (pinBar == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a StateLayout fails here
      // with ClassCastException instead of the missing-view error.
      StateLayout slAll = (StateLayout) rootView;

      id = R.id.start_story_btn;
      TextView startStoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (startStoryBtn == null) {
        break missingId;
      }

      id = R.id.tePayPrice;
      TextView tePayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tePayPrice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_avatar;
      ShapeableImageView topAvatar = ViewBindings.findChildViewById(rootView, id);
      if (topAvatar == null) {
        break missingId;
      }

      id = R.id.top_container;
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.top_user_container;
      LinearLayout topUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (topUserContainer == null) {
        break missingId;
      }

      id = R.id.tv_top_follow;
      TextView tvTopFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvTopFollow == null) {
        break missingId;
      }

      id = R.id.tv_top_name;
      TextView tvTopName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopName == null) {
        break missingId;
      }

      id = R.id.v_toolbar_bg;
      View vToolbarBg = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarBg == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups found a view. rootView is passed twice: once as
      // the private root and once as slAll.
      return new NewRoleProfileFragmentBinding((StateLayout) rootView, appbarlayout,
          bottomFramelayout, bottomFuncLayout, closeView, collapsToolBar, flPay, headerBackground,
          imgShare, intimacyView, ivCreateStory, moreView, pinBar, slAll, startStoryBtn, tePayPrice,
          toolbar, topAvatar, topContainer, topUserContainer, tvTopFollow, tvTopName, vToolbarBg);
    }
    // Runs only after a break. id still holds the value assigned just before the failing lookup,
    // and getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with NullPointerException here means a layout without a required view is caught at
    // bind time, not on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
