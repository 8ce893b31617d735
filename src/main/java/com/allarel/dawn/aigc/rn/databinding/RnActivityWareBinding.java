/*
 * Gives typed access to the rn_activity_ware layout, whose root FrameLayout is itself the
 * container view. inflate builds the tree and passes its root to bind. bind makes no child
 * lookups, so it cannot fail for a missing id. It fails only on a null view or one that is not a
 * FrameLayout.
 */
package com.allarel.dawn.aigc.rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allarel.dawn.aigc.rn.R;

public final class RnActivityWareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private RnActivityWareBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RnActivityWareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RnActivityWareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rn_activity_ware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RnActivityWareBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this null check is the only guard, and it reports the argument
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so getRoot and container return the same FrameLayout
    // object.
    FrameLayout container = (FrameLayout) rootView;

    return new RnActivityWareBinding((FrameLayout) rootView, container);
  }
}
