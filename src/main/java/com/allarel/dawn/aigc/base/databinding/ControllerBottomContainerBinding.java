/*
 * Wraps the controller_bottom_container layout, whose RelativeLayout root has no children bound by
 * id. Both inflate overloads create the root and pass it to bind, which only checks for null and
 * casts, so any RelativeLayout root is accepted.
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

public final class ControllerBottomContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ControllerBottomContainerBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerBottomContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerBottomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches by itself. attachToParent true with a null parent therefore
    // throws at addView.
    View root = inflater.inflate(R.layout.controller_bottom_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerBottomContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new ControllerBottomContainerBinding((RelativeLayout) rootView);
  }
}
