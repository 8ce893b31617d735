/*
 * Binds the subscribe-list layout: it inflates the layout, finds the required children beneath a
 * LinearLayout root and holds them in one binding whose fields can't be reassigned, with the
 * toolbar wrapped in its own nested binding. Both inflate overloads end in bind, and a caller can
 * also call bind directly on a view inflated elsewhere. A missing child raises a
 * NullPointerException that names the resource, so no partly filled binding is returned.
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

public final class LayoutSubscribeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final CommonTitleBarBinding toobar;

  private LayoutSubscribeListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateLayout stateLayout, @NonNull CommonTitleBarBinding toobar) {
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
  public static LayoutSubscribeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubscribeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the root
    // without adding it. Attaching happens below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.layout_subscribe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubscribeListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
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
      // Found as a plain View because the included title bar is wrapped by its own binding class
      // on the next step.
      View toobar = ViewBindings.findChildViewById(rootView, id);
      if (toobar == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_toobar = CommonTitleBarBinding.bind(toobar);

      // The cast assumes the layout's root is a LinearLayout. Any other root type fails here with
      // ClassCastException, even after every child was found.
      return new LayoutSubscribeListBinding((LinearLayout) rootView, recyclerView,
          smartRefreshLayout, stateLayout, binding_toobar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the ID that has no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
