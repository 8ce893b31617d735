/*
 * Binds like_composition_view_holder, a layout whose binding exposes only its RelativeLayout root
 * and no child views. inflate creates the view, and bind wraps it without any id lookups, so the
 * only checks are a null test and a cast.
 */
package com.allarel.dawn.aigc.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allarel.dawn.aigc.personal.R;

public final class LikeCompositionViewHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LikeCompositionViewHolderBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeCompositionViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeCompositionViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets it supply layout parameters; addView below
    // attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.like_composition_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikeCompositionViewHolderBinding bind(@NonNull View rootView) {
    // A null view is rejected with an exception whose message is just "rootView", before the cast
    // below can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a RelativeLayout.
    return new LikeCompositionViewHolderBinding((RelativeLayout) rootView);
  }
}
