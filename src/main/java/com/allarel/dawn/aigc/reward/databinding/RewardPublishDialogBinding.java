/*
 * Inflates reward_publish_dialog and binds its RelativeLayout root plus twelve child views: two
 * RecyclerViews, three ImageViews, two LinearLayouts, a StateLayout, three TextViews and a plain
 * View. Each inflate overload builds the view tree and hands its root to bind. bind looks the
 * children up one by one in a fixed order and stops at the first missing one with a
 * NullPointerException naming it. Otherwise it passes all of them to the private constructor, and
 * the instance then only keeps them in final fields.
 */
package com.allarel.dawn.aigc.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.reward.R;

public final class RewardPublishDialogBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, whose return type is RelativeLayout rather than the
   * View that ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView chargeRecyclerview;

  @NonNull
  public final RecyclerView dayRecyclerview;

  @NonNull
  public final ImageView imgChargePrompt;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDayPrompt;

  @NonNull
  public final LinearLayout publishContainer;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final LinearLayout totalCoins;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvRewardAmount;

  /**
   * Typed as a plain View, so bind accepts a widget of any class carrying the view_top id.
   */
  @NonNull
  public final View viewTop;

  /**
   * Private, so instances come only from bind, and each field is set once from a lookup that has
   * already been checked for null.
   */
  private RewardPublishDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView chargeRecyclerview, @NonNull RecyclerView dayRecyclerview,
      @NonNull ImageView imgChargePrompt, @NonNull ImageView imgClose,
      @NonNull ImageView imgDayPrompt, @NonNull LinearLayout publishContainer,
      @NonNull StateLayout stateLayout, @NonNull LinearLayout totalCoins,
      @NonNull TextView tvDescribe, @NonNull TextView tvPublish, @NonNull TextView tvRewardAmount,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.chargeRecyclerview = chargeRecyclerview;
    this.dayRecyclerview = dayRecyclerview;
    this.imgChargePrompt = imgChargePrompt;
    this.imgClose = imgClose;
    this.imgDayPrompt = imgDayPrompt;
    this.publishContainer = publishContainer;
    this.stateLayout = stateLayout;
    this.totalCoins = totalCoins;
    this.tvDescribe = tvDescribe;
    this.tvPublish = tvPublish;
    this.tvRewardAmount = tvRewardAmount;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardPublishDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardPublishDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the dialog's own root even when a parent is
    // given, which bind needs for its RelativeLayout cast. The parent is used only to build layout
    // params.
    View root = inflater.inflate(R.layout.reward_publish_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardPublishDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and ends in an exception naming its id.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If both charge_recyclerview and
      // img_close are missing, id still holds R.id.charge_recyclerview when the block is left, so
      // only that name appears in the message.
      id = R.id.charge_recyclerview;
      RecyclerView chargeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (chargeRecyclerview == null) {
        break missingId;
      }

      id = R.id.day_recyclerview;
      RecyclerView dayRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dayRecyclerview == null) {
        break missingId;
      }

      id = R.id.img_charge_prompt;
      ImageView imgChargePrompt = ViewBindings.findChildViewById(rootView, id);
      if (imgChargePrompt == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_day_prompt;
      ImageView imgDayPrompt = ViewBindings.findChildViewById(rootView, id);
      if (imgDayPrompt == null) {
        break missingId;
      }

      id = R.id.publish_container;
      LinearLayout publishContainer = ViewBindings.findChildViewById(rootView, id);
      if (publishContainer == null) {
        break missingId;
      }

      id = R.id.state_layout;
      // findChildViewById is generic, so each result takes the type of the variable it is assigned
      // to. A child with the right id but the wrong class fails here with a ClassCastException,
      // not with the missing-view message.
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.total_coins;
      LinearLayout totalCoins = ViewBindings.findChildViewById(rootView, id);
      if (totalCoins == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_reward_amount;
      TextView tvRewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAmount == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new RewardPublishDialogBinding((RelativeLayout) rootView, chargeRecyclerview,
          dayRecyclerview, imgChargePrompt, imgClose, imgDayPrompt, publishContainer, stateLayout,
          totalCoins, tvDescribe, tvPublish, tvRewardAmount, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
