/*
 * Holds typed references to the six child views of a topic search result under a ConstraintLayout
 * root. inflate builds the layout and hands its root to bind, and bind may also be called on a
 * tree that already exists. bind checks the six ids in a fixed order and throws on the first one
 * it cannot find, so a constructed binding never has a null field.
 */
package com.allarel.dawn.aigc.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.search.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class TopicSearchViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgAvatar;

  @NonNull
  public final TextView tvParticipate;

  @NonNull
  public final TextView tvRankScore;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTopicName;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private TopicSearchViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgAvatar, @NonNull TextView tvParticipate,
      @NonNull TextView tvRankScore, @NonNull TextView tvTag1, @NonNull TextView tvTag2,
      @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.tvParticipate = tvParticipate;
    this.tvRankScore = tvRankScore;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicSearchViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicSearchViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; passing parent still lets
    // layout params match its type.
    View root = inflater.inflate(R.layout.topic_search_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if tv_tag1 and tv_tag2 are both missing, the lookups stop at tv_tag1, so only tv_tag1
   * is reported; tv_tag2 is reported on a later call only once tv_tag1 is present.
   */
  @NonNull
  public static TopicSearchViewHolderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.img_avatar;
      ShapeableImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.tv_participate;
      TextView tvParticipate = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipate == null) {
        break missingId;
      }

      id = R.id.tv_rank_score;
      TextView tvRankScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRankScore == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      // The cast runs last, so a non-ConstraintLayout root throws ClassCastException only when all
      // six children exist.
      return new TopicSearchViewHolderBinding((ConstraintLayout) rootView, imgAvatar,
          tvParticipate, tvRankScore, tvTag1, tvTag2, tvTopicName);
    }
    // getResourceName gives the full resource name of the id that failed, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
