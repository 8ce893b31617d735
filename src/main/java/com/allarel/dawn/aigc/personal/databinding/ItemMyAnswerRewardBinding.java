/*
 * Binds the item_my_answer_reward layout: a RelativeLayout root holding three ImageViews and three
 * TextViews. The inflate overloads create the tree and delegate to bind, which looks up the six
 * children in a fixed order before constructing the binding. If the layout lacks any of them, bind
 * throws a NullPointerException naming the first missing id, so it never returns a partial
 * binding.
 */
package com.allarel.dawn.aigc.personal.databinding;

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

import com.allarel.dawn.aigc.personal.R;

public final class ItemMyAnswerRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDecoration;

  @NonNull
  public final ImageView ivRewardDelete;

  @NonNull
  public final ImageView ivRewardShare;

  @NonNull
  public final TextView teDate;

  @NonNull
  public final TextView teRewardIntro;

  @NonNull
  public final TextView teRewardTitle;

  /**
   * Private, so only bind can call it, after all checks, passing the views in the order it found
   * them.
   */
  private ItemMyAnswerRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDecoration, @NonNull ImageView ivRewardDelete,
      @NonNull ImageView ivRewardShare, @NonNull TextView teDate,
      @NonNull TextView teRewardIntro, @NonNull TextView teRewardTitle) {
    this.rootView = rootView;
    this.ivDecoration = ivDecoration;
    this.ivRewardDelete = ivRewardDelete;
    this.ivRewardShare = ivRewardShare;
    this.teDate = teDate;
    this.teRewardIntro = teRewardIntro;
    this.teRewardTitle = teRewardTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAnswerRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAnswerRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent's type decide the root's layout
    // params. The layout root is still the return value.
    View root = inflater.inflate(R.layout.item_my_answer_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAnswerRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Runs six lookups in sequence. An absent ivDecoration stops the search at once, so later ids
    // are not checked and only the first absence is reported.
    missingId: {
      id = R.id.ivDecoration;
      ImageView ivDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivDecoration == null) {
        break missingId;
      }

      id = R.id.ivRewardDelete;
      ImageView ivRewardDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardDelete == null) {
        break missingId;
      }

      id = R.id.ivRewardShare;
      ImageView ivRewardShare = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardShare == null) {
        break missingId;
      }

      id = R.id.teDate;
      TextView teDate = ViewBindings.findChildViewById(rootView, id);
      if (teDate == null) {
        break missingId;
      }

      id = R.id.teRewardIntro;
      TextView teRewardIntro = ViewBindings.findChildViewById(rootView, id);
      if (teRewardIntro == null) {
        break missingId;
      }

      id = R.id.teRewardTitle;
      TextView teRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (teRewardTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout. A different root type throws
      // ClassCastException here, after all six children were found.
      return new ItemMyAnswerRewardBinding((RelativeLayout) rootView, ivDecoration, ivRewardDelete,
          ivRewardShare, teDate, teRewardIntro, teRewardTitle);
    }
    // Example: if only teRewardIntro is absent, the first four lookups succeed and id holds
    // R.id.teRewardIntro. teRewardTitle is never searched, and the message names teRewardIntro's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
