/*
 * Wraps a layout whose single view is a TextView that serves as both the root and tvType. inflate
 * inflates R.layout.view_scan_type, optionally adds it to the parent and passes it to bind, which
 * checks for null and casts.
 */
package com.allarel.dawn.aigc.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allarel.dawn.aigc.scan.R;

public final class ViewScanTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvType;

  private ViewScanTypeBinding(@NonNull TextView rootView, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScanTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScanTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here; attaching is done by addView below, which throws
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.view_scan_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScanTypeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the tv_type view, so tvType and rootView refer to the same object and no
    // child lookup is done.
    TextView tvType = (TextView) rootView;

    return new ViewScanTypeBinding((TextView) rootView, tvType);
  }
}
