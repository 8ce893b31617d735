/*
 * Binds the topic_rank_fragment layout, whose RelativeLayout root holds an app bar with a
 * collapsing toolbar, a tab row, a ViewPager2, header and icon images and a title text. inflate
 * creates the view tree and passes its root to bind. bind looks up twelve children by id in a
 * fixed order and stops at the first one that is absent. Only when all twelve are found does it
 * cast the root and call the private constructor, so a returned binding always has every field
 * non-null. The fields are final and are assigned only there.
 */
package com.allarel.dawn.aigc.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.allarel.dawn.aigc.topic.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class TopicRankFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final CollapsingToolbarLayout collapsToolBar;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View collapseBackground;

  @NonNull
  public final FrameLayout flTab;

  @NonNull
  public final ImageView ivBack;

  /**
   * Its resource id is R.id.ivRankHeader, which is camel case unlike the snake-case ids of the
   * other children. Renaming either side means updating the lookup in bind.
   */
  @NonNull
  public final ImageView ivRankHeader;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView topicTitle;

  @NonNull
  public final ViewPager2 viewpager;

  private TopicRankFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull CollapsingToolbarLayout collapsToolBar,
      @NonNull View collapseBackground, @NonNull FrameLayout flTab, @NonNull ImageView ivBack,
      @NonNull ImageView ivRankHeader, @NonNull RelativeLayout rlTab, @NonNull ImageView search,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView topicTitle,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.collapsToolBar = collapsToolBar;
    this.collapseBackground = collapseBackground;
    this.flTab = flTab;
    this.ivBack = ivBack;
    this.ivRankHeader = ivRankHeader;
    this.rlTab = rlTab;
    this.search = search;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.topicTitle = topicTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicRankFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicRankFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the RelativeLayout root itself, while a
    // non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.topic_rank_fragment, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicRankFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks run top to bottom and each sets id first, so the exception reports only the earliest
    // missing view. For example, if both tab_layout and viewpager are absent, the message names
    // tab_layout, because its check comes before viewpager's.
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.collaps_tool_bar;
      CollapsingToolbarLayout collapsToolBar = ViewBindings.findChildViewById(rootView, id);
      if (collapsToolBar == null) {
        break missingId;
      }

      id = R.id.collapse_background;
      View collapseBackground = ViewBindings.findChildViewById(rootView, id);
      if (collapseBackground == null) {
        break missingId;
      }

      id = R.id.fl_tab;
      FrameLayout flTab = ViewBindings.findChildViewById(rootView, id);
      if (flTab == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivRankHeader;
      ImageView ivRankHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivRankHeader == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topic_title;
      TextView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed, so a root that is not a
      // RelativeLayout shows up as ClassCastException only when every child exists.
      return new TopicRankFragmentBinding((RelativeLayout) rootView, appbarlayout, collapsToolBar,
          collapseBackground, flTab, ivBack, ivRankHeader, rlTab, search, tabLayout, toolbar,
          topicTitle, viewpager);
    }
    // getResourceName returns the full package:type/entry name, which is appended to the fixed
    // prefix to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
