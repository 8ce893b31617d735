/*
 * Binds layout_order_list. inflate reads the layout, and bind looks up a RecyclerView, a
 * SmartRefreshLayout, a StateLayout and the toobar include, in that order, before building the
 * binding around the LinearLayout root. The first id that is not found stops the lookups and
 * raises an exception naming it.
 */
package com.allarel.dawn.aigc.thirdimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.databinding.CommonTitleBarBinding;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.thirdimpl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Holds the nested binding for toobar, not the view itself, so the title bar's children are
   * reached through this object.
   */
  @NonNull
  public final CommonTitleBarBinding toobar;

  private LayoutOrderListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateLayout stateLayout,
      @NonNull CommonTitleBarBinding toobar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateLayout = stateLayout;
    this.toobar = toobar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the root is added by hand only when attachToParent asks
    // for it, while a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.toobar;
      // Found as a plain View because it is wrapped in its own binding just below instead of being
      // stored directly.
      View toobar = ViewBindings.findChildViewById(rootView, id);
      if (toobar == null) {
        break missingId;
      }
      // The found view goes to CommonTitleBarBinding.bind only after the null check above, so a
      // missing toobar is reported by this method, with its own id.
      CommonTitleBarBinding binding_toobar = CommonTitleBarBinding.bind(toobar);

      // The LinearLayout cast holds only when rootView is this layout's root; any other type
      // throws ClassCastException here, after all four lookups have passed.
      return new LayoutOrderListBinding((LinearLayout) rootView, recyclerView, smartRefreshLayout,
          stateLayout, binding_toobar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
