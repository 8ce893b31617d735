/*
 * Binds the record_view_holder layout: a RelativeLayout root holding a BlurView, four images, a
 * LinearLayout, three text labels and two pay-mask views. Callers get an instance through inflate,
 * which routes to bind, or through bind on an existing view. bind looks the eleven children up in
 * field order and throws naming the first absent ID. Each instance only caches references and
 * keeps no other state.
 */
package com.allarel.dawn.aigc.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blurview.BlurView;
import com.allarel.dawn.aigc.personal.R;

public final class RecordViewHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * BlurView comes from the com.blurview package; a view of another class under this ID fails with
   * ClassCastException at the assignment in bind rather than with the missing-view error.
   */
  @NonNull
  public final BlurView blView;

  @NonNull
  public final FrameLayout flDailyPayMask;

  @NonNull
  public final ImageView imgRecord;

  @NonNull
  public final ImageView ivGradient;

  @NonNull
  public final ImageView ivImgType;

  @NonNull
  public final LinearLayout linePublic;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView payView;

  @NonNull
  public final TextView teDate;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final View viewPayMask;

  private RecordViewHolderBinding(@NonNull RelativeLayout rootView, @NonNull BlurView blView,
      @NonNull FrameLayout flDailyPayMask, @NonNull ImageView imgRecord,
      @NonNull ImageView ivGradient, @NonNull ImageView ivImgType,
      @NonNull LinearLayout linePublic, @NonNull ImageView logo, @NonNull TextView payView,
      @NonNull TextView teDate, @NonNull TextView tvCount, @NonNull View viewPayMask) {
    this.rootView = rootView;
    this.blView = blView;
    this.flDailyPayMask = flDailyPayMask;
    this.imgRecord = imgRecord;
    this.ivGradient = ivGradient;
    this.ivImgType = ivImgType;
    this.linePublic = linePublic;
    this.logo = logo;
    this.payView = payView;
    this.teDate = teDate;
    this.tvCount = tvCount;
    this.viewPayMask = viewPayMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout parameters; attachment happens separately so
    // the method can return the item's own root.
    View root = inflater.inflate(R.layout.record_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blView;
      BlurView blView = ViewBindings.findChildViewById(rootView, id);
      if (blView == null) {
        break missingId;
      }

      id = R.id.flDailyPayMask;
      FrameLayout flDailyPayMask = ViewBindings.findChildViewById(rootView, id);
      if (flDailyPayMask == null) {
        break missingId;
      }

      id = R.id.img_record;
      ImageView imgRecord = ViewBindings.findChildViewById(rootView, id);
      if (imgRecord == null) {
        break missingId;
      }

      id = R.id.iv_gradient;
      ImageView ivGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivGradient == null) {
        break missingId;
      }

      id = R.id.iv_img_type;
      ImageView ivImgType = ViewBindings.findChildViewById(rootView, id);
      if (ivImgType == null) {
        break missingId;
      }

      id = R.id.line_public;
      LinearLayout linePublic = ViewBindings.findChildViewById(rootView, id);
      if (linePublic == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // pay_view and teDate are also ID names used by other layouts in this package; the search is
      // confined to this root's descendants, so those do not interfere.
      id = R.id.pay_view;
      TextView payView = ViewBindings.findChildViewById(rootView, id);
      if (payView == null) {
        break missingId;
      }

      id = R.id.teDate;
      TextView teDate = ViewBindings.findChildViewById(rootView, id);
      if (teDate == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Last required child; if only this one is missing, all ten earlier lookups pass and the
      // exception names viewPayMask.
      id = R.id.viewPayMask;
      View viewPayMask = ViewBindings.findChildViewById(rootView, id);
      if (viewPayMask == null) {
        break missingId;
      }

      // The only step after the lookups that can still fail: a root that is not a RelativeLayout
      // throws ClassCastException instead of the missing-view error.
      return new RecordViewHolderBinding((RelativeLayout) rootView, blView, flDailyPayMask,
          imgRecord, ivGradient, ivImgType, linePublic, logo, payView, teDate, tvCount,
          viewPayMask);
    }
    // id still holds the failing lookup's ID because every branch breaks immediately after
    // assigning and testing it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
