/*
 * Binds picture_search_fragment, a RelativeLayout root with an ExceptionView, a RecyclerView and a
 * SmartRefreshLayout. inflate produces the tree and hands it to bind, which resolves
 * exception_view, recyclerView and smart_refresh_layout in that order. bind returns a holder only
 * if all three resolve; otherwise it throws a NullPointerException naming the first id not found.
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

public final class PictureSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExceptionView exceptionView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private PictureSearchFragmentBinding(@NonNull RelativeLayout rootView,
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

  @NonNull
  public static PictureSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params; attaching, when requested, happens through
    // addView below.
    View root = inflater.inflate(R.layout.picture_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureSearchFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exception_view;
      // The exception view is checked first, so a layout lacking both it and the refresh layout
      // reports exception_view.
      ExceptionView exceptionView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The variable type is plain RecyclerView, so any RecyclerView subclass carrying this id is
      // accepted.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // All three children are non-null at this point, which the NonNull annotations on the fields
      // rely on.
      return new PictureSearchFragmentBinding((RelativeLayout) rootView, exceptionView, recyclerView,
          smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
