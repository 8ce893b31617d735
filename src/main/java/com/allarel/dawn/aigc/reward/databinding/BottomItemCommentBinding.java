/*
 * Holds typed references to the views of the bottom_item_comment layout, whose root is a
 * LinearLayout with ten required descendants. A caller either inflates the layout through one of
 * the two inflate overloads or passes an already inflated view to bind. Both paths end in bind,
 * which resolves every id once and hands the views to the private constructor. After that the
 * instance only exposes final references, so later changes to the hierarchy are not picked up.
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

import com.allarel.dawn.aigc.reward.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class BottomItemCommentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View answerDecorativeLines;

  @NonNull
  public final ImageView ivBottomCommentContentLike;

  @NonNull
  public final LinearLayout linCommentContentLike;

  @NonNull
  public final TextView name;

  @NonNull
  public final RoundedImageView reCommentAnswer;

  @NonNull
  public final RelativeLayout reCommentOne;

  @NonNull
  public final TextView tvCommentContentAnswer;

  @NonNull
  public final TextView tvCommentContentBottomLikeSize;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvReport;

  /**
   * Private so that an instance can exist only after bind has found all ten views; each argument
   * is stored as given.
   */
  private BottomItemCommentBinding(@NonNull LinearLayout rootView,
      @NonNull View answerDecorativeLines, @NonNull ImageView ivBottomCommentContentLike,
      @NonNull LinearLayout linCommentContentLike, @NonNull TextView name,
      @NonNull RoundedImageView reCommentAnswer, @NonNull RelativeLayout reCommentOne,
      @NonNull TextView tvCommentContentAnswer, @NonNull TextView tvCommentContentBottomLikeSize,
      @NonNull TextView tvCommentTime, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.answerDecorativeLines = answerDecorativeLines;
    this.ivBottomCommentContentLike = ivBottomCommentContentLike;
    this.linCommentContentLike = linCommentContentLike;
    this.name = name;
    this.reCommentAnswer = reCommentAnswer;
    this.reCommentOne = reCommentOne;
    this.tvCommentContentAnswer = tvCommentContentAnswer;
    this.tvCommentContentBottomLikeSize = tvCommentContentBottomLikeSize;
    this.tvCommentTime = tvCommentTime;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach, so the inflater has no parent to build the root's
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params, with attaching always false;
    // attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomItemCommentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      id = R.id.answer_decorative_lines;
      View answerDecorativeLines = ViewBindings.findChildViewById(rootView, id);
      if (answerDecorativeLines == null) {
        break missingId;
      }

      id = R.id.iv_bottom_comment_content_like;
      // The lookup's generic result is assigned to a typed local, so a view of another class under
      // this id throws ClassCastException here instead of taking the null branch.
      ImageView ivBottomCommentContentLike = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomCommentContentLike == null) {
        break missingId;
      }

      id = R.id.lin_comment_content_like;
      LinearLayout linCommentContentLike = ViewBindings.findChildViewById(rootView, id);
      if (linCommentContentLike == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.re_comment_answer;
      RoundedImageView reCommentAnswer = ViewBindings.findChildViewById(rootView, id);
      if (reCommentAnswer == null) {
        break missingId;
      }

      id = R.id.re_comment_one;
      RelativeLayout reCommentOne = ViewBindings.findChildViewById(rootView, id);
      if (reCommentOne == null) {
        break missingId;
      }

      id = R.id.tv_comment_content_answer;
      TextView tvCommentContentAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContentAnswer == null) {
        break missingId;
      }

      id = R.id.tv_comment_content_bottom_like_size;
      TextView tvCommentContentBottomLikeSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContentBottomLikeSize == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException even when every child was found.
      return new BottomItemCommentBinding((LinearLayout) rootView, answerDecorativeLines,
          ivBottomCommentContentLike, linCommentContentLike, name, reCommentAnswer, reCommentOne,
          tvCommentContentAnswer, tvCommentContentBottomLikeSize, tvCommentTime, tvReport);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name. For example, if both name and tv_report are absent, the message
    // names name, because ids are checked in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
