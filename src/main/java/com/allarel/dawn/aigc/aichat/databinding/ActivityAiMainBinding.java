/*
 * Connects a layout whose top view is a RelativeLayout to code. inflate builds the view tree and
 * passes it to bind, which finds the four required children by id and stores them as final fields.
 * If one is missing, bind throws with the resource name of the first such view. The result keeps
 * fixed references to those views plus the root returned by getRoot.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.allarel.dawn.aigc.aichat.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAiMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalScrollView bottomTabLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout tabParent;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, reached only from bind after each view has been found.
   */
  private ActivityAiMainBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView bottomTabLayout, @NonNull TabLayout tabLayout,
      @NonNull FrameLayout tabParent, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.bottomTabLayout = bottomTabLayout;
    this.tabLayout = tabLayout;
    this.tabParent = tabParent;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller must attach
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that inflate returns the layout's top view rather than the parent. A
    // given parent still shapes the root's layout params, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ai_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiMainBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // A failed lookup breaks here with id still holding the absent view's id. For example, id is
    // R.id.tabParent if bottomTabLayout and tabLayout were found but tabParent was not.
    missingId: {
      id = R.id.bottomTabLayout;
      HorizontalScrollView bottomTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabParent;
      FrameLayout tabParent = ViewBindings.findChildViewById(rootView, id);
      if (tabParent == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all four lookups; any other root type throws
      // ClassCastException.
      return new ActivityAiMainBinding((RelativeLayout) rootView, bottomTabLayout, tabLayout,
          tabParent, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
