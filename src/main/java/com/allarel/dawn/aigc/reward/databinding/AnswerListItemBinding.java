/*
 * Wraps the views of the answer_list_item layout, a RelativeLayout row with an avatar, badge,
 * level, best-answer marker, name, time, content and counts, in typed fields. inflate builds the
 * tree and passes it to bind. bind takes the root as item by a cast, then resolves ten child ids
 * in order. It returns a fully filled binding or throws a NullPointerException that names the
 * first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.LevelTextView;
import com.allarel.dawn.aigc.reward.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AnswerListItemBinding implements ViewBinding {
  /**
   * Root of the row and the same object as item.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Never looked up by id. bind sets it from the root itself, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final ImageView ivBest;

  @NonNull
  public final RoundedImageView ivHeaderPic;

  @NonNull
  public final ImageView ivUserBadge;

  @NonNull
  public final LevelTextView ivUserLevel;

  @NonNull
  public final LinearLayout linBestAnswer;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so a binding exists only once bind has found all ten children.
   */
  private AnswerListItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout item,
      @NonNull ImageView ivBest, @NonNull RoundedImageView ivHeaderPic,
      @NonNull ImageView ivUserBadge, @NonNull LevelTextView ivUserLevel,
      @NonNull LinearLayout linBestAnswer, @NonNull TextView tvCommentCount,
      @NonNull TextView tvContent, @NonNull TextView tvLikeCount, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.item = item;
    this.ivBest = ivBest;
    this.ivHeaderPic = ivHeaderPic;
    this.ivUserBadge = ivUserBadge;
    this.ivUserLevel = ivUserLevel;
    this.linBestAnswer = linBestAnswer;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done by hand below. attachToParent
    // true therefore needs a non-null parent, for example when the row is inflated straight into a
    // container.
    View root = inflater.inflate(R.layout.answer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerListItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // findChildViewById does not match the root, so item comes from a cast. The cast runs before
      // any lookup, so a root that is not a RelativeLayout fails with ClassCastException before
      // any missing id could be reported.
      RelativeLayout item = (RelativeLayout) rootView;

      // The ids are checked in the order written. If both iv_user_level and tv_time are absent,
      // only iv_user_level appears in the exception.
      id = R.id.iv_best;
      ImageView ivBest = ViewBindings.findChildViewById(rootView, id);
      if (ivBest == null) {
        break missingId;
      }

      id = R.id.iv_header_pic;
      RoundedImageView ivHeaderPic = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderPic == null) {
        break missingId;
      }

      id = R.id.iv_user_badge;
      ImageView ivUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivUserBadge == null) {
        break missingId;
      }

      id = R.id.iv_user_level;
      LevelTextView ivUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLevel == null) {
        break missingId;
      }

      id = R.id.lin_best_answer;
      LinearLayout linBestAnswer = ViewBindings.findChildViewById(rootView, id);
      if (linBestAnswer == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and item receive the same reference.
      return new AnswerListItemBinding((RelativeLayout) rootView, item, ivBest, ivHeaderPic,
          ivUserBadge, ivUserLevel, linBestAnswer, tvCommentCount, tvContent, tvLikeCount, tvName,
          tvTime);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into the full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
