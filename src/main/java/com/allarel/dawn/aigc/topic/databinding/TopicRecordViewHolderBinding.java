/*
 * Exposes typed references to six child views of the topic_record_view_holder layout, whose root
 * is a RelativeLayout. inflate produces the view tree and calls bind. bind finds each child by id
 * in a fixed order and returns a binding only when all six are found. Every field is final and set
 * solely by the private constructor, so a binding never carries a null view, and a missing child
 * raises a NullPointerException naming it.
 */
package com.allarel.dawn.aigc.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.topic.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class TopicRecordViewHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RoundedImageView, which as an ImageView subclass accepts the usual image calls.
   */
  @NonNull
  public final RoundedImageView imgRecord;

  @NonNull
  public final ImageView ivImgType;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMostFavoriate;

  @NonNull
  public final TextView tvRankTop;

  private TopicRecordViewHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imgRecord, @NonNull ImageView ivImgType, @NonNull ImageView logo,
      @NonNull TextView tvCount, @NonNull TextView tvMostFavoriate, @NonNull TextView tvRankTop) {
    this.rootView = rootView;
    this.imgRecord = imgRecord;
    this.ivImgType = ivImgType;
    this.logo = logo;
    this.tvCount = tvCount;
    this.tvMostFavoriate = tvMostFavoriate;
    this.tvRankTop = tvRankTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicRecordViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicRecordViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's root rather than the parent. Any
    // attaching is then done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.topic_record_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicRecordViewHolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step records its id before looking it up, so the error names the earliest missing view.
    // For example, if logo and tv_count are both absent, the message names logo.
    missingId: {
      id = R.id.img_record;
      RoundedImageView imgRecord = ViewBindings.findChildViewById(rootView, id);
      if (imgRecord == null) {
        break missingId;
      }

      id = R.id.iv_img_type;
      ImageView ivImgType = ViewBindings.findChildViewById(rootView, id);
      if (ivImgType == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_most_favoriate;
      TextView tvMostFavoriate = ViewBindings.findChildViewById(rootView, id);
      if (tvMostFavoriate == null) {
        break missingId;
      }

      id = R.id.tv_rank_top;
      TextView tvRankTop = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTop == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six lookups succeed. A wrong root type
      // then fails with ClassCastException.
      return new TopicRecordViewHolderBinding((RelativeLayout) rootView, imgRecord, ivImgType, logo,
          tvCount, tvMostFavoriate, tvRankTop);
    }
    // getResourceName turns the integer id into its package:type/entry name, which is appended to
    // the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
