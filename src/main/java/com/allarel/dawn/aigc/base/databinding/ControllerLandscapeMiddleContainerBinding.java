/*
 * Wraps the controller_landscape_middle_container layout, a bare RelativeLayout root with no
 * children bound by id. The inflate overloads build the root and hand it to bind, which rejects
 * null and casts, so binding succeeds for any RelativeLayout.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allarel.dawn.aigc.base.R;

public final class ControllerLandscapeMiddleContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ControllerLandscapeMiddleContainerBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerLandscapeMiddleContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Yields a detached root that carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerLandscapeMiddleContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The later addView attaches the root and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.controller_landscape_middle_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerLandscapeMiddleContainerBinding bind(@NonNull View rootView) {
    // The explicit check gives a named exception for null. A non-RelativeLayout root fails at the
    // cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ControllerLandscapeMiddleContainerBinding((RelativeLayout) rootView);
  }
}
