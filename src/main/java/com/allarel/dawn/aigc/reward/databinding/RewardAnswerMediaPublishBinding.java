/*
 * Maps the reward_answer_media_publish layout, a ConstraintLayout root, onto seven typed child
 * fields, among them an InputExpandEditView, an ImageGrideLayout, an ImageView and three
 * TextViews. inflate creates the tree and bind resolves every child by id, so a binding only
 * exists once all seven have been found. Callers then reach the views through the public fields
 * and the root through getRoot.
 */
package com.allarel.dawn.aigc.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.InputExpandEditView;
import com.allarel.dawn.aigc.picselect.lib.widget.ImageGrideLayout;
import com.allarel.dawn.aigc.reward.R;

public final class RewardAnswerMediaPublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final InputExpandEditView inputEdit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageGrideLayout picSelect;

  @NonNull
  public final TextView publishBtn;

  @NonNull
  public final TextView rewardLabel;

  @NonNull
  public final TextView rewardTxt;

  private RewardAnswerMediaPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull InputExpandEditView inputEdit, @NonNull ImageView ivBack,
      @NonNull ImageGrideLayout picSelect, @NonNull TextView publishBtn,
      @NonNull TextView rewardLabel, @NonNull TextView rewardTxt) {
    this.rootView = rootView;
    this.divider = divider;
    this.inputEdit = inputEdit;
    this.ivBack = ivBack;
    this.picSelect = picSelect;
    this.publishBtn = publishBtn;
    this.rewardLabel = rewardLabel;
    this.rewardTxt = rewardTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardAnswerMediaPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardAnswerMediaPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The inflater is told not to attach, and attachment
    // happens just below when requested.
    View root = inflater.inflate(R.layout.reward_answer_media_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardAnswerMediaPublishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are checked in field order, and the first one not found ends the search, so later
    // ones are never looked up.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.input_edit;
      InputExpandEditView inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.picSelect;
      // findChildViewById returns the type of the variable it is assigned to. A view with this id
      // that is not an ImageGrideLayout therefore fails with ClassCastException rather than
      // returning null.
      ImageGrideLayout picSelect = ViewBindings.findChildViewById(rootView, id);
      if (picSelect == null) {
        break missingId;
      }

      id = R.id.publish_btn;
      TextView publishBtn = ViewBindings.findChildViewById(rootView, id);
      if (publishBtn == null) {
        break missingId;
      }

      id = R.id.reward_label;
      TextView rewardLabel = ViewBindings.findChildViewById(rootView, id);
      if (rewardLabel == null) {
        break missingId;
      }

      id = R.id.reward_txt;
      TextView rewardTxt = ViewBindings.findChildViewById(rootView, id);
      if (rewardTxt == null) {
        break missingId;
      }

      // The root cast assumes reward_answer_media_publish has a ConstraintLayout at its top; a
      // different root type fails here, after all lookups have succeeded.
      return new RewardAnswerMediaPublishBinding((ConstraintLayout) rootView, divider, inputEdit,
          ivBack, picSelect, publishBtn, rewardLabel, rewardTxt);
    }
    // For example, a missing publish_btn leaves id as R.id.publish_btn, and the exception text
    // ends with package:id/publish_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
