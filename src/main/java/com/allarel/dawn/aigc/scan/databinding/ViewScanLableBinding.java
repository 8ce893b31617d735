/*
 * Wraps a layout whose root is itself an ImageView, so there are no child views to resolve.
 * inflate inflates R.layout.view_scan_lable, may add it to the parent and hands the root to bind,
 * which only checks for null and casts.
 */
package com.allarel.dawn.aigc.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allarel.dawn.aigc.scan.R;

public final class ViewScanLableBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ViewScanLableBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScanLableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScanLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here; attaching is done by addView below, which throws
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.view_scan_lable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScanLableBinding bind(@NonNull View rootView) {
    // The NonNull annotation does not stop a null at runtime, so this check reports it by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an ImageView.
    return new ViewScanLableBinding((ImageView) rootView);
  }
}
