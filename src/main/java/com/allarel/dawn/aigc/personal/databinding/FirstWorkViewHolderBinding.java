/*
 * Binds the first_work_view_holder layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up sixteen child views by id and passes
 * them, with the root, to the private constructor. The result holds the container firstRoot plus
 * three parallel groups of views, suffixed 1/2/3 or First/Two/Three, all final and non-null once
 * built. A failed lookup stops bind with a NullPointerException naming that id, so no partly
 * filled binding is returned. The layout root must be a RelativeLayout, because bind casts it to
 * that type.
 */
package com.allarel.dawn.aigc.personal.databinding;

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

import com.allarel.dawn.aigc.personal.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FirstWorkViewHolderBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as RelativeLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout firstRoot;

  @NonNull
  public final RoundedImageView imgRecord1;

  @NonNull
  public final RoundedImageView imgRecord2;

  @NonNull
  public final RoundedImageView imgRecord3;

  @NonNull
  public final RoundedImageView ivGradientFirst;

  /**
   * Declared before ivGradientTwo. The constructor also takes the gradients in the order First,
   * Three, Two, so positional arguments must follow that order rather than the numeric one.
   */
  @NonNull
  public final RoundedImageView ivGradientThree;

  @NonNull
  public final RoundedImageView ivGradientTwo;

  @NonNull
  public final ImageView ivImgTypeFirst;

  @NonNull
  public final ImageView ivImgTypeSecond;

  @NonNull
  public final ImageView ivImgTypeThird;

  @NonNull
  public final ImageView logo1;

  @NonNull
  public final ImageView logo2;

  @NonNull
  public final ImageView logo3;

  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvCount3;

  private FirstWorkViewHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout firstRoot, @NonNull RoundedImageView imgRecord1,
      @NonNull RoundedImageView imgRecord2, @NonNull RoundedImageView imgRecord3,
      @NonNull RoundedImageView ivGradientFirst, @NonNull RoundedImageView ivGradientThree,
      @NonNull RoundedImageView ivGradientTwo, @NonNull ImageView ivImgTypeFirst,
      @NonNull ImageView ivImgTypeSecond, @NonNull ImageView ivImgTypeThird,
      @NonNull ImageView logo1, @NonNull ImageView logo2, @NonNull ImageView logo3,
      @NonNull TextView tvCount1, @NonNull TextView tvCount2, @NonNull TextView tvCount3) {
    this.rootView = rootView;
    this.firstRoot = firstRoot;
    this.imgRecord1 = imgRecord1;
    this.imgRecord2 = imgRecord2;
    this.imgRecord3 = imgRecord3;
    this.ivGradientFirst = ivGradientFirst;
    this.ivGradientThree = ivGradientThree;
    this.ivGradientTwo = ivGradientTwo;
    this.ivImgTypeFirst = ivImgTypeFirst;
    this.ivImgTypeSecond = ivImgTypeSecond;
    this.ivImgTypeThird = ivImgTypeThird;
    this.logo1 = logo1;
    this.logo2 = logo2;
    this.logo3 = logo3;
    this.tvCount1 = tvCount1;
    this.tvCount2 = tvCount2;
    this.tvCount3 = tvCount3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstWorkViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no layout params from a container. Use
    // the three-argument form when the view is going into a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstWorkViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller asked to attach, so parent only supplies layout params
    // here. Attaching happens below, after inflation, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.first_work_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FirstWorkViewHolderBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Each step sets id before searching, so when a search returns null the break leaves id
    // holding exactly the missing view's id. For example, if first_root and img_record1 are found
    // but img_record2 is not, the block exits with id = R.id.img_record2 and the later lookups
    // never run.
    missingId: {
      id = R.id.first_root;
      LinearLayout firstRoot = ViewBindings.findChildViewById(rootView, id);
      if (firstRoot == null) {
        break missingId;
      }

      id = R.id.img_record1;
      RoundedImageView imgRecord1 = ViewBindings.findChildViewById(rootView, id);
      if (imgRecord1 == null) {
        break missingId;
      }

      id = R.id.img_record2;
      RoundedImageView imgRecord2 = ViewBindings.findChildViewById(rootView, id);
      if (imgRecord2 == null) {
        break missingId;
      }

      id = R.id.img_record3;
      RoundedImageView imgRecord3 = ViewBindings.findChildViewById(rootView, id);
      if (imgRecord3 == null) {
        break missingId;
      }

      id = R.id.iv_gradient_first;
      RoundedImageView ivGradientFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivGradientFirst == null) {
        break missingId;
      }

      id = R.id.iv_gradient_three;
      RoundedImageView ivGradientThree = ViewBindings.findChildViewById(rootView, id);
      if (ivGradientThree == null) {
        break missingId;
      }

      id = R.id.iv_gradient_two;
      RoundedImageView ivGradientTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivGradientTwo == null) {
        break missingId;
      }

      id = R.id.iv_img_type_first;
      ImageView ivImgTypeFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivImgTypeFirst == null) {
        break missingId;
      }

      id = R.id.iv_img_type_second;
      ImageView ivImgTypeSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivImgTypeSecond == null) {
        break missingId;
      }

      id = R.id.iv_img_type_third;
      ImageView ivImgTypeThird = ViewBindings.findChildViewById(rootView, id);
      if (ivImgTypeThird == null) {
        break missingId;
      }

      id = R.id.logo1;
      ImageView logo1 = ViewBindings.findChildViewById(rootView, id);
      if (logo1 == null) {
        break missingId;
      }

      id = R.id.logo2;
      ImageView logo2 = ViewBindings.findChildViewById(rootView, id);
      if (logo2 == null) {
        break missingId;
      }

      id = R.id.logo3;
      ImageView logo3 = ViewBindings.findChildViewById(rootView, id);
      if (logo3 == null) {
        break missingId;
      }

      id = R.id.tv_count1;
      TextView tvCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount1 == null) {
        break missingId;
      }

      id = R.id.tv_count2;
      TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tv_count3;
      TextView tvCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount3 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views. The cast throws ClassCastException
      // if the layout's root is not a RelativeLayout.
      return new FirstWorkViewHolderBinding((RelativeLayout) rootView, firstRoot, imgRecord1,
          imgRecord2, imgRecord3, ivGradientFirst, ivGradientThree, ivGradientTwo, ivImgTypeFirst,
          ivImgTypeSecond, ivImgTypeThird, logo1, logo2, logo3, tvCount1, tvCount2, tvCount3);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message names
    // the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
