/*
 * Inflates reward_publish_update_dialog and binds its RelativeLayout root plus nineteen child
 * views into one immutable holder. Among them are two RecyclerViews, a CustomEdit, a TagLayout, a
 * StateLayout and six TextViews. Both inflate overloads create the tree and pass its root to bind,
 * the only caller of the private constructor. bind resolves the children in a fixed order and
 * throws on the first one that is absent, so a built instance never holds a null child. No state
 * is kept beyond the final fields.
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

import com.allarel.dawn.aigc.aichat.taglayout.TagLayout;
import com.allarel.dawn.aigc.base.widget.CustomEdit;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.reward.R;

public final class RewardPublishUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView chargeRecyclerview;

  @NonNull
  public final RecyclerView dayRecyclerview;

  @NonNull
  public final CustomEdit editContent;

  @NonNull
  public final ImageView imgChargePrompt;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDayPrompt;

  @NonNull
  public final LinearLayout picContainer;

  /**
   * bind assigns the scroll_view lookup to a LinearLayout variable, so that view must be a
   * LinearLayout or a subclass, or binding fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout scrollView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TagLayout tagLayout;

  @NonNull
  public final RelativeLayout topTitle;

  @NonNull
  public final LinearLayout totalCoins;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvGenere;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvRewardAmount;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * A plain View type, so any widget with the v_mask id satisfies the lookup.
   */
  @NonNull
  public final View vMask;

  /**
   * The arguments follow the same order as the lookups in bind. The constructor only stores
   * references and runs no checks of its own.
   */
  private RewardPublishUpdateDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView chargeRecyclerview, @NonNull RecyclerView dayRecyclerview,
      @NonNull CustomEdit editContent, @NonNull ImageView imgChargePrompt,
      @NonNull ImageView imgClose, @NonNull ImageView imgDayPrompt,
      @NonNull LinearLayout picContainer, @NonNull LinearLayout scrollView,
      @NonNull StateLayout stateLayout, @NonNull TagLayout tagLayout,
      @NonNull RelativeLayout topTitle, @NonNull LinearLayout totalCoins,
      @NonNull TextView tvCount, @NonNull TextView tvDescribe, @NonNull TextView tvGenere,
      @NonNull TextView tvPublish, @NonNull TextView tvRewardAmount, @NonNull TextView tvTotalCount,
      @NonNull View vMask) {
    this.rootView = rootView;
    this.chargeRecyclerview = chargeRecyclerview;
    this.dayRecyclerview = dayRecyclerview;
    this.editContent = editContent;
    this.imgChargePrompt = imgChargePrompt;
    this.imgClose = imgClose;
    this.imgDayPrompt = imgDayPrompt;
    this.picContainer = picContainer;
    this.scrollView = scrollView;
    this.stateLayout = stateLayout;
    this.tagLayout = tagLayout;
    this.topTitle = topTitle;
    this.totalCoins = totalCoins;
    this.tvCount = tvCount;
    this.tvDescribe = tvDescribe;
    this.tvGenere = tvGenere;
    this.tvPublish = tvPublish;
    this.tvRewardAmount = tvRewardAmount;
    this.tvTotalCount = tvTotalCount;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardPublishUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no parent layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardPublishUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below keeps the return value as this layout's own root. A
    // true flag with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.reward_publish_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardPublishUpdateDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and ends in an exception naming its id.
    int id;
    // Each step overwrites id before its lookup, so on exit id names the first missing view in
    // lookup order. For example, if edit_content and tv_count are both absent, the scan stops at
    // edit_content, the third lookup, and the message ends with package:id/edit_content from
    // getResourceName.
    missingId: {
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

      id = R.id.edit_content;
      // findChildViewById matches by id only, so the assignment to a CustomEdit variable is what
      // enforces the class of this child.
      CustomEdit editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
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

      id = R.id.pic_container;
      LinearLayout picContainer = ViewBindings.findChildViewById(rootView, id);
      if (picContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      LinearLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // state_layout is looked up after scroll_view. Since bind stops at the first gap, a missing
      // state_layout is reported only once all views before it exist.
      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      TagLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.top_title;
      RelativeLayout topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.total_coins;
      LinearLayout totalCoins = ViewBindings.findChildViewById(rootView, id);
      if (totalCoins == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_genere;
      TextView tvGenere = ViewBindings.findChildViewById(rootView, id);
      if (tvGenere == null) {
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

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The root is cast to
      // RelativeLayout here, after the lookups, so a root of another type throws a
      // ClassCastException instead of the missing-view message.
      return new RewardPublishUpdateDialogBinding((RelativeLayout) rootView, chargeRecyclerview,
          dayRecyclerview, editContent, imgChargePrompt, imgClose, imgDayPrompt, picContainer,
          scrollView, stateLayout, tagLayout, topTitle, totalCoins, tvCount, tvDescribe, tvGenere,
          tvPublish, tvRewardAmount, tvTotalCount, vMask);
    }
    // getResourceName gives the package:id/entry form of the id, so the message names the view
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
