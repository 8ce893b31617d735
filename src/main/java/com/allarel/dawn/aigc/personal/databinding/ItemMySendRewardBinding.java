/*
 * Holds typed references to the views of the item_my_send_reward layout so callers reach its
 * children without repeated id lookups. An instance is only produced by bind, either called
 * directly on an already inflated view or through the inflate overloads, which inflate the layout
 * and then hand the root to bind. bind resolves thirteen child ids in a fixed order and fails on
 * the first one that is absent. getRoot returns the RelativeLayout root, and all fields are final
 * once constructed.
 */
package com.allarel.dawn.aigc.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.personal.R;

public final class ItemMySendRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout coninsContainer;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final ImageView imgGenreType;

  @NonNull
  public final ImageView ivDecoration;

  @NonNull
  public final ImageView ivRewardDelete;

  @NonNull
  public final ImageView ivRewardShare;

  @NonNull
  public final TextView teAdoptStatus;

  @NonNull
  public final TextView teDate;

  @NonNull
  public final TextView teRewardTitle;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final TextView tvRewardAmount;

  @NonNull
  public final View vLine1;

  /**
   * Private so that every instance goes through bind, which only calls this after confirming that
   * none of the views is null.
   */
  private ItemMySendRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout coninsContainer, @NonNull ImageView imgCoin,
      @NonNull ImageView imgGenreType, @NonNull ImageView ivDecoration,
      @NonNull ImageView ivRewardDelete, @NonNull ImageView ivRewardShare,
      @NonNull TextView teAdoptStatus, @NonNull TextView teDate, @NonNull TextView teRewardTitle,
      @NonNull RelativeLayout topLayout, @NonNull TextView tvRemainTime,
      @NonNull TextView tvRewardAmount, @NonNull View vLine1) {
    this.rootView = rootView;
    this.coninsContainer = coninsContainer;
    this.imgCoin = imgCoin;
    this.imgGenreType = imgGenreType;
    this.ivDecoration = ivDecoration;
    this.ivRewardDelete = ivRewardDelete;
    this.ivRewardShare = ivRewardShare;
    this.teAdoptStatus = teAdoptStatus;
    this.teDate = teDate;
    this.teRewardTitle = teRewardTitle;
    this.topLayout = topLayout;
    this.tvRemainTime = tvRemainTime;
    this.tvRewardAmount = tvRewardAmount;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMySendRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMySendRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout parameters from it while
    // attaching stays under this method's control; the view is added only when attachToParent is
    // set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_send_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMySendRewardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Checks run in declaration order, so if several ids are absent, the earliest in this order is
    // the one reported; for example, conins_container is reported before img_coin.
    missingId: {
      id = R.id.conins_container;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches.
      LinearLayout coninsContainer = ViewBindings.findChildViewById(rootView, id);
      if (coninsContainer == null) {
        break missingId;
      }

      id = R.id.img_coin;
      ImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.img_genreType;
      ImageView imgGenreType = ViewBindings.findChildViewById(rootView, id);
      if (imgGenreType == null) {
        break missingId;
      }

      id = R.id.ivDecoration;
      ImageView ivDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivDecoration == null) {
        break missingId;
      }

      id = R.id.ivRewardDelete;
      ImageView ivRewardDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardDelete == null) {
        break missingId;
      }

      id = R.id.ivRewardShare;
      ImageView ivRewardShare = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardShare == null) {
        break missingId;
      }

      id = R.id.teAdoptStatus;
      TextView teAdoptStatus = ViewBindings.findChildViewById(rootView, id);
      if (teAdoptStatus == null) {
        break missingId;
      }

      id = R.id.teDate;
      TextView teDate = ViewBindings.findChildViewById(rootView, id);
      if (teDate == null) {
        break missingId;
      }

      id = R.id.teRewardTitle;
      TextView teRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (teRewardTitle == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_remain_time;
      TextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_reward_amount;
      TextView tvRewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAmount == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have succeeded; the root itself must be a
      // RelativeLayout or this cast throws.
      return new ItemMySendRewardBinding((RelativeLayout) rootView, coninsContainer, imgCoin,
          imgGenreType, ivDecoration, ivRewardDelete, ivRewardShare, teAdoptStatus, teDate,
          teRewardTitle, topLayout, tvRemainTime, tvRewardAmount, vLine1);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // resource entry; for example, it gives the full name of img_coin if only that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
