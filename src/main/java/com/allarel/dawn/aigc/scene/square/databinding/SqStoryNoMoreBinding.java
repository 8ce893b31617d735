/*
 * Wraps the sq_story_no_more layout, whose root FrameLayout is itself the flSeeMore view. With no
 * children to look up, bind only checks for null and casts, and there is no missing-id path.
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

public final class SqStoryNoMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSeeMore;

  private SqStoryNoMoreBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flSeeMore) {
    this.rootView = rootView;
    this.flSeeMore = flSeeMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SqStoryNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SqStoryNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sq_story_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SqStoryNoMoreBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below and yield a holder with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root; a root that is not a FrameLayout throws ClassCastException
    // here.
    FrameLayout flSeeMore = (FrameLayout) rootView;

    return new SqStoryNoMoreBinding((FrameLayout) rootView, flSeeMore);
  }
}
