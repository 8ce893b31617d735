/*
 * Wraps the new_follow_fragment layout. The StateLayout root holds two refresh setups: a main
 * refresh layout with its header, footer and list, and an empty-state refresh layout with its own
 * header and list. The inflate overloads inflate the layout, attach it only when asked, and pass
 * it to bind. bind resolves the eight descendants in a fixed order and throws NullPointerException
 * naming the first one that is missing. The root is exposed both through getRoot and as the state
 * field, which are the same object.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.utils.MyClassFooter;
import com.allarel.dawn.aigc.base.utils.MyClassicsBlackHeader;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.scene.square.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class NewFollowFragmentBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final MyClassicsBlackHeader emptyRefreshHeader;

  @NonNull
  public final SmartRefreshLayout emptyRefreshLayout;

  @NonNull
  public final MyClassFooter footerView;

  @NonNull
  public final RecyclerView noDataRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyClassicsBlackHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout state;

  private NewFollowFragmentBinding(@NonNull StateLayout rootView,
      @NonNull RelativeLayout emptyLayout, @NonNull MyClassicsBlackHeader emptyRefreshHeader,
      @NonNull SmartRefreshLayout emptyRefreshLayout, @NonNull MyClassFooter footerView,
      @NonNull RecyclerView noDataRecyclerView, @NonNull RecyclerView recyclerView,
      @NonNull MyClassicsBlackHeader refreshHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout state) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyRefreshHeader = emptyRefreshHeader;
    this.emptyRefreshLayout = emptyRefreshLayout;
    this.footerView = footerView;
    this.noDataRecyclerView = noDataRecyclerView;
    this.recyclerView = recyclerView;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.state = state;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFollowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFollowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root its layout parameters without attaching it; addView below
    // attaches only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.new_follow_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFollowFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each search, breaking out leaves it on the failed lookup. For
    // example, if both refresh headers are missing, the error names empty_refresh_header, since it
    // is checked first.
    missingId: {
      id = R.id.empty_layout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_refresh_header;
      MyClassicsBlackHeader emptyRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (emptyRefreshHeader == null) {
        break missingId;
      }

      id = R.id.empty_refresh_layout;
      SmartRefreshLayout emptyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyRefreshLayout == null) {
        break missingId;
      }

      id = R.id.footer_view;
      MyClassFooter footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // noDataRecyclerView and recyclerView are separate lists with distinct ids. The first serves
      // the empty-state area and the second the main refresh layout, so each needs its own lookup.
      id = R.id.no_data_recycler_view;
      RecyclerView noDataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (noDataRecyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // The root is cast only after all eight children are found, because the child lookups never
      // match rootView itself. A root that is not a StateLayout throws ClassCastException here.
      StateLayout state = (StateLayout) rootView;

      return new NewFollowFragmentBinding((StateLayout) rootView, emptyLayout, emptyRefreshHeader,
          emptyRefreshLayout, footerView, noDataRecyclerView, recyclerView, refreshHeader,
          refreshLayout, state);
    }
    // Only a break reaches this line, so id is always set to a real missing child and
    // getResourceName gives its entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
