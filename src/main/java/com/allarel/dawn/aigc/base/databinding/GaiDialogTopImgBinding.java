/*
 * Gives typed access to the gai_dialog_top_img layout: a ConstraintLayout root with ten bound
 * children, namely a Barrier, a plain View, five TextViews and three ImageViews. inflate produces
 * the view tree and hands its root to bind. bind resolves the ten ids one by one in a fixed order
 * and builds the binding only once every one is found. The first absent id ends the lookups with a
 * NullPointerException that names it, and the ids after it are never checked.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.R;

public final class GaiDialogTopImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that is itself a View, so it is found by id like the
   * other children.
   */
  @NonNull
  public final Barrier btnBarrier;

  /**
   * Typed as a plain View, so this field accepts whatever view class the layout uses for card_bg.
   */
  @NonNull
  public final View cardBg;

  @NonNull
  public final TextView descView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView negativeView;

  @NonNull
  public final TextView positiveView;

  @NonNull
  public final ImageView titleDecor;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView topBorder;

  @NonNull
  public final TextView underView;

  /**
   * Ten views follow the root, and the arguments must stay in the same order as the assignments
   * below. bind is the only caller.
   */
  private GaiDialogTopImgBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier btnBarrier,
      @NonNull View cardBg, @NonNull TextView descView, @NonNull ImageView imgView,
      @NonNull TextView negativeView, @NonNull TextView positiveView,
      @NonNull ImageView titleDecor, @NonNull TextView titleView, @NonNull ImageView topBorder,
      @NonNull TextView underView) {
    this.rootView = rootView;
    this.btnBarrier = btnBarrier;
    this.cardBg = cardBg;
    this.descView = descView;
    this.imgView = imgView;
    this.negativeView = negativeView;
    this.positiveView = positiveView;
    this.titleDecor = titleDecor;
    this.titleView = titleView;
    this.topBorder = topBorder;
    this.underView = underView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaiDialogTopImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaiDialogTopImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView below means bind gets the layout root even when the
    // view is attached.
    View root = inflater.inflate(R.layout.gai_dialog_top_img, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaiDialogTopImgBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // btn_barrier is checked first, so a layout missing it is reported by that id whatever else
      // is missing.
      id = R.id.btn_barrier;
      Barrier btnBarrier = ViewBindings.findChildViewById(rootView, id);
      if (btnBarrier == null) {
        break missingId;
      }

      id = R.id.card_bg;
      View cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.img_view;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.negative_view;
      TextView negativeView = ViewBindings.findChildViewById(rootView, id);
      if (negativeView == null) {
        break missingId;
      }

      id = R.id.positive_view;
      TextView positiveView = ViewBindings.findChildViewById(rootView, id);
      if (positiveView == null) {
        break missingId;
      }

      id = R.id.title_decor;
      ImageView titleDecor = ViewBindings.findChildViewById(rootView, id);
      if (titleDecor == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_border;
      ImageView topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      id = R.id.under_view;
      TextView underView = ViewBindings.findChildViewById(rootView, id);
      if (underView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes all ten lookups and then throws a
      // ClassCastException here.
      return new GaiDialogTopImgBinding((ConstraintLayout) rootView, btnBarrier, cardBg, descView,
          imgView, negativeView, positiveView, titleDecor, titleView, topBorder, underView);
    }
    // Example: if title_view and top_border are both missing, the checks stop at title_view. The
    // message then ends with package:id/title_view, and top_border is reported only after
    // title_view is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
