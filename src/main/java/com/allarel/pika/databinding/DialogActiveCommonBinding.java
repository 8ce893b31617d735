/*
 * Wraps the dialog_active_common layout: a root ConstraintLayout, a TextView, an ImageWithLoading
 * and an ImageView. Callers get an instance from either inflate overload or from bind on an
 * existing tree. bind finds each child, and the private constructor stores them in public final
 * fields. A missing child throws a NullPointerException naming its ID, and a root that is not a
 * ConstraintLayout fails at the cast.
 */
package com.allarel.pika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.ImageWithLoading;
import com.allarel.pika.R;

public final class DialogActiveCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activeBtn;

  /**
   * The view found under active_img must be an ImageWithLoading or a subclass of it.
   */
  @NonNull
  public final ImageWithLoading activeImg;

  @NonNull
  public final ImageView close;

  private DialogActiveCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activeBtn, @NonNull ImageWithLoading activeImg, @NonNull ImageView close) {
    this.rootView = rootView;
    this.activeBtn = activeBtn;
    this.activeImg = activeImg;
    this.close = close;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActiveCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActiveCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root rather than parent; a non-null parent
    // only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.dialog_active_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActiveCommonBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.active_btn;
      TextView activeBtn = ViewBindings.findChildViewById(rootView, id);
      if (activeBtn == null) {
        break missingId;
      }

      id = R.id.active_img;
      // The generic lookup casts without a check, so a view of the wrong class under active_img
      // surfaces as a ClassCastException here instead of the missing-view error.
      ImageWithLoading activeImg = ViewBindings.findChildViewById(rootView, id);
      if (activeImg == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      return new DialogActiveCommonBinding((ConstraintLayout) rootView, activeBtn, activeImg,
          close);
    }
    // Runs only after a break, with id still set to the ID that was not found. For example, it
    // holds R.id.close when the first two lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
