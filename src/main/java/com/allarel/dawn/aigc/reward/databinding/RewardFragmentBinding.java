/*
 * Binds the reward_fragment layout, whose root is a StateLayout, to seventeen public fields. These
 * include two SmartRefreshLayouts, a MyClassFooter, a MyClassicsBlackHeader, three RecyclerViews,
 * two FrameLayout containers, a RewardLabelTableLayout, a LabelTableLayout, a nested StateLayout,
 * two ImageViews, a ConstraintLayout and a plain View. inflate creates the tree and bind resolves
 * each child in a fixed order, stopping at the first missing id with a NullPointerException. The
 * root appears twice, through getRoot and as stateLayout, while innerStateLayout is a separate
 * nested view.
 */
package com.allarel.dawn.aigc.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.utils.MyClassFooter;
import com.allarel.dawn.aigc.base.utils.MyClassicsBlackHeader;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.reward.R;
import com.allarel.dawn.aigc.reward.view.LabelTableLayout;
import com.allarel.dawn.aigc.reward.view.RewardLabelTableLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RewardFragmentBinding implements ViewBinding {
  /**
   * This is the same object as stateLayout; getRoot returns it.
   */
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final MyClassFooter footerView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final SmartRefreshLayout innerRefreshLayout;

  /**
   * A nested StateLayout found by id, distinct from both the root and stateLayout.
   */
  @NonNull
  public final StateLayout innerStateLayout;

  /**
   * labelLayout and tableLayout have different classes, RewardLabelTableLayout and
   * LabelTableLayout, and are found by separate ids, label_layout and table_layout.
   */
  @NonNull
  public final RewardLabelTableLayout labelLayout;

  @NonNull
  public final RecyclerView moreRecycelrview;

  @NonNull
  public final FrameLayout orderContainer;

  @NonNull
  public final RecyclerView orderRecycelrview;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyClassicsBlackHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A ConstraintLayout container, looked up by the reward_top_img id.
   */
  @NonNull
  public final ConstraintLayout rewardTopImg;

  /**
   * This holds the root itself, not a child. bind fills it by casting rootView, so stateLayout and
   * getRoot() are the same object.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final LabelTableLayout tableLayout;

  @NonNull
  public final View vImgMask;

  @NonNull
  public final FrameLayout wordOrderContainer;

  private RewardFragmentBinding(@NonNull StateLayout rootView,
      @NonNull MyClassFooter footerView, @NonNull ImageView imgClose, @NonNull ImageView imgSearch,
      @NonNull SmartRefreshLayout innerRefreshLayout, @NonNull StateLayout innerStateLayout,
      @NonNull RewardLabelTableLayout labelLayout, @NonNull RecyclerView moreRecycelrview,
      @NonNull FrameLayout orderContainer, @NonNull RecyclerView orderRecycelrview,
      @NonNull RecyclerView recyclerView, @NonNull MyClassicsBlackHeader refreshHeader,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout rewardTopImg,
      @NonNull StateLayout stateLayout, @NonNull LabelTableLayout tableLayout,
      @NonNull View vImgMask, @NonNull FrameLayout wordOrderContainer) {
    this.rootView = rootView;
    this.footerView = footerView;
    this.imgClose = imgClose;
    this.imgSearch = imgSearch;
    this.innerRefreshLayout = innerRefreshLayout;
    this.innerStateLayout = innerStateLayout;
    this.labelLayout = labelLayout;
    this.moreRecycelrview = moreRecycelrview;
    this.orderContainer = orderContainer;
    this.orderRecycelrview = orderRecycelrview;
    this.recyclerView = recyclerView;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rewardTopImg = rewardTopImg;
    this.stateLayout = stateLayout;
    this.tableLayout = tableLayout;
    this.vImgMask = vImgMask;
    this.wordOrderContainer = wordOrderContainer;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so parent only supplies layout params, then attached when
    // asked. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.reward_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order from footer_view to word_order_container. The first null breaks
    // out with id naming that view, so later views are not searched.
    missingId: {
      id = R.id.footer_view;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. That is why the root StateLayout is taken by cast below instead.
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
      // The assigned type is checked only by the implicit cast. A view with this id of another
      // class throws ClassCastException, not the missing-view error.
      SmartRefreshLayout innerRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerRefreshLayout == null) {
        break missingId;
      }

      id = R.id.inner_state_layout;
      StateLayout innerStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerStateLayout == null) {
        break missingId;
      }

      id = R.id.label_layout;
      RewardLabelTableLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.more_recycelrview;
      RecyclerView moreRecycelrview = ViewBindings.findChildViewById(rootView, id);
      if (moreRecycelrview == null) {
        break missingId;
      }

      id = R.id.order_container;
      FrameLayout orderContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderContainer == null) {
        break missingId;
      }

      id = R.id.order_recycelrview;
      RecyclerView orderRecycelrview = ViewBindings.findChildViewById(rootView, id);
      if (orderRecycelrview == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // The root needs no null check, because bind's argument is already that view. Casting it
      // fails with ClassCastException if the layout's root is not a StateLayout. Sitting between
      // lookups, it does not change which id is reported.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.table_layout;
      LabelTableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.v_img_mask;
      View vImgMask = ViewBindings.findChildViewById(rootView, id);
      if (vImgMask == null) {
        break missingId;
      }

      id = R.id.word_order_container;
      FrameLayout wordOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (wordOrderContainer == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding's root and once as stateLayout, so both
      // fields end up on the same StateLayout.
      return new RewardFragmentBinding((StateLayout) rootView, footerView, imgClose, imgSearch,
          innerRefreshLayout, innerStateLayout, labelLayout, moreRecycelrview, orderContainer,
          orderRecycelrview, recyclerView, refreshHeader, refreshLayout, rewardTopImg, stateLayout,
          tableLayout, vImgMask, wordOrderContainer);
    }
    // Suppose table_layout is missing: every earlier lookup and the root cast have succeeded, id
    // is R.id.table_layout, and the message ends with package:id/table_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
