/*
 * Binds the views of the recommend tab fragment layout to typed fields along an inflate-then-bind
 * path. inflate produces the root, and bind looks up three required children, then either
 * constructs the binding or throws on the first missing one. The root StateLayout serves both as
 * getRoot and as innerStateLayout, so those refer to the same object.
 */
package com.allarel.dawn.aigc.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.utils.MyClassFooter;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.reward.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RewardRecommendTabFragmentBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final MyClassFooter footerView;

  @NonNull
  public final SmartRefreshLayout innerRefreshLayout;

  /**
   * Same instance as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final StateLayout innerStateLayout;

  @NonNull
  public final RecyclerView recyclerview;

  private RewardRecommendTabFragmentBinding(@NonNull StateLayout rootView,
      @NonNull MyClassFooter footerView, @NonNull SmartRefreshLayout innerRefreshLayout,
      @NonNull StateLayout innerStateLayout, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.footerView = footerView;
    this.innerRefreshLayout = innerRefreshLayout;
    this.innerStateLayout = innerStateLayout;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardRecommendTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardRecommendTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflated root is returned; when attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.reward_recommend_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardRecommendTabFragmentBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id set to that view, skipping construction and reaching the
    // exception; footerView is checked first, then innerRefreshLayout, then recyclerview.
    missingId: {
      id = R.id.footer_view;
      MyClassFooter footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.inner_refresh_layout;
      SmartRefreshLayout innerRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerRefreshLayout == null) {
        break missingId;
      }

      // Taken from the root by cast, since findChildViewById looks only among descendants; a root
      // of another type throws ClassCastException.
      StateLayout innerStateLayout = (StateLayout) rootView;

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new RewardRecommendTabFragmentBinding((StateLayout) rootView, footerView,
          innerRefreshLayout, innerStateLayout, recyclerview);
    }
    // Resolves id to its resource name so the message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
