/*
 * Binds the reward_explanation layout, a RelativeLayout root holding an ImageView and a TextView,
 * to typed fields. Either inflate overload produces the tree and calls bind. bind finds both
 * children by id, in order, and throws NullPointerException naming the first missing one. bind
 * also accepts a root inflated elsewhere.
 */
package com.allarel.dawn.aigc.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.reward.R;

public final class RewardExplanationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rewardExplanationBack;

  @NonNull
  public final TextView tvRewardExplanation;

  private RewardExplanationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rewardExplanationBack, @NonNull TextView tvRewardExplanation) {
    this.rootView = rootView;
    this.rewardExplanationBack = rewardExplanationBack;
    this.tvRewardExplanation = tvRewardExplanation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that bind received, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static RewardExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new view is inflated without attaching so it keeps parent's layout params. It is then
    // added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.reward_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardExplanationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both children are missing, only reward_explanation_back is reported, since the search
    // stops at the first gap.
    missingId: {
      id = R.id.reward_explanation_back;
      ImageView rewardExplanationBack = ViewBindings.findChildViewById(rootView, id);
      if (rewardExplanationBack == null) {
        break missingId;
      }

      id = R.id.tv_reward_explanation;
      TextView tvRewardExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardExplanation == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new RewardExplanationBinding((RelativeLayout) rootView, rewardExplanationBack,
          tvRewardExplanation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
