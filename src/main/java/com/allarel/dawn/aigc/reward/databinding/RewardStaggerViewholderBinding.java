/*
 * Gives typed access to the eighteen child views of the reward_stagger_viewholder layout, whose
 * root is a RelativeLayout. inflate builds the tree and, when asked, attaches it to a parent, then
 * hands the root to bind. bind can also be called directly on a tree that was built elsewhere.
 * bind resolves each child by id and throws at the first one it cannot find; otherwise it passes
 * them all to the private constructor. So an instance exists only when every field refers to a
 * view in that tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.MultiHeaderView;
import com.allarel.dawn.aigc.reward.R;

public final class RewardStaggerViewholderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout answerListContainer;

  @NonNull
  public final ConstraintLayout bgContainer;

  @NonNull
  public final RelativeLayout bottomContainer;

  /**
   * Despite the btn prefix, this field is a RelativeLayout. Any change to its type must match the
   * view class under btn_answer, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnAnswer;

  @NonNull
  public final ImageView imgGenreTypeType;

  @NonNull
  public final ImageView imgOfferLogo;

  @NonNull
  public final ImageView imgRewardType;

  @NonNull
  public final RelativeLayout labelContainer;

  @NonNull
  public final MultiHeaderView multiHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rewardConinsContainer;

  @NonNull
  public final TextView tvAnswerCount;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRewardAmountTitle;

  @NonNull
  public final TextView tvWriteAnswer;

  /**
   * This is held as a plain View, so any view class under v_item_mask satisfies the lookup; the
   * same holds for vStartItemMask.
   */
  @NonNull
  public final View vItemMask;

  @NonNull
  public final View vStartItemMask;

  /**
   * The constructor is private so that only bind, after all its checks pass, creates instances.
   * The argument order must match this parameter list exactly.
   */
  private RewardStaggerViewholderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout answerListContainer, @NonNull ConstraintLayout bgContainer,
      @NonNull RelativeLayout bottomContainer, @NonNull RelativeLayout btnAnswer,
      @NonNull ImageView imgGenreTypeType, @NonNull ImageView imgOfferLogo,
      @NonNull ImageView imgRewardType, @NonNull RelativeLayout labelContainer,
      @NonNull MultiHeaderView multiHeader, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rewardConinsContainer, @NonNull TextView tvAnswerCount,
      @NonNull TextView tvCoins, @NonNull TextView tvContent,
      @NonNull TextView tvRewardAmountTitle, @NonNull TextView tvWriteAnswer,
      @NonNull View vItemMask, @NonNull View vStartItemMask) {
    this.rootView = rootView;
    this.answerListContainer = answerListContainer;
    this.bgContainer = bgContainer;
    this.bottomContainer = bottomContainer;
    this.btnAnswer = btnAnswer;
    this.imgGenreTypeType = imgGenreTypeType;
    this.imgOfferLogo = imgOfferLogo;
    this.imgRewardType = imgRewardType;
    this.labelContainer = labelContainer;
    this.multiHeader = multiHeader;
    this.recyclerView = recyclerView;
    this.rewardConinsContainer = rewardConinsContainer;
    this.tvAnswerCount = tvAnswerCount;
    this.tvCoins = tvCoins;
    this.tvContent = tvContent;
    this.tvRewardAmountTitle = tvRewardAmountTitle;
    this.tvWriteAnswer = tvWriteAnswer;
    this.vItemMask = vItemMask;
    this.vStartItemMask = vStartItemMask;
  }

  /**
   * Returns the RelativeLayout root that bind cast once, so the caller can add it or use it as an
   * item view without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes take effect only when some container
   * later adds it.
   */
  @NonNull
  public static RewardStaggerViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static RewardStaggerViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams, and attach stays false. This keeps the return
    // value equal to the layout root, which bind requires, where attaching here would have
    // returned the parent.
    View root = inflater.inflate(R.layout.reward_stagger_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the listed order, and the RelativeLayout cast of the root comes only after
   * all eighteen succeed. A wrong root type therefore shows up as ClassCastException, not as a
   * missing-view error.
   */
  @NonNull
  public static RewardStaggerViewholderBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // If both answer_list_container and bg_container were absent, only answer_list_container
      // would be reported, because the first miss ends the search.
      id = R.id.answer_list_container;
      LinearLayout answerListContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerListContainer == null) {
        break missingId;
      }

      id = R.id.bg_container;
      ConstraintLayout bgContainer = ViewBindings.findChildViewById(rootView, id);
      if (bgContainer == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      RelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btn_answer;
      RelativeLayout btnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer == null) {
        break missingId;
      }

      id = R.id.img_genreType_type;
      ImageView imgGenreTypeType = ViewBindings.findChildViewById(rootView, id);
      if (imgGenreTypeType == null) {
        break missingId;
      }

      id = R.id.img_offer_logo;
      ImageView imgOfferLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgOfferLogo == null) {
        break missingId;
      }

      id = R.id.img_reward_type;
      ImageView imgRewardType = ViewBindings.findChildViewById(rootView, id);
      if (imgRewardType == null) {
        break missingId;
      }

      id = R.id.label_container;
      RelativeLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      // The found view is cast to MultiHeaderView on assignment, so a different class under
      // multi_header fails here with ClassCastException.
      id = R.id.multi_header;
      MultiHeaderView multiHeader = ViewBindings.findChildViewById(rootView, id);
      if (multiHeader == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reward_conins_container;
      LinearLayout rewardConinsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardConinsContainer == null) {
        break missingId;
      }

      id = R.id.tv_answer_count;
      TextView tvAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCount == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_reward_amount_title;
      TextView tvRewardAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_write_answer;
      TextView tvWriteAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteAnswer == null) {
        break missingId;
      }

      // The variable is typed View, so no narrowing cast can fail; for this mask and the next,
      // only absence can fail.
      id = R.id.v_item_mask;
      View vItemMask = ViewBindings.findChildViewById(rootView, id);
      if (vItemMask == null) {
        break missingId;
      }

      id = R.id.v_start_item_mask;
      View vStartItemMask = ViewBindings.findChildViewById(rootView, id);
      if (vStartItemMask == null) {
        break missingId;
      }

      // Control gets here only when every lookup returned a view. Many arguments share a type, so
      // a reordering would compile but bind the wrong views.
      return new RewardStaggerViewholderBinding((RelativeLayout) rootView, answerListContainer,
          bgContainer, bottomContainer, btnAnswer, imgGenreTypeType, imgOfferLogo, imgRewardType,
          labelContainer, multiHeader, recyclerView, rewardConinsContainer, tvAnswerCount, tvCoins,
          tvContent, tvRewardAmountTitle, tvWriteAnswer, vItemMask, vStartItemMask);
    }
    // The id still holds the value that failed, so the resource name shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
