/*
 * Binds the fragment_history_list layout, rooted in a StateLayout, to fields for its
 * RecyclerViewAtViewPager2 and its SmartRefreshLayout. inflate builds the tree and hands the root
 * to bind. bind requires recycler_view and smart_resfresh_layout among the root's children and
 * throws, naming whichever is missing first.
 */
package com.allarel.dawn.aigc.aiedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aiedit.R;
import com.allarel.dawn.aigc.base.widget.RecyclerViewAtViewPager2;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHistoryListBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final RecyclerViewAtViewPager2 recyclerView;

  /**
   * Refers to the same object as rootView, so slAll and getRoot() are interchangeable. It is never
   * looked up by id and so can never be reported missing.
   */
  @NonNull
  public final StateLayout slAll;

  @NonNull
  public final SmartRefreshLayout smartResfreshLayout;

  private FragmentHistoryListBinding(@NonNull StateLayout rootView,
      @NonNull RecyclerViewAtViewPager2 recyclerView, @NonNull StateLayout slAll,
      @NonNull SmartRefreshLayout smartResfreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.slAll = slAll;
    this.smartResfreshLayout = smartResfreshLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens by hand below, so bind always
    // receives the StateLayout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerViewAtViewPager2 recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken from the root rather than looked up. The cast throws ClassCastException when the
      // root is not a StateLayout, and does so before smart_resfresh_layout is checked.
      StateLayout slAll = (StateLayout) rootView;

      id = R.id.smart_resfresh_layout;
      SmartRefreshLayout smartResfreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartResfreshLayout == null) {
        break missingId;
      }

      return new FragmentHistoryListBinding((StateLayout) rootView, recyclerView, slAll,
          smartResfreshLayout);
    }
    // If recycler_view is absent, the message names it and smart_resfresh_layout is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
