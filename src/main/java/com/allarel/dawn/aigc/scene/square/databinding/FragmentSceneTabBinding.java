/*
 * Holds typed references to the ten child views of the fragment_scene_tab layout, whose root is a
 * ConstraintLayout. inflate inflates the layout unattached, optionally adds it to a parent, and
 * passes the root to bind. bind looks each child up by id in a fixed order and builds the instance
 * only when every one is found; otherwise it throws naming the first missing id. getRoot returns
 * the root that bind received.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.allarel.dawn.aigc.scene.square.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSceneTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addView;

  @NonNull
  public final FrameLayout dotContainer;

  @NonNull
  public final ImageView ivUserTaskCodeNew;

  /**
   * Lottie animation view; the view under lvUserTask must be of this class or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lvUserTask;

  @NonNull
  public final ImageView rankDotView;

  @NonNull
  public final ImageView rankView;

  /**
   * Typed only as View, so any view class under search_delegate is accepted.
   */
  @NonNull
  public final View searchDelegate;

  @NonNull
  public final ImageView searchView;

  /**
   * The tab layout and viewPager are stored side by side; nothing here connects them, so linking
   * tabs to pages is left to the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSceneTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addView,
      @NonNull FrameLayout dotContainer, @NonNull ImageView ivUserTaskCodeNew,
      @NonNull LottieAnimationView lvUserTask, @NonNull ImageView rankDotView,
      @NonNull ImageView rankView, @NonNull View searchDelegate, @NonNull ImageView searchView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.addView = addView;
    this.dotContainer = dotContainer;
    this.ivUserTaskCodeNew = ivUserTaskCodeNew;
    this.lvUserTask = lvUserTask;
    this.rankDotView = rankDotView;
    this.rankView = rankView;
    this.searchDelegate = searchDelegate;
    this.searchView = searchView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSceneTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSceneTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // which the ConstraintLayout cast in bind needs; a true attachToParent therefore needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_scene_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSceneTabBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // id keeps the last id tried. If rank_dot_view is missing, the fifth check breaks out with id
    // equal to R.id.rank_dot_view, after the four views before it were found.
    missingId: {
      id = R.id.add_view;
      ImageView addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.dot_container;
      FrameLayout dotContainer = ViewBindings.findChildViewById(rootView, id);
      if (dotContainer == null) {
        break missingId;
      }

      id = R.id.ivUserTaskCodeNew;
      ImageView ivUserTaskCodeNew = ViewBindings.findChildViewById(rootView, id);
      if (ivUserTaskCodeNew == null) {
        break missingId;
      }

      id = R.id.lvUserTask;
      LottieAnimationView lvUserTask = ViewBindings.findChildViewById(rootView, id);
      if (lvUserTask == null) {
        break missingId;
      }

      id = R.id.rank_dot_view;
      ImageView rankDotView = ViewBindings.findChildViewById(rootView, id);
      if (rankDotView == null) {
        break missingId;
      }

      id = R.id.rank_view;
      ImageView rankView = ViewBindings.findChildViewById(rootView, id);
      if (rankView == null) {
        break missingId;
      }

      id = R.id.search_delegate;
      View searchDelegate = ViewBindings.findChildViewById(rootView, id);
      if (searchDelegate == null) {
        break missingId;
      }

      id = R.id.search_view;
      ImageView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only with all ten views found; a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new FragmentSceneTabBinding((ConstraintLayout) rootView, addView, dotContainer,
          ivUserTaskCodeNew, lvUserTask, rankDotView, rankView, searchDelegate, searchView,
          tabLayout, viewPager);
    }
    // Resolves the numeric id to its resource name so the exception message can name the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
