/*
 * Inflates or wraps the query_dynamic_item layout: a LinearLayout root holding three
 * ConstraintLayout containers, ten image fields, an avatar, three text views and a video marker
 * image. bind resolves all eighteen children by ID in a fixed order and stops at the first one
 * missing, so every field of a returned instance is non-null. Nothing else is stored, and callers
 * fill or show the views through the public fields.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.TopImageView;
import com.allarel.dawn.aigc.scene.square.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class QueryDynamicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the three ConstraintLayout containers is required; bind checks only that each exists,
   * not which one is visible.
   */
  @NonNull
  public final ConstraintLayout contentLayoutOne;

  @NonNull
  public final ConstraintLayout contentLayoutThree;

  @NonNull
  public final ConstraintLayout contentLayoutTwo;

  /**
   * imEight through imTwo are nine TopImageView fields declared in alphabetical, not numeric,
   * order; imOnlyOne is the one image field of another type.
   */
  @NonNull
  public final TopImageView imEight;

  @NonNull
  public final TopImageView imFive;

  @NonNull
  public final TopImageView imFour;

  @NonNull
  public final TopImageView imNine;

  @NonNull
  public final TopImageView imOne;

  /**
   * A ShapeableImageView rather than a TopImageView, so code that treats the numbered image fields
   * alike must handle this one separately.
   */
  @NonNull
  public final ShapeableImageView imOnlyOne;

  @NonNull
  public final TopImageView imSeven;

  @NonNull
  public final TopImageView imSix;

  @NonNull
  public final TopImageView imThree;

  @NonNull
  public final TopImageView imTwo;

  /**
   * Also a TopImageView, though it is bound from img_avatar rather than an im_ ID.
   */
  @NonNull
  public final TopImageView imgAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  /**
   * A plain ImageView bound from the ID videoSign, which is camel case unlike most IDs here, so
   * the R.id reference in bind must match that spelling.
   */
  @NonNull
  public final ImageView videoSign;

  /**
   * Takes the views in the same order bind passes them. Swapping two arguments of the same type,
   * such as imFive and imFour, would still compile but put the wrong view in each field.
   */
  private QueryDynamicItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentLayoutOne, @NonNull ConstraintLayout contentLayoutThree,
      @NonNull ConstraintLayout contentLayoutTwo, @NonNull TopImageView imEight,
      @NonNull TopImageView imFive, @NonNull TopImageView imFour, @NonNull TopImageView imNine,
      @NonNull TopImageView imOne, @NonNull ShapeableImageView imOnlyOne,
      @NonNull TopImageView imSeven, @NonNull TopImageView imSix, @NonNull TopImageView imThree,
      @NonNull TopImageView imTwo, @NonNull TopImageView imgAvatar, @NonNull TextView tvNickname,
      @NonNull TextView tvText, @NonNull TextView tvTime, @NonNull ImageView videoSign) {
    this.rootView = rootView;
    this.contentLayoutOne = contentLayoutOne;
    this.contentLayoutThree = contentLayoutThree;
    this.contentLayoutTwo = contentLayoutTwo;
    this.imEight = imEight;
    this.imFive = imFive;
    this.imFour = imFour;
    this.imNine = imNine;
    this.imOne = imOne;
    this.imOnlyOne = imOnlyOne;
    this.imSeven = imSeven;
    this.imSix = imSix;
    this.imThree = imThree;
    this.imTwo = imTwo;
    this.imgAvatar = imgAvatar;
    this.tvNickname = tvNickname;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.videoSign = videoSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueryDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueryDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached by the inflater, so root is the
    // item's own LinearLayout. Attaching with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.query_dynamic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueryDynamicItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several IDs are absent, only the first in this
      // sequence appears in the exception.
      id = R.id.contentLayout_one;
      ConstraintLayout contentLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutOne == null) {
        break missingId;
      }

      id = R.id.contentLayout_three;
      ConstraintLayout contentLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutThree == null) {
        break missingId;
      }

      id = R.id.contentLayout_two;
      ConstraintLayout contentLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutTwo == null) {
        break missingId;
      }

      id = R.id.im_eight;
      TopImageView imEight = ViewBindings.findChildViewById(rootView, id);
      if (imEight == null) {
        break missingId;
      }

      id = R.id.im_five;
      TopImageView imFive = ViewBindings.findChildViewById(rootView, id);
      if (imFive == null) {
        break missingId;
      }

      id = R.id.im_four;
      TopImageView imFour = ViewBindings.findChildViewById(rootView, id);
      if (imFour == null) {
        break missingId;
      }

      id = R.id.im_nine;
      TopImageView imNine = ViewBindings.findChildViewById(rootView, id);
      if (imNine == null) {
        break missingId;
      }

      id = R.id.im_one;
      TopImageView imOne = ViewBindings.findChildViewById(rootView, id);
      if (imOne == null) {
        break missingId;
      }

      // The result is assigned as a ShapeableImageView. If the layout declares an incompatible
      // type under im_only_one, this line throws ClassCastException instead of reaching the
      // missing-ID path.
      id = R.id.im_only_one;
      ShapeableImageView imOnlyOne = ViewBindings.findChildViewById(rootView, id);
      if (imOnlyOne == null) {
        break missingId;
      }

      id = R.id.im_seven;
      TopImageView imSeven = ViewBindings.findChildViewById(rootView, id);
      if (imSeven == null) {
        break missingId;
      }

      id = R.id.im_six;
      TopImageView imSix = ViewBindings.findChildViewById(rootView, id);
      if (imSix == null) {
        break missingId;
      }

      id = R.id.im_three;
      TopImageView imThree = ViewBindings.findChildViewById(rootView, id);
      if (imThree == null) {
        break missingId;
      }

      id = R.id.im_two;
      TopImageView imTwo = ViewBindings.findChildViewById(rootView, id);
      if (imTwo == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      TopImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all eighteen views were found.
      id = R.id.videoSign;
      ImageView videoSign = ViewBindings.findChildViewById(rootView, id);
      if (videoSign == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after every lookup succeeds, so a root of
      // another type fails with ClassCastException rather than a missing-ID error.
      return new QueryDynamicItemBinding((LinearLayout) rootView, contentLayoutOne,
          contentLayoutThree, contentLayoutTwo, imEight, imFive, imFour, imNine, imOne, imOnlyOne,
          imSeven, imSix, imThree, imTwo, imgAvatar, tvNickname, tvText, tvTime, videoSign);
    }
    // Example: if tv_time is absent, sixteen lookups pass, id holds R.id.tv_time, and
    // getResourceName turns it into its package:id/tv_time form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
