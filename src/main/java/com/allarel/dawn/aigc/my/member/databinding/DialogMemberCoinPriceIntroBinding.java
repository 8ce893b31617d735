/*
 * Gives typed access to the views of the dialog_member_coin_price_intro layout, whose root
 * LinearLayout is also exposed as rlIntroView. Either inflate overload inflates the layout
 * detached and passes the root to bind. bind looks up a CoinPriceIntroView and a TextView by ID,
 * throwing with the name of the first one absent.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.my.member.R;
import com.allarel.dawn.aigc.wallet.view.CoinPriceIntroView;

public final class DialogMemberCoinPriceIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoinPriceIntroView priceIntroView;

  @NonNull
  public final LinearLayout rlIntroView;

  @NonNull
  public final TextView teCoinIntro;

  private DialogMemberCoinPriceIntroBinding(@NonNull LinearLayout rootView,
      @NonNull CoinPriceIntroView priceIntroView, @NonNull LinearLayout rlIntroView,
      @NonNull TextView teCoinIntro) {
    this.rootView = rootView;
    this.priceIntroView = priceIntroView;
    this.rlIntroView = rlIntroView;
    this.teCoinIntro = teCoinIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberCoinPriceIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberCoinPriceIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because an attaching inflater returns the parent, not the layout root. A
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_member_coin_price_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberCoinPriceIntroBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID still in "id".
    int id;
    missingId: {
      id = R.id.price_intro_view;
      CoinPriceIntroView priceIntroView = ViewBindings.findChildViewById(rootView, id);
      if (priceIntroView == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, never rootView itself, so the root's own
      // view is taken by a cast. This step needs no ID and no null check.
      LinearLayout rlIntroView = (LinearLayout) rootView;

      id = R.id.teCoinIntro;
      TextView teCoinIntro = ViewBindings.findChildViewById(rootView, id);
      if (teCoinIntro == null) {
        break missingId;
      }

      // rootView and rlIntroView end up as the same object, so changes through either field affect
      // one view.
      return new DialogMemberCoinPriceIntroBinding((LinearLayout) rootView, priceIntroView,
          rlIntroView, teCoinIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
