/*
 * Binds the fragment_my_reward_sub_reward layout, which exposes no child views. bind only checks
 * the root and casts it to ConstraintLayout, and getRoot returns it. inflate builds the tree and
 * delegates to bind in the same way as the other bindings.
 */
package com.allarel.dawn.aigc.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allarel.dawn.aigc.personal.R;

public final class FragmentMyRewardSubRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentMyRewardSubRewardBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyRewardSubRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyRewardSubRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_reward_sub_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyRewardSubRewardBinding bind(@NonNull View rootView) {
    // With no children to look up there is no id to report, so a null root gets its own
    // NullPointerException that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new FragmentMyRewardSubRewardBinding((ConstraintLayout) rootView);
  }
}
