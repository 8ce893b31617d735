/*
 * Binds the reward_answer_media_publish_activity layout, whose only bound view is its
 * ConstraintLayout root. bind needs no child lookups: it checks the view for null and casts it.
 */
package com.allarel.dawn.aigc.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allarel.dawn.aigc.reward.R;

public final class RewardAnswerMediaPublishActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This refers to the same object as rootView and getRoot, since bind passes the cast root for
   * both.
   */
  @NonNull
  public final ConstraintLayout root;

  private RewardAnswerMediaPublishActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardAnswerMediaPublishActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardAnswerMediaPublishActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reward_answer_media_publish_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardAnswerMediaPublishActivityBinding bind(@NonNull View rootView) {
    // Passing null to bind throws here with the message rootView, rather than producing a binding
    // whose views are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    ConstraintLayout root = (ConstraintLayout) rootView;

    return new RewardAnswerMediaPublishActivityBinding((ConstraintLayout) rootView, root);
  }
}
