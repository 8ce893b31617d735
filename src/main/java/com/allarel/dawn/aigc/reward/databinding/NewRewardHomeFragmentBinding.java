/*
 * Binds the views of the new_reward_home_fragment layout, a tree rooted at a StateLayout, to typed
 * final fields so callers avoid repeated lookups. The inflate overloads build the tree with a
 * LayoutInflater and hand it to bind. bind looks up every required child by id in a fixed order
 * and fails with a NullPointerException naming the first absent id. If all are found, bind passes
 * them to the private constructor, and the jingang include is wrapped in its own nested binding.
 * Instances hold no state beyond these view references.
 */
package com.allarel.dawn.aigc.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.utils.MyClassicsBlackHeader;
import com.allarel.dawn.aigc.base.viewpager.NoSlideViewPager;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.reward.R;
import com.allarel.dawn.aigc.reward.view.HomeLabelTableLayout;
import com.allarel.dawn.aigc.reward.view.ImageIndicator;
import com.allarel.dawn.aigc.reward.view.RewardBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every public field is final and set once in the private constructor, so a binding can only be
 * obtained through inflate or bind.
 */
public final class NewRewardHomeFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind passes the cast root for both this and
   * stateLayout, so the two are the same object.
   */
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RewardBanner banner;

  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final ConstraintLayout bottomImg1;

  @NonNull
  public final ConstraintLayout bottomImg2;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView gaiRewardLogo;

  @NonNull
  public final View gaiRewardSearch;

  @NonNull
  public final RelativeLayout gaiRewardTopContainer;

  @NonNull
  public final ImageView imgDescribe;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgTopBg;

  @NonNull
  public final ImageIndicator indicator;

  /**
   * Unlike its siblings this field is a nested binding, not a View; it wraps the view found under
   * R.id.jingang.
   */
  @NonNull
  public final RewardJinGangLayoutBinding jingang;

  @NonNull
  public final RelativeLayout newGaiTopBanner;

  @NonNull
  public final ImageView newRewardImgTopBg;

  @NonNull
  public final MyClassicsBlackHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Not looked up by id: bind fills it by casting the root, so it always equals getRoot().
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final HomeLabelTableLayout tableLayout;

  @NonNull
  public final RelativeLayout tagsContainer;

  @NonNull
  public final ConstraintLayout topBanner;

  @NonNull
  public final RelativeLayout totalContainer;

  @NonNull
  public final ConstraintLayout vHook1;

  @NonNull
  public final ConstraintLayout vHook2;

  @NonNull
  public final View vTabMask;

  @NonNull
  public final View vTopSpace;

  @NonNull
  public final NoSlideViewPager viewpager;

  /**
   * Arguments arrive in the order bind passes them. Several share a type (ConstraintLayout,
   * RelativeLayout, ImageView, View), so a reordered parameter list would still compile but would
   * swap views.
   */
  private NewRewardHomeFragmentBinding(@NonNull StateLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RewardBanner banner, @NonNull ConstraintLayout bannerContainer,
      @NonNull ConstraintLayout bottomImg1, @NonNull ConstraintLayout bottomImg2,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView gaiRewardLogo,
      @NonNull View gaiRewardSearch, @NonNull RelativeLayout gaiRewardTopContainer,
      @NonNull ImageView imgDescribe, @NonNull ImageView imgSearch, @NonNull ImageView imgTopBg,
      @NonNull ImageIndicator indicator, @NonNull RewardJinGangLayoutBinding jingang,
      @NonNull RelativeLayout newGaiTopBanner, @NonNull ImageView newRewardImgTopBg,
      @NonNull MyClassicsBlackHeader refreshHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout stateLayout, @NonNull HomeLabelTableLayout tableLayout,
      @NonNull RelativeLayout tagsContainer, @NonNull ConstraintLayout topBanner,
      @NonNull RelativeLayout totalContainer, @NonNull ConstraintLayout vHook1,
      @NonNull ConstraintLayout vHook2, @NonNull View vTabMask, @NonNull View vTopSpace,
      @NonNull NoSlideViewPager viewpager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.banner = banner;
    this.bannerContainer = bannerContainer;
    this.bottomImg1 = bottomImg1;
    this.bottomImg2 = bottomImg2;
    this.coordinatorLayout = coordinatorLayout;
    this.gaiRewardLogo = gaiRewardLogo;
    this.gaiRewardSearch = gaiRewardSearch;
    this.gaiRewardTopContainer = gaiRewardTopContainer;
    this.imgDescribe = imgDescribe;
    this.imgSearch = imgSearch;
    this.imgTopBg = imgTopBg;
    this.indicator = indicator;
    this.jingang = jingang;
    this.newGaiTopBanner = newGaiTopBanner;
    this.newRewardImgTopBg = newRewardImgTopBg;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.tableLayout = tableLayout;
    this.tagsContainer = tagsContainer;
    this.topBanner = topBanner;
    this.totalContainer = totalContainer;
    this.vHook1 = vHook1;
    this.vHook2 = vHook2;
    this.vTabMask = vTabMask;
    this.vTopSpace = vTopSpace;
    this.viewpager = viewpager;
  }

  /**
   * Narrows the ViewBinding return type to StateLayout so callers get the concrete class without a
   * cast.
   */
  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with a null parent the root gets no layout params from a container,
   * and nothing is attached.
   */
  @NonNull
  public static NewRewardHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRewardHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and the returned view is the layout root rather than the parent; attachment happens below
    // through addView.
    View root = inflater.inflate(R.layout.new_reward_home_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout. rootView must be a StateLayout, or a
   * ClassCastException is thrown when the lookups reach stateLayout.
   */
  @NonNull
  public static NewRewardHomeFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the first missing view for the error below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below; the body
    // otherwise ends by returning, so control that leaves the block always means a view was
    // missing.
    missingId: {
      // id is assigned before each lookup so that a break leaves it naming the failed view. For
      // example, if appBar is found but R.id.banner is not, id equals R.id.banner and the message
      // ends with a name such as "<package>:id/banner".
      id = R.id.appBar;
      // findChildViewById searches the children of rootView and their descendants, returning null
      // when none has the id. Because lookups run in this order, only the first of several missing
      // views is reported.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner;
      RewardBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_container;
      ConstraintLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bottom_img1;
      ConstraintLayout bottomImg1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomImg1 == null) {
        break missingId;
      }

      id = R.id.bottom_img2;
      ConstraintLayout bottomImg2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomImg2 == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.gai_reward_logo;
      ImageView gaiRewardLogo = ViewBindings.findChildViewById(rootView, id);
      if (gaiRewardLogo == null) {
        break missingId;
      }

      id = R.id.gai_reward_search;
      View gaiRewardSearch = ViewBindings.findChildViewById(rootView, id);
      if (gaiRewardSearch == null) {
        break missingId;
      }

      id = R.id.gai_reward_top_container;
      RelativeLayout gaiRewardTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (gaiRewardTopContainer == null) {
        break missingId;
      }

      id = R.id.img_describe;
      ImageView imgDescribe = ViewBindings.findChildViewById(rootView, id);
      if (imgDescribe == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.img_top_bg;
      ImageView imgTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBg == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.jingang;
      // Looked up as a plain View because typed access to it comes from the nested binding built
      // next.
      View jingang = ViewBindings.findChildViewById(rootView, id);
      if (jingang == null) {
        break missingId;
      }
      // Wraps the found view in a RewardJinGangLayoutBinding, which is what the jingang field
      // holds.
      RewardJinGangLayoutBinding binding_jingang = RewardJinGangLayoutBinding.bind(jingang);

      id = R.id.new_gai_top_banner;
      RelativeLayout newGaiTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (newGaiTopBanner == null) {
        break missingId;
      }

      id = R.id.new_reward_img_top_bg;
      ImageView newRewardImgTopBg = ViewBindings.findChildViewById(rootView, id);
      if (newRewardImgTopBg == null) {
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

      // No id check here, because the root itself is the state layout. A root of another type
      // fails at this cast with ClassCastException rather than the missing-view error.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.table_layout;
      HomeLabelTableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tags_container;
      RelativeLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.top_banner;
      ConstraintLayout topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.total_container;
      RelativeLayout totalContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalContainer == null) {
        break missingId;
      }

      id = R.id.v_hook1;
      ConstraintLayout vHook1 = ViewBindings.findChildViewById(rootView, id);
      if (vHook1 == null) {
        break missingId;
      }

      id = R.id.v_hook2;
      ConstraintLayout vHook2 = ViewBindings.findChildViewById(rootView, id);
      if (vHook2 == null) {
        break missingId;
      }

      id = R.id.v_tab_mask;
      View vTabMask = ViewBindings.findChildViewById(rootView, id);
      if (vTabMask == null) {
        break missingId;
      }

      id = R.id.v_top_space;
      View vTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (vTopSpace == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoSlideViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and stateLayout end up as the
      // same object.
      return new NewRewardHomeFragmentBinding((StateLayout) rootView, appBar, banner, bannerContainer,
          bottomImg1, bottomImg2, coordinatorLayout, gaiRewardLogo, gaiRewardSearch,
          gaiRewardTopContainer, imgDescribe, imgSearch, imgTopBg, indicator, binding_jingang,
          newGaiTopBanner, newRewardImgTopBg, refreshHeader, refreshLayout, stateLayout, tableLayout,
          tagsContainer, topBanner, totalContainer, vHook1, vHook2, vTabMask, vTopSpace, viewpager);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form for a readable
    // message; it throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never yields a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
