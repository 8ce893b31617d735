/*
 * Binds the topic detail layout: a RelativeLayout root holding twenty required children, among
 * them containers, rounded avatar images, text labels, a StateLayout, a TabLayout and a
 * ViewPager2. Either inflate overload inflates the layout and hands the root to bind, which looks
 * up each child by ID in a fixed sequence. The binding is built only when every lookup succeeds.
 * Callers get either a binding whose every field is non-null or a NullPointerException that names
 * the first absent ID, never a partial result. The public fields are final, so the references
 * can't be reassigned, though the views themselves stay mutable.
 */
package com.allarel.dawn.aigc.topic.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.topic.R;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class TopicDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headContainer;

  @NonNull
  public final RoundedImageView imgAvatar;

  @NonNull
  public final RoundedImageView initiatorAvator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final LinearLayout lineInitiator;

  @NonNull
  public final LinearLayout lineTab;

  @NonNull
  public final LinearLayout rankContainer;

  @NonNull
  public final RelativeLayout rlPlaySize;

  @NonNull
  public final StateLayout slAll;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView teJoinNow;

  @NonNull
  public final RelativeLayout topicInfoContainer;

  @NonNull
  public final TextView tvCreateRank;

  @NonNull
  public final TextView tvGotoRank;

  @NonNull
  public final TextView tvHotRank;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRankScore;

  @NonNull
  public final TextView tvTopicName;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Arguments are positional and many share a type, including seven TextView parameters. Swapping
   * two of them still compiles but points fields at the wrong views, so this order must match the
   * call in bind.
   */
  private TopicDetailFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headContainer, @NonNull RoundedImageView imgAvatar,
      @NonNull RoundedImageView initiatorAvator, @NonNull ImageView ivBack,
      @NonNull ImageView ivReport, @NonNull LinearLayout lineInitiator,
      @NonNull LinearLayout lineTab, @NonNull LinearLayout rankContainer,
      @NonNull RelativeLayout rlPlaySize, @NonNull StateLayout slAll,
      @NonNull TabLayout tabLayout, @NonNull TextView teJoinNow,
      @NonNull RelativeLayout topicInfoContainer, @NonNull TextView tvCreateRank,
      @NonNull TextView tvGotoRank, @NonNull TextView tvHotRank, @NonNull TextView tvName,
      @NonNull TextView tvRankScore, @NonNull TextView tvTopicName, @NonNull ViewPager2 viewpager) {
    // Only stores references: no listeners or view state are set up, so the binding has no effect
    // until a caller uses these fields.
    this.rootView = rootView;
    this.headContainer = headContainer;
    this.imgAvatar = imgAvatar;
    this.initiatorAvator = initiatorAvator;
    this.ivBack = ivBack;
    this.ivReport = ivReport;
    this.lineInitiator = lineInitiator;
    this.lineTab = lineTab;
    this.rankContainer = rankContainer;
    this.rlPlaySize = rlPlaySize;
    this.slAll = slAll;
    this.tabLayout = tabLayout;
    this.teJoinNow = teJoinNow;
    this.topicInfoContainer = topicInfoContainer;
    this.tvCreateRank = tvCreateRank;
    this.tvGotoRank = tvGotoRank;
    this.tvHotRank = tvHotRank;
    this.tvName = tvName;
    this.tvRankScore = tvRankScore;
    this.tvTopicName = tvTopicName;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // attaching it. attachToParent then decides whether addView runs.
    View root = inflater.inflate(R.layout.topic_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicDetailFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name. When several views are missing, the message
      // names the alphabetically first one; if both tv_name and iv_back are absent, iv_back is
      // reported.
      id = R.id.head_container;
      RelativeLayout headContainer = ViewBindings.findChildViewById(rootView, id);
      if (headContainer == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      // The generic lookup result is assigned to RoundedImageView, so a view with this ID of
      // another type fails with ClassCastException instead of returning null.
      RoundedImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.initiator_avator;
      RoundedImageView initiatorAvator = ViewBindings.findChildViewById(rootView, id);
      if (initiatorAvator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.line_initiator;
      LinearLayout lineInitiator = ViewBindings.findChildViewById(rootView, id);
      if (lineInitiator == null) {
        break missingId;
      }

      id = R.id.line_tab;
      LinearLayout lineTab = ViewBindings.findChildViewById(rootView, id);
      if (lineTab == null) {
        break missingId;
      }

      id = R.id.rank_container;
      LinearLayout rankContainer = ViewBindings.findChildViewById(rootView, id);
      if (rankContainer == null) {
        break missingId;
      }

      id = R.id.rl_play_size;
      RelativeLayout rlPlaySize = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaySize == null) {
        break missingId;
      }

      id = R.id.sl_all;
      StateLayout slAll = ViewBindings.findChildViewById(rootView, id);
      if (slAll == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // TabLayout and ViewPager2 are found independently and nothing here links them, so any
      // connection between tabs and pages must be made by the caller after binding.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.te_join_now;
      TextView teJoinNow = ViewBindings.findChildViewById(rootView, id);
      if (teJoinNow == null) {
        break missingId;
      }

      id = R.id.topic_info_container;
      RelativeLayout topicInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (topicInfoContainer == null) {
        break missingId;
      }

      id = R.id.tv_create_rank;
      TextView tvCreateRank = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateRank == null) {
        break missingId;
      }

      id = R.id.tv_goto_rank;
      TextView tvGotoRank = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoRank == null) {
        break missingId;
      }

      id = R.id.tv_hot_rank;
      TextView tvHotRank = ViewBindings.findChildViewById(rootView, id);
      if (tvHotRank == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank_score;
      TextView tvRankScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRankScore == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      // viewpager is checked last, so a missing viewpager is reported only if every other child
      // was found.
      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The root cast needs a RelativeLayout root
      // or throws ClassCastException, and the argument order mirrors the constructor.
      return new TopicDetailFragmentBinding((RelativeLayout) rootView, headContainer, imgAvatar,
          initiatorAvator, ivBack, ivReport, lineInitiator, lineTab, rankContainer, rlPlaySize,
          slAll, tabLayout, teJoinNow, topicInfoContainer, tvCreateRank, tvGotoRank, tvHotRank,
          tvName, tvRankScore, tvTopicName, viewpager);
    }
    // id holds the failing ID because each check assigns it just before its lookup.
    // getResourceName may itself throw if that ID is unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
