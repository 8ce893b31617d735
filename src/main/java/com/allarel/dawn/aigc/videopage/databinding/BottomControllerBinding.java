/*
 * Holds typed references to the seventeen required children of the bottom controller layout, under
 * a RelativeLayout root. Among them are a RecyclerView, an ExpandableTextView and a plain View.
 * inflate builds the layout and hands it to bind. bind looks up the children one at a time in a
 * fixed order and either returns a fully filled holder or throws a NullPointerException that names
 * the first missing id. Once constructed, every field is final and non-null, so callers can read
 * them without checks.
 */
package com.allarel.dawn.aigc.videopage.databinding;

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

import com.allarel.dawn.aigc.videofeed.controller.module.bottomcontroller.ExpandableTextView;
import com.allarel.dawn.aigc.videopage.R;

public final class BottomControllerBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LinearLayout hotTopContailet;

  @NonNull
  public final LinearLayout llTopContainer;

  @NonNull
  public final ImageView playArrow;

  /**
   * Typed as plain View, so any view class at this id is accepted.
   */
  @NonNull
  public final View rankBg;

  /**
   * bind only looks this view up; any adapter or layout manager has to be set by the caller.
   */
  @NonNull
  public final RecyclerView roleRecyclerview;

  @NonNull
  public final RelativeLayout topRankContainer;

  @NonNull
  public final TextView tvHotTop;

  @NonNull
  public final TextView tvHotTopNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPicHint;

  /**
   * Declared as LinearLayout, not TextView. The assignment in bind throws ClassCastException if
   * the layout puts another class at this id.
   */
  @NonNull
  public final LinearLayout tvPlayCountContailer;

  @NonNull
  public final TextView tvPlayScore;

  /**
   * The view at this id must be the ExpandableTextView class from the bottomcontroller package, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ExpandableTextView tvSay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTopName;

  @NonNull
  public final TextView tvTranslate;

  /**
   * Private, so instances exist only through bind, once all seventeen children have been found.
   */
  private BottomControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull LinearLayout hotTopContailet,
      @NonNull LinearLayout llTopContainer, @NonNull ImageView playArrow, @NonNull View rankBg,
      @NonNull RecyclerView roleRecyclerview, @NonNull RelativeLayout topRankContainer,
      @NonNull TextView tvHotTop, @NonNull TextView tvHotTopNum, @NonNull TextView tvName,
      @NonNull TextView tvPicHint, @NonNull LinearLayout tvPlayCountContailer,
      @NonNull TextView tvPlayScore, @NonNull ExpandableTextView tvSay, @NonNull TextView tvTime,
      @NonNull TextView tvTopName, @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.hotTopContailet = hotTopContailet;
    this.llTopContainer = llTopContainer;
    this.playArrow = playArrow;
    this.rankBg = rankBg;
    this.roleRecyclerview = roleRecyclerview;
    this.topRankContainer = topRankContainer;
    this.tvHotTop = tvHotTop;
    this.tvHotTopNum = tvHotTopNum;
    this.tvName = tvName;
    this.tvPicHint = tvPicHint;
    this.tvPlayCountContailer = tvPlayCountContailer;
    this.tvPlayScore = tvPlayScore;
    this.tvSay = tvSay;
    this.tvTime = tvTime;
    this.tvTopName = tvTopName;
    this.tvTranslate = tvTranslate;
  }

  /**
   * Returns RelativeLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout attributes are dropped until the root is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root joins parent through the addView below,
    // and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomControllerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    // The lookups run in declaration order. If several views are missing, only the earliest is
    // reported; for example, bottom_container is named before tv_translate.
    missingId: {
      id = R.id.bottom_container;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has the id. Its generic result is cast to LinearLayout on assignment.
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.hot_top_contailet;
      LinearLayout hotTopContailet = ViewBindings.findChildViewById(rootView, id);
      if (hotTopContailet == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      LinearLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.play_arrow;
      ImageView playArrow = ViewBindings.findChildViewById(rootView, id);
      if (playArrow == null) {
        break missingId;
      }

      id = R.id.rank_bg;
      View rankBg = ViewBindings.findChildViewById(rootView, id);
      if (rankBg == null) {
        break missingId;
      }

      id = R.id.role_recyclerview;
      RecyclerView roleRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (roleRecyclerview == null) {
        break missingId;
      }

      id = R.id.top_rank_container;
      RelativeLayout topRankContainer = ViewBindings.findChildViewById(rootView, id);
      if (topRankContainer == null) {
        break missingId;
      }

      id = R.id.tv_hot_top;
      TextView tvHotTop = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTop == null) {
        break missingId;
      }

      id = R.id.tv_hot_top_num;
      TextView tvHotTopNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTopNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pic_hint;
      TextView tvPicHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPicHint == null) {
        break missingId;
      }

      id = R.id.tv_play_count_contailer;
      LinearLayout tvPlayCountContailer = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCountContailer == null) {
        break missingId;
      }

      id = R.id.tv_play_score;
      TextView tvPlayScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayScore == null) {
        break missingId;
      }

      id = R.id.tv_say;
      ExpandableTextView tvSay = ViewBindings.findChildViewById(rootView, id);
      if (tvSay == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_top_name;
      TextView tvTopName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopName == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null. The cast needs the root to be
      // a RelativeLayout, otherwise ClassCastException.
      return new BottomControllerBinding((RelativeLayout) rootView, bottomContainer,
          hotTopContailet, llTopContainer, playArrow, rankBg, roleRecyclerview, topRankContainer,
          tvHotTop, tvHotTopNum, tvName, tvPicHint, tvPlayCountContailer, tvPlayScore, tvSay,
          tvTime, tvTopName, tvTranslate);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so the message
    // shows the view's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
