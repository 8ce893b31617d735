/*
 * Binds the eleven child views of the search_reward layout: a date row, a divider, a user head
 * image and name inside a RelativeLayout, and several text fields. Both inflate overloads build
 * the tree and pass it to bind, which can also be called directly on an already inflated root.
 * bind resolves the children one at a time and throws with the resource name of the first absent
 * one. Only after every lookup succeeds does it build the instance through the private
 * constructor, so each public field is set once and never null.
 */
package com.allarel.dawn.aigc.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.search.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class SearchRewardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is typed as ConstraintLayout because bind casts the supplied
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dateGroup;

  @NonNull
  public final View itemDivider;

  /**
   * Assigning the lookup result to this type inserts a cast, so bind throws ClassCastException if
   * the view with this ID is not a ShapeableImageView.
   */
  @NonNull
  public final ShapeableImageView ivRewordUserHead;

  /**
   * Despite the iv prefix taken from its resource ID, this view is a TextView, and bind requires
   * it to be one.
   */
  @NonNull
  public final TextView ivRewordUserName;

  @NonNull
  public final RelativeLayout rlRewardUser;

  @NonNull
  public final TextView teAgreeSize;

  @NonNull
  public final TextView teFollow;

  @NonNull
  public final TextView teLittle;

  @NonNull
  public final TextView teRewardDate;

  @NonNull
  public final TextView teRewardIntro;

  @NonNull
  public final TextView teRewardTitle;

  private SearchRewardBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout dateGroup,
      @NonNull View itemDivider, @NonNull ShapeableImageView ivRewordUserHead,
      @NonNull TextView ivRewordUserName, @NonNull RelativeLayout rlRewardUser,
      @NonNull TextView teAgreeSize, @NonNull TextView teFollow, @NonNull TextView teLittle,
      @NonNull TextView teRewardDate, @NonNull TextView teRewardIntro,
      @NonNull TextView teRewardTitle) {
    this.rootView = rootView;
    this.dateGroup = dateGroup;
    this.itemDivider = itemDivider;
    this.ivRewordUserHead = ivRewordUserHead;
    this.ivRewordUserName = ivRewordUserName;
    this.rlRewardUser = rlRewardUser;
    this.teAgreeSize = teAgreeSize;
    this.teFollow = teFollow;
    this.teLittle = teLittle;
    this.teRewardDate = teRewardDate;
    this.teRewardIntro = teRewardIntro;
    this.teRewardTitle = teRewardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the layout_ attributes on the XML root are ignored, and the view is left
    // unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false only lets the inflater create layout params matching the
    // parent's type. The view is added separately below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.search_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRewardBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the failing ID, and the
    // code after the block reports it. The order of lookups decides which view is named. For
    // example, if both ivRewordUserHead and teFollow are absent, only ivRewordUserHead is
    // reported, because the break happens at the first.
    missingId: {
      id = R.id.date_group;
      LinearLayout dateGroup = ViewBindings.findChildViewById(rootView, id);
      if (dateGroup == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.ivRewordUserHead;
      ShapeableImageView ivRewordUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRewordUserHead == null) {
        break missingId;
      }

      id = R.id.ivRewordUserName;
      TextView ivRewordUserName = ViewBindings.findChildViewById(rootView, id);
      if (ivRewordUserName == null) {
        break missingId;
      }

      id = R.id.rlRewardUser;
      RelativeLayout rlRewardUser = ViewBindings.findChildViewById(rootView, id);
      if (rlRewardUser == null) {
        break missingId;
      }

      id = R.id.teAgreeSize;
      TextView teAgreeSize = ViewBindings.findChildViewById(rootView, id);
      if (teAgreeSize == null) {
        break missingId;
      }

      id = R.id.teFollow;
      TextView teFollow = ViewBindings.findChildViewById(rootView, id);
      if (teFollow == null) {
        break missingId;
      }

      id = R.id.teLittle;
      TextView teLittle = ViewBindings.findChildViewById(rootView, id);
      if (teLittle == null) {
        break missingId;
      }

      id = R.id.teRewardDate;
      TextView teRewardDate = ViewBindings.findChildViewById(rootView, id);
      if (teRewardDate == null) {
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

      // Every lookup has succeeded here. The root itself is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view message.
      return new SearchRewardBinding((ConstraintLayout) rootView, dateGroup, itemDivider,
          ivRewordUserHead, ivRewordUserName, rlRewardUser, teAgreeSize, teFollow, teLittle,
          teRewardDate, teRewardIntro, teRewardTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
