/*
 * Binds the bottom_view_comment layout, a LinearLayout root with eight required descendants, to
 * typed final fields. The inflate overloads inflate the layout and then call bind. bind can also
 * be used directly on a view that is already inflated. Every path resolves all ids once in bind
 * before the private constructor runs, so a binding never holds a partial set of views.
 */
package com.allarel.dawn.aigc.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.reward.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class BottomViewCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commentContainer;

  @NonNull
  public final RoundedImageView ivCommentAnswer;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final LinearLayout linBottomMoreComment;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBottomWriteReview;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTranslate;

  /**
   * Only bind calls this, and only after every lookup succeeded, which is why each field can be
   * marked non-null.
   */
  private BottomViewCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentContainer, @NonNull RoundedImageView ivCommentAnswer,
      @NonNull ImageView ivReport, @NonNull LinearLayout linBottomMoreComment,
      @NonNull TextView title, @NonNull TextView tvBottomWriteReview, @NonNull TextView tvTime,
      @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.commentContainer = commentContainer;
    this.ivCommentAnswer = ivCommentAnswer;
    this.ivReport = ivReport;
    this.linBottomMoreComment = linBottomMoreComment;
    this.title = title;
    this.tvBottomWriteReview = tvBottomWriteReview;
    this.tvTime = tvTime;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomViewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomViewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false in the inflater call and applied with addView afterwards; a null
    // parent with attachToParent true reaches addView on null.
    View root = inflater.inflate(R.layout.bottom_view_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomViewCommentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      id = R.id.comment_container;
      LinearLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.iv_comment_answer;
      // The assignment casts the generic result, so a plain ImageView under iv_comment_answer
      // throws ClassCastException rather than being treated as missing.
      RoundedImageView ivCommentAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentAnswer == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.lin_bottom_more_comment;
      LinearLayout linBottomMoreComment = ViewBindings.findChildViewById(rootView, id);
      if (linBottomMoreComment == null) {
        break missingId;
      }

      id = R.id.title;
      // Here title resolves to a TextView, while the preview dialog binding types the same id name
      // as a RelativeLayout; each binding's type follows its own layout.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_bottom_write_review;
      TextView tvBottomWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomWriteReview == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // A non-LinearLayout root throws ClassCastException here after all eight lookups pass.
      return new BottomViewCommentBinding((LinearLayout) rootView, commentContainer, ivCommentAnswer,
          ivReport, linBottomMoreComment, title, tvBottomWriteReview, tvTime, tvTranslate);
    }
    // The id still holds the last value assigned before the break, so only the first missing view
    // in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
