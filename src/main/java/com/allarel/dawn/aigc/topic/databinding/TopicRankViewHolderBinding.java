/*
 * Gives typed access to the nine child views of the topic_rank_view_holder layout, whose root is a
 * LinearLayout. The inflate overloads build the layout and pass its root to bind. bind resolves
 * the children by id one after another and builds the binding only if all nine are found. Because
 * the constructor is private and every field is final, a binding can only come from bind, with no
 * null views. A missing child ends the lookup early with a NullPointerException that names the
 * resource.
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

import com.allarel.dawn.aigc.topic.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class TopicRankViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * RoundedImageView from the makeramen library extends ImageView, so ImageView calls work on it
   * directly.
   */
  @NonNull
  public final RoundedImageView imgAvatar;

  @NonNull
  public final ImageView imgFirstLogo;

  @NonNull
  public final ImageView imgNum;

  @NonNull
  public final RelativeLayout preContainer;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvParticipate;

  @NonNull
  public final TextView tvRankScore;

  @NonNull
  public final TextView tvTopicName;

  /**
   * Declared as a plain View, so it offers only View methods.
   */
  @NonNull
  public final View viewLine;

  private TopicRankViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgAvatar, @NonNull ImageView imgFirstLogo,
      @NonNull ImageView imgNum, @NonNull RelativeLayout preContainer, @NonNull TextView tvNum,
      @NonNull TextView tvParticipate, @NonNull TextView tvRankScore,
      @NonNull TextView tvTopicName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgFirstLogo = imgFirstLogo;
    this.imgNum = imgNum;
    this.preContainer = preContainer;
    this.tvNum = tvNum;
    this.tvParticipate = tvParticipate;
    this.tvRankScore = tvRankScore;
    this.tvTopicName = tvTopicName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicRankViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicRankViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the row's own LinearLayout root because attachToRoot is false. When a
    // parent is given, it still provides layout params without the row being added to it.
    View root = inflater.inflate(R.layout.topic_rank_view_holder, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicRankViewHolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is updated before each lookup, so after a break it names the first missing child in this
    // order. For instance, with img_num and tv_num both absent, the exception reports img_num.
    missingId: {
      id = R.id.img_avatar;
      RoundedImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_first_logo;
      ImageView imgFirstLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgFirstLogo == null) {
        break missingId;
      }

      id = R.id.img_num;
      ImageView imgNum = ViewBindings.findChildViewById(rootView, id);
      if (imgNum == null) {
        break missingId;
      }

      id = R.id.pre_container;
      RelativeLayout preContainer = ViewBindings.findChildViewById(rootView, id);
      if (preContainer == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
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

      id = R.id.tv_topic_name;
      TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all nine children are found. A root of another type
      // then throws ClassCastException rather than the missing-view exception.
      return new TopicRankViewHolderBinding((LinearLayout) rootView, imgAvatar, imgFirstLogo,
          imgNum, preContainer, tvNum, tvParticipate, tvRankScore, tvTopicName, viewLine);
    }
    // Converts the numeric id into its package:type/entry resource name for a readable error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
