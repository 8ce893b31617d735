/*
 * Gives typed access to the views of the coin_success_dialog layout. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up four required children by ID and
 * throws at the first one that is absent. On success it casts the root to RelativeLayout and
 * stores each reference in a final field.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.allarel.dawn.aigc.my.member.R;

public final class CoinSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvConins;

  private CoinSuccessDialogBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imgClose, @NonNull LottieAnimationView lottieView,
      @NonNull TextView tvConins) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgClose = imgClose;
    this.lottieView = lottieView;
    this.tvConins = tvConins;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because it would then return the parent instead of the
    // layout root, which bind needs; parent still supplies the root's layout parameters. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.coin_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinSuccessDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID still in "id".
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are absent the message names the
      // first, card_view.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_conins;
      TextView tvConins = ViewBindings.findChildViewById(rootView, id);
      if (tvConins == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new CoinSuccessDialogBinding((RelativeLayout) rootView, cardView, imgClose, lottieView,
          tvConins);
    }
    // Reached only through a break; resolves the numeric ID to its full name, in the form
    // package:id/img_close, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
