/*
 * Binds the reward_jin_gang_layout layout, a ConstraintLayout root, to twenty required child
 * views: four RelativeLayouts, three LinearLayouts, three ImageViews, a RecyclerView, eight
 * TextViews and one plain View. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks up every child by id in a fixed sequence, stops at the first one not found and
 * throws a NullPointerException with that id's resource name. Only a fully resolved set of views
 * reaches the private constructor, so no field of a returned holder is null.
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

import com.allarel.dawn.aigc.reward.R;

public final class RewardJinGangLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout answerContainer;

  @NonNull
  public final LinearLayout answerPublishContainer;

  @NonNull
  public final RelativeLayout goldenContainer;

  @NonNull
  public final ImageView goldenDoc;

  @NonNull
  public final ImageView imgAnswer;

  @NonNull
  public final ImageView imgRankBg;

  @NonNull
  public final LinearLayout jingangContainer;

  @NonNull
  public final RelativeLayout leftContainer;

  /**
   * This class sets no adapter or layout manager on this list, so the caller decides how it shows
   * items.
   */
  @NonNull
  public final RecyclerView rankRecyclerview;

  @NonNull
  public final LinearLayout rewardPublishContainer;

  @NonNull
  public final RelativeLayout rightContainer;

  @NonNull
  public final TextView tvAnswerContent;

  @NonNull
  public final TextView tvAnswerTitlle;

  @NonNull
  public final TextView tvDocContent;

  @NonNull
  public final TextView tvDocTitlle;

  @NonNull
  public final TextView tvRank1;

  @NonNull
  public final TextView tvRank2;

  @NonNull
  public final TextView tvRankContent;

  @NonNull
  public final TextView tvTopEmpty;

  /**
   * Typed as plain View, so any widget class carrying v_top_click passes the lookup.
   */
  @NonNull
  public final View vTopClick;

  /**
   * Private, so bind is the only way to create a holder, and each argument has already passed its
   * null check there.
   */
  private RewardJinGangLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout answerContainer, @NonNull LinearLayout answerPublishContainer,
      @NonNull RelativeLayout goldenContainer, @NonNull ImageView goldenDoc,
      @NonNull ImageView imgAnswer, @NonNull ImageView imgRankBg,
      @NonNull LinearLayout jingangContainer, @NonNull RelativeLayout leftContainer,
      @NonNull RecyclerView rankRecyclerview, @NonNull LinearLayout rewardPublishContainer,
      @NonNull RelativeLayout rightContainer, @NonNull TextView tvAnswerContent,
      @NonNull TextView tvAnswerTitlle, @NonNull TextView tvDocContent,
      @NonNull TextView tvDocTitlle, @NonNull TextView tvRank1, @NonNull TextView tvRank2,
      @NonNull TextView tvRankContent, @NonNull TextView tvTopEmpty, @NonNull View vTopClick) {
    this.rootView = rootView;
    this.answerContainer = answerContainer;
    this.answerPublishContainer = answerPublishContainer;
    this.goldenContainer = goldenContainer;
    this.goldenDoc = goldenDoc;
    this.imgAnswer = imgAnswer;
    this.imgRankBg = imgRankBg;
    this.jingangContainer = jingangContainer;
    this.leftContainer = leftContainer;
    this.rankRecyclerview = rankRecyclerview;
    this.rewardPublishContainer = rewardPublishContainer;
    this.rightContainer = rightContainer;
    this.tvAnswerContent = tvAnswerContent;
    this.tvAnswerTitlle = tvAnswerTitlle;
    this.tvDocContent = tvDocContent;
    this.tvDocTitlle = tvDocTitlle;
    this.tvRank1 = tvRank1;
    this.tvRank2 = tvRank2;
    this.tvRankContent = tvRankContent;
    this.tvTopEmpty = tvTopEmpty;
    this.vTopClick = vTopClick;
  }

  /**
   * Returns the ConstraintLayout cast in bind, not one of the twenty children; this is the view to
   * place in a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardJinGangLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached, and its layout_ attributes
    // become no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardJinGangLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater never attaches. parent is used only for layout
    // params, and the addView below does the attaching, needing a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.reward_jin_gang_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardJinGangLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run in this fixed sequence, so when several ids are absent only the earliest is
    // reported. If golden_doc and tv_rank_1 are both missing, the message names golden_doc; once
    // that is restored, a rerun names tv_rank_1.
    missingId: {
      id = R.id.answer_container;
      // The found view is cast to the local's type on assignment, so a view of a different class
      // under answer_container throws ClassCastException instead of taking the break.
      RelativeLayout answerContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.answer_publish_container;
      LinearLayout answerPublishContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerPublishContainer == null) {
        break missingId;
      }

      id = R.id.golden_container;
      RelativeLayout goldenContainer = ViewBindings.findChildViewById(rootView, id);
      if (goldenContainer == null) {
        break missingId;
      }

      id = R.id.golden_doc;
      ImageView goldenDoc = ViewBindings.findChildViewById(rootView, id);
      if (goldenDoc == null) {
        break missingId;
      }

      id = R.id.img_answer;
      ImageView imgAnswer = ViewBindings.findChildViewById(rootView, id);
      if (imgAnswer == null) {
        break missingId;
      }

      id = R.id.img_rank_bg;
      ImageView imgRankBg = ViewBindings.findChildViewById(rootView, id);
      if (imgRankBg == null) {
        break missingId;
      }

      id = R.id.jingang_container;
      LinearLayout jingangContainer = ViewBindings.findChildViewById(rootView, id);
      if (jingangContainer == null) {
        break missingId;
      }

      id = R.id.left_container;
      RelativeLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.rank_recyclerview;
      RecyclerView rankRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (rankRecyclerview == null) {
        break missingId;
      }

      id = R.id.reward_publish_container;
      LinearLayout rewardPublishContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardPublishContainer == null) {
        break missingId;
      }

      id = R.id.right_container;
      RelativeLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.tv_answer_content;
      TextView tvAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerContent == null) {
        break missingId;
      }

      id = R.id.tv_answer_titlle;
      TextView tvAnswerTitlle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTitlle == null) {
        break missingId;
      }

      id = R.id.tv_doc_content;
      TextView tvDocContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDocContent == null) {
        break missingId;
      }

      id = R.id.tv_doc_titlle;
      TextView tvDocTitlle = ViewBindings.findChildViewById(rootView, id);
      if (tvDocTitlle == null) {
        break missingId;
      }

      id = R.id.tv_rank_1;
      TextView tvRank1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRank1 == null) {
        break missingId;
      }

      id = R.id.tv_rank_2;
      TextView tvRank2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRank2 == null) {
        break missingId;
      }

      id = R.id.tv_rank_content;
      TextView tvRankContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRankContent == null) {
        break missingId;
      }

      id = R.id.tv_top_empty;
      TextView tvTopEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTopEmpty == null) {
        break missingId;
      }

      id = R.id.v_top_click;
      View vTopClick = ViewBindings.findChildViewById(rootView, id);
      if (vTopClick == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping two TextViews here, such
      // as tvRank1 and tvRank2, would still compile but bind the wrong views to those fields.
      return new RewardJinGangLayoutBinding((ConstraintLayout) rootView, answerContainer,
          answerPublishContainer, goldenContainer, goldenDoc, imgAnswer, imgRankBg, jingangContainer,
          leftContainer, rankRecyclerview, rewardPublishContainer, rightContainer, tvAnswerContent,
          tvAnswerTitlle, tvDocContent, tvDocTitlle, tvRank1, tvRank2, tvRankContent, tvTopEmpty,
          vTopClick);
    }
    // Reached only through a break, so id holds the last id tried, which is the missing one.
    // getResourceName turns it into a name such as package:id/tv_top_empty for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
