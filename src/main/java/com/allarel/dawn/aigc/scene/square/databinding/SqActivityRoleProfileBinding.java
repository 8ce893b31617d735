/*
 * Wraps the sq_activity_role_profile layout, whose only bound view is its FrameLayout root,
 * exposed both through getRoot and the public root field. No children are looked up, so bind
 * cannot fail on a missing ID.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allarel.dawn.aigc.scene.square.R;

public final class SqActivityRoleProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; it is reached both through this field and through getRoot.
   */
  @NonNull
  public final FrameLayout root;

  private SqActivityRoleProfileBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SqActivityRoleProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SqActivityRoleProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sq_activity_role_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SqActivityRoleProfileBinding bind(@NonNull View rootView) {
    // Checked despite the NonNull annotation: casting null succeeds in Java, so without this line
    // a null rootView would yield a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout root = (FrameLayout) rootView;

    return new SqActivityRoleProfileBinding((FrameLayout) rootView, root);
  }
}
