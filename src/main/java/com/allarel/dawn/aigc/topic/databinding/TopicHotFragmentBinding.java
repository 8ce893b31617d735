/*
 * Holds typed references to the views of the topic_hot_fragment layout so callers do not repeat id
 * lookups. Both inflate overloads build the layout and hand its root to bind. bind finds the
 * recycler view and the refresh layout by id and reuses the root itself as a StateLayout, and only
 * then does it call the private constructor, so every public field is set once and is non-null. A
 * missing child makes bind throw rather than return a partial binding.
 */
package com.allarel.dawn.aigc.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.RecyclerViewAtViewPager2;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.topic.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TopicHotFragmentBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final RecyclerViewAtViewPager2 recyclerView;

  /**
   * Holds the same StateLayout instance as rootView, cast in bind, so slAll and getRoot() return
   * one object.
   */
  @NonNull
  public final StateLayout slAll;

  @NonNull
  public final SmartRefreshLayout smartResfreshLayout;

  private TopicHotFragmentBinding(@NonNull StateLayout rootView,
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
  public static TopicHotFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicHotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent. A non-null parent still supplies layout params, and attaching is done by hand on
    // the next line.
    View root = inflater.inflate(R.layout.topic_hot_fragment, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicHotFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup sets id before it runs, so a break leaves id holding the first missing view. For
    // example, if recycler_view is found and smart_resfresh_layout is absent, the message names
    // smart_resfresh_layout.
    missingId: {
      id = R.id.recycler_view;
      RecyclerViewAtViewPager2 recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root doubles as slAll. If the layout's root is not a StateLayout, this cast throws
      // ClassCastException instead of the missing-view error.
      StateLayout slAll = (StateLayout) rootView;

      id = R.id.smart_resfresh_layout;
      SmartRefreshLayout smartResfreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartResfreshLayout == null) {
        break missingId;
      }

      return new TopicHotFragmentBinding((StateLayout) rootView, recyclerView, slAll,
          smartResfreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
