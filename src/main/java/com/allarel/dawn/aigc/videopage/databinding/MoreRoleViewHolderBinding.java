/*
 * Wraps the more_role_view_holder layout, whose only bound view is its RelativeLayout root. bind
 * looks up no children, so it only checks for null and casts.
 */
package com.allarel.dawn.aigc.videopage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allarel.dawn.aigc.videopage.R;

public final class MoreRoleViewHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private MoreRoleViewHolderBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreRoleViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreRoleViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only provides layout params. Passing
    // attachToParent as true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.more_role_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreRoleViewHolderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new MoreRoleViewHolderBinding((RelativeLayout) rootView);
  }
}
