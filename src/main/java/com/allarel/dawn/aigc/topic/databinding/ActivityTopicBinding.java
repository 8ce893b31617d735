/*
 * Binds a layout whose root is a single FrameLayout and exposes that root both through getRoot and
 * as flContainer. There are no child lookups, so binding can't fail on a missing ID.
 */
package com.allarel.dawn.aigc.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allarel.dawn.aigc.topic.R;

public final class ActivityTopicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private ActivityTopicBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicBinding bind(@NonNull View rootView) {
    // The @NonNull annotation isn't enforced at runtime, and casting null succeeds in Java.
    // Without this check the binding would be built holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flContainer and rootView refer to the same object.
    FrameLayout flContainer = (FrameLayout) rootView;

    return new ActivityTopicBinding((FrameLayout) rootView, flContainer);
  }
}
