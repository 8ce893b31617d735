/*
 * Wraps the root of sq_profile_layout_daily, a ConstraintLayout with no bound children, so the
 * binding only gives typed access to that root.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allarel.dawn.aigc.scene.square.R;

public final class SqProfileLayoutDailyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SqProfileLayoutDailyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SqProfileLayoutDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SqProfileLayoutDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only shapes the layout params; the view is added below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.sq_profile_layout_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SqProfileLayoutDailyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, so no missing-id error can occur; a root that is not a
    // ConstraintLayout fails here with ClassCastException.
    return new SqProfileLayoutDailyBinding((ConstraintLayout) rootView);
  }
}
