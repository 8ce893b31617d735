/*
 * Holds typed references to the views of the picture-select main layout: a bottom navigation bar,
 * a back image, a tab layout, a top container and a ViewPager2, all under a ConstraintLayout root.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up each child
 * by id and creates the binding only when all five are found. Callers use the public final fields
 * to reach the views and getRoot to place the tree on screen.
 */
package com.allarel.dawn.aigc.picselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.allarel.dawn.aigc.picselect.R;
import com.allarel.dawn.aigc.picselect.lib.widget.BottomNavBarNew;
import com.google.android.material.tabs.TabLayout;

public final class GaiPsFragmentPicSelectMainLayoutBinding implements ViewBinding {
  /**
   * The inflated root itself; bind casts the given view to ConstraintLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavBarNew bottomBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final ViewPager2 viewpager;

  private GaiPsFragmentPicSelectMainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavBarNew bottomBar, @NonNull ImageView ivBack, @NonNull TabLayout tablayout,
      @NonNull ConstraintLayout top, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.ivBack = ivBack;
    this.tablayout = tablayout;
    this.top = top;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static GaiPsFragmentPicSelectMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaiPsFragmentPicSelectMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params for it without
    // attaching; attaching is done by hand afterwards, and when attachToParent is true a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.gai_ps_fragment_pic_select_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first miss: if tablayout is absent but bottomBar
   * and ivBack were found, id holds R.id.tablayout and the exception names that resource.
   */
  @NonNull
  public static GaiPsFragmentPicSelectMainLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomBar;
      BottomNavBarNew bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new GaiPsFragmentPicSelectMainLayoutBinding((ConstraintLayout) rootView, bottomBar,
          ivBack, tablayout, top, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
