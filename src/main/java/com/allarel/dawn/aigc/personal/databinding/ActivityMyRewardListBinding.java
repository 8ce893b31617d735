/*
 * Binds the activity_my_reward_list layout to an ImageView, two RadioButtons, a RadioGroup and a
 * ViewPager2, all found under a LinearLayout root. inflate builds the tree and hands it to bind.
 * bind checks the five views in the order the fields are declared and throws NullPointerException
 * naming the first missing one, so a returned binding holds all five. The binding sets no
 * listeners or adapters itself.
 */
package com.allarel.dawn.aigc.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.allarel.dawn.aigc.personal.R;

public final class ActivityMyRewardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadioButton rbMyAnswerReward;

  @NonNull
  public final RadioButton rbMySendReward;

  @NonNull
  public final RadioGroup rgFollow;

  /**
   * Exposed as is; the binding attaches no adapter, so no pages appear until one is set.
   */
  @NonNull
  public final ViewPager2 viewpager;

  private ActivityMyRewardListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RadioButton rbMyAnswerReward, @NonNull RadioButton rbMySendReward,
      @NonNull RadioGroup rgFollow, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rbMyAnswerReward = rbMyAnswerReward;
    this.rbMySendReward = rbMySendReward;
    this.rgFollow = rgFollow;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRewardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attaching happens afterwards, so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.activity_my_reward_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search beneath rootView, so an id placed on the root itself would not be found.
   * Example: if every view is present except viewpager, four lookups succeed, the fifth breaks out
   * with id equal to R.id.viewpager, and the exception names that id.
   */
  @NonNull
  public static ActivityMyRewardListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rbMyAnswerReward;
      RadioButton rbMyAnswerReward = ViewBindings.findChildViewById(rootView, id);
      if (rbMyAnswerReward == null) {
        break missingId;
      }

      id = R.id.rbMySendReward;
      RadioButton rbMySendReward = ViewBindings.findChildViewById(rootView, id);
      if (rbMySendReward == null) {
        break missingId;
      }

      id = R.id.rgFollow;
      RadioGroup rgFollow = ViewBindings.findChildViewById(rootView, id);
      if (rgFollow == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityMyRewardListBinding((LinearLayout) rootView, ivBack, rbMyAnswerReward,
          rbMySendReward, rgFollow, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
