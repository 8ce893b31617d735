/*
 * Exposes an ExceptionView, a RecyclerView and a SmartRefreshLayout found under a RelativeLayout
 * root. inflate builds the layout and passes it to bind. bind checks the three ids in order and
 * throws NullPointerException naming the first one missing, so a returned binding always holds all
 * three views.
 */
package com.allarel.dawn.aigc.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.ExceptionView;
import com.allarel.dawn.aigc.search.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class UserSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExceptionView exceptionView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private UserSearchFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ExceptionView exceptionView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.exceptionView = exceptionView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes produce no layout params until the view is
   * added somewhere.
   */
  @NonNull
  public static UserSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false sizes the root for that parent without adding it;
    // the addView below does the adding when asked.
    View root = inflater.inflate(R.layout.user_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if both recyclerView and smart_refresh_layout are missing, the lookups stop at
   * recyclerView, so the message names recyclerView.
   */
  @NonNull
  public static UserSearchFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.exception_view;
      ExceptionView exceptionView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionView == null) {
        break missingId;
      }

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

      // The root must be a RelativeLayout; any other type throws ClassCastException here, after
      // all three children are found.
      return new UserSearchFragmentBinding((RelativeLayout) rootView, exceptionView, recyclerView,
          smartRefreshLayout);
    }
    // The int id is turned into its resource name so the message shows which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
