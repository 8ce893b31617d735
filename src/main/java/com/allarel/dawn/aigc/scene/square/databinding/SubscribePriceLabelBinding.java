/*
 * Binds subscribe_price_label, whose RelativeLayout root holds a LinearLayout subscribe_container
 * and two TextViews, tv_price and tv_price_title. The inflate overloads create the tree, and bind
 * finds the three children in order. It either returns a fully populated holder or throws naming
 * the first missing id. Unlike the delete, expire and process bindings, this one has no container
 * field.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.square.R;

public final class SubscribePriceLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout subscribeContainer;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTitle;

  private SubscribePriceLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout subscribeContainer, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceTitle) {
    this.rootView = rootView;
    this.subscribeContainer = subscribeContainer;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribePriceLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribePriceLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params.
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.subscribe_price_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribePriceLabelBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // The three lookups run in the order subscribe_container, tv_price, tv_price_title. If
    // tv_price and tv_price_title are both absent, the message names tv_price only.
    missingId: {
      id = R.id.subscribe_container;
      LinearLayout subscribeContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscribeContainer == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      return new SubscribePriceLabelBinding((RelativeLayout) rootView, subscribeContainer, tvPrice,
          tvPriceTitle);
    }
    // The message is built from the resource name, so the failing view can be identified without
    // mapping the raw integer id by hand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
