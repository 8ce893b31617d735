/*
 * Binds the reward_home_tab_fragment layout, whose root is a StateLayout, to fields for a
 * MyClassFooter, a SmartRefreshLayout, a RecyclerView and the root itself. The inflate overloads
 * inflate the layout and pass the root to bind. bind finds the three children by id in order and
 * throws a NullPointerException naming the first id it cannot find.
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

public final class RewardHomeTabFragmentBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final MyClassFooter footerView;

  @NonNull
  public final SmartRefreshLayout innerRefreshLayout;

  /**
   * Holds the same object that getRoot() returns, so changes through either reference act on one
   * view.
   */
  @NonNull
  public final StateLayout innerStateLayout;

  @NonNull
  public final RecyclerView recyclerview;

  private RewardHomeTabFragmentBinding(@NonNull StateLayout rootView,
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
  public static RewardHomeTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardHomeTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reward_home_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardHomeTabFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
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

      // The root is taken as innerStateLayout with a cast and no id lookup or null check. Unlike
      // the other fields, a wrong root type fails here with ClassCastException rather than through
      // the missing-id path.
      StateLayout innerStateLayout = (StateLayout) rootView;

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new RewardHomeTabFragmentBinding((StateLayout) rootView, footerView, innerRefreshLayout,
          innerStateLayout, recyclerview);
    }
    // Only the three looked-up ids can reach this point. For example, a missing recyclerview
    // yields a message ending in id/recyclerview after footer_view and inner_refresh_layout were
    // both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
