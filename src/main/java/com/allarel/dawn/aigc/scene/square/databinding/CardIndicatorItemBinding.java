/*
 * Holds the views of one card indicator item. inflate builds the layout, and bind finds the
 * indicator image and the empty View among the root's children. Both are stored in final fields
 * next to the LinearLayout root. If either is missing, bind throws a NullPointerException naming
 * the first absent one in check order.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.square.R;

@SuppressWarnings("ALL")
public final class CardIndicatorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIndicator;

  @NonNull
  public final View vEmpty;

  private CardIndicatorItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIndicator,
      @NonNull View vEmpty) {
    this.rootView = rootView;
    this.imgIndicator = imgIndicator;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses parent for layout params. The view is added to parent
    // only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.card_indicator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardIndicatorItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // img_indicator is checked before v_empty, so when both are missing the error names
      // img_indicator.
      id = R.id.img_indicator;
      ImageView imgIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicator == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises a
      // ClassCastException here.
      return new CardIndicatorItemBinding((LinearLayout) rootView, imgIndicator, vEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
