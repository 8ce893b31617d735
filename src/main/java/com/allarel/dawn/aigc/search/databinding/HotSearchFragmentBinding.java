/*
 * Binds hot_search_fragment, a StateLayout root that holds a footer, a FooterRecyclerView and a
 * SmartRefreshLayout. bind looks up footer_view, recyclerView and smart_refresh_layout in that
 * order and throws a NullPointerException naming the first missing id. The root is exposed twice,
 * through getRoot and through the stateLayout field.
 */
package com.allarel.dawn.aigc.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.utils.MyClassFooter;
import com.allarel.dawn.aigc.base.widget.FooterRecyclerView;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.search.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HotSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final MyClassFooter footerView;

  @NonNull
  public final FooterRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  private HotSearchFragmentBinding(@NonNull StateLayout rootView,
      @NonNull MyClassFooter footerView, @NonNull FooterRecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.footerView = footerView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hot_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotSearchFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footer_view;
      MyClassFooter footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The id recyclerView is also looked up by PictureSearchFragmentBinding. Ids with the same
      // name share one R constant across layouts, so the same constant serves both.
      id = R.id.recyclerView;
      FooterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // stateLayout is the root itself rather than a looked-up child, so it needs no id check and
      // always equals rootView.
      StateLayout stateLayout = (StateLayout) rootView;

      return new HotSearchFragmentBinding((StateLayout) rootView, footerView, recyclerView,
          smartRefreshLayout, stateLayout);
    }
    // Only the three lookups above can lead here. A wrong root type throws ClassCastException at
    // the cast instead of leaving the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
