/*
 * Wraps the controller_out_middle_container layout, a RelativeLayout root with no children looked
 * up by id. The inflate overloads create the root and send it to bind, which checks only for null
 * and casts, accepting any RelativeLayout.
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

public final class ControllerOutMiddleContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ControllerOutMiddleContainerBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerOutMiddleContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerOutMiddleContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false lets parent supply layout params. The root is added to parent
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.controller_out_middle_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerOutMiddleContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child lookups, so this cast is the only structural check on the root.
    return new ControllerOutMiddleContainerBinding((RelativeLayout) rootView);
  }
}
