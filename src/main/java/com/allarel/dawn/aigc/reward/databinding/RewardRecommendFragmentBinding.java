/*
 * Binds the views of the reward recommend fragment layout to typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload produces a root view and hands it to
 * bind. bind looks up each required child, fails on the first one that is absent, and otherwise
 * passes them all to the private constructor. The root is a StateLayout that is exposed through
 * both getRoot and the stateLayout field, so both return the same object. The binding only holds
 * references, and none of them changes after construction.
 */
package com.allarel.dawn.aigc.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.utils.MyClassFooter;
import com.allarel.dawn.aigc.base.utils.MyClassicsBlackHeader;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.reward.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RewardRecommendFragmentBinding implements ViewBinding {
  /**
   * The inflated layout root; getRoot returns it, and the stateLayout field refers to this same
   * instance.
   */
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MyClassFooter footerView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final SmartRefreshLayout innerRefreshLayout;

  /**
   * A child StateLayout found by id, unlike stateLayout, which is the root itself.
   */
  @NonNull
  public final StateLayout innerStateLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final MyClassicsBlackHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout rewardTopImg;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final View vImgMask;

  /**
   * Private so that instances come only from bind, which guarantees every argument is a non-null
   * view from the same hierarchy.
   */
  private RewardRecommendFragmentBinding(@NonNull StateLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull MyClassFooter footerView,
      @NonNull ImageView imgClose, @NonNull ImageView imgSearch,
      @NonNull SmartRefreshLayout innerRefreshLayout, @NonNull StateLayout innerStateLayout,
      @NonNull RecyclerView recyclerview, @NonNull MyClassicsBlackHeader refreshHeader,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout rewardTopImg,
      @NonNull StateLayout stateLayout, @NonNull View vImgMask) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.footerView = footerView;
    this.imgClose = imgClose;
    this.imgSearch = imgSearch;
    this.innerRefreshLayout = innerRefreshLayout;
    this.innerStateLayout = innerStateLayout;
    this.recyclerview = recyclerview;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rewardTopImg = rewardTopImg;
    this.stateLayout = stateLayout;
    this.vImgMask = vImgMask;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-supplied layout params from the XML and
   * is not attached anywhere.
   */
  @NonNull
  public static RewardRecommendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardRecommendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment, so the root view itself comes back rather than
    // the parent; attaching is done by hand below. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.reward_recommend_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required child that findChildViewById cannot
   * find. The checks run in the order below, so if two views are absent only the earlier one is
   * reported.
   */
  @NonNull
  public static RewardRecommendFragmentBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Any break out of this labeled block skips the return and falls through to the exception,
    // with id still holding the failed lookup.
    missingId: {
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.footer_view;
      MyClassFooter footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.inner_refresh_layout;
      SmartRefreshLayout innerRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerRefreshLayout == null) {
        break missingId;
      }

      id = R.id.inner_state_layout;
      StateLayout innerStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerStateLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      MyClassicsBlackHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.reward_top_img;
      ConstraintLayout rewardTopImg = ViewBindings.findChildViewById(rootView, id);
      if (rewardTopImg == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches below the root
      // view; a root that is not a StateLayout throws ClassCastException here.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.v_img_mask;
      View vImgMask = ViewBindings.findChildViewById(rootView, id);
      if (vImgMask == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, once as rootView and
      // once as stateLayout.
      return new RewardRecommendFragmentBinding((StateLayout) rootView, coordinatorLayout,
          footerView, imgClose, imgSearch, innerRefreshLayout, innerStateLayout, recyclerview,
          refreshHeader, refreshLayout, rewardTopImg, stateLayout, vImgMask);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
