/*
 * Binds a layout whose root is itself the FitsyswindowFragmentLayout container, so no child lookup
 * takes place. inflate builds the view and hands it to bind, and both fields then refer to the
 * same view, with flContainer being the root under another name.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allarel.dawn.aigc.base.R;
import com.allarel.dawn.aigc.base.widget.FitsyswindowFragmentLayout;

public final class ActivityCommonRootBinding implements ViewBinding {
  @NonNull
  private final FitsyswindowFragmentLayout rootView;

  @NonNull
  public final FitsyswindowFragmentLayout flContainer;

  private ActivityCommonRootBinding(@NonNull FitsyswindowFragmentLayout rootView,
      @NonNull FitsyswindowFragmentLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FitsyswindowFragmentLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common_root, parent, false);
    // A true attachToParent needs a non-null parent, because the view is added after inflation
    // rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonRootBinding bind(@NonNull View rootView) {
    // The explicit check throws with the parameter name, since the annotation alone does not stop
    // a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a FitsyswindowFragmentLayout fails here with ClassCastException.
    FitsyswindowFragmentLayout flContainer = (FitsyswindowFragmentLayout) rootView;

    return new ActivityCommonRootBinding((FitsyswindowFragmentLayout) rootView, flContainer);
  }
}
