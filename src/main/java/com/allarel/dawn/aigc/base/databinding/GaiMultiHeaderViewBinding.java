/*
 * Binds the gai_multi_header_view layout and exposes only its FrameLayout root. With no children
 * to look up, bind only null-checks and casts the root.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allarel.dawn.aigc.base.R;

public final class GaiMultiHeaderViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private GaiMultiHeaderViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaiMultiHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes are not applied until it is attached
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaiMultiHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gai_multi_header_view, parent, false);
    // addView throws a NullPointerException here if attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaiMultiHeaderViewBinding bind(@NonNull View rootView) {
    // A null root would pass the cast and give a binding whose getRoot returns null, so it is
    // rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws a ClassCastException.
    return new GaiMultiHeaderViewBinding((FrameLayout) rootView);
  }
}
