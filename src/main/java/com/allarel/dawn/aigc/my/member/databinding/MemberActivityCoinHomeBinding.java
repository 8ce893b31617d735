/*
 * Holds typed references to the views of the member_activity_coin_home layout so callers reach
 * them without repeated lookups. A caller either uses inflate, which builds the layout and hands
 * its root to bind, or calls bind directly on a root that is already inflated. bind finds every
 * required child by id and wraps the title bar view in its own binding. Only when all of them are
 * present does it construct the instance, whose final fields then stay fixed for its lifetime. A
 * missing child aborts binding with an exception naming that id.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.databinding.CommonTitleBarBinding;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.my.member.R;
import com.allarel.dawn.aigc.wallet.view.CoinLineView;
import com.allarel.dawn.aigc.wallet.view.CoinListView;
import com.allarel.dawn.aigc.wallet.view.CoinPriceIntroView;
import com.allarel.dawn.aigc.wallet.view.CoinWaveBg;

public final class MemberActivityCoinHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View cardBottomBg;

  @NonNull
  public final CoinLineView chargeLine;

  @NonNull
  public final TextView chargeTitle;

  @NonNull
  public final ImageView coinIc;

  @NonNull
  public final CoinListView coinListView;

  @NonNull
  public final TextView coinValueTip;

  @NonNull
  public final CoinPriceIntroView priceIntroView;

  @NonNull
  public final TextView priceTipView;

  @NonNull
  public final TextView rightsCenter;

  @NonNull
  public final View sourceArea;

  @NonNull
  public final ImageView starDash;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Unlike the other fields, this holds a CommonTitleBarBinding built from the title bar view, not
   * the view itself.
   */
  @NonNull
  public final CommonTitleBarBinding titleBar;

  @NonNull
  public final TextView tvRemainder;

  @NonNull
  public final CoinWaveBg waveBg;

  /**
   * Private, so instances come only from bind, which has null-checked every argument before
   * calling it.
   */
  private MemberActivityCoinHomeBinding(@NonNull FrameLayout rootView,
      @NonNull View cardBottomBg, @NonNull CoinLineView chargeLine, @NonNull TextView chargeTitle,
      @NonNull ImageView coinIc, @NonNull CoinListView coinListView,
      @NonNull TextView coinValueTip, @NonNull CoinPriceIntroView priceIntroView,
      @NonNull TextView priceTipView, @NonNull TextView rightsCenter, @NonNull View sourceArea,
      @NonNull ImageView starDash, @NonNull StateLayout stateLayout,
      @NonNull CommonTitleBarBinding titleBar, @NonNull TextView tvRemainder,
      @NonNull CoinWaveBg waveBg) {
    this.rootView = rootView;
    this.cardBottomBg = cardBottomBg;
    this.chargeLine = chargeLine;
    this.chargeTitle = chargeTitle;
    this.coinIc = coinIc;
    this.coinListView = coinListView;
    this.coinValueTip = coinValueTip;
    this.priceIntroView = priceIntroView;
    this.priceTipView = priceTipView;
    this.rightsCenter = rightsCenter;
    this.sourceArea = sourceArea;
    this.starDash = starDash;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvRemainder = tvRemainder;
    this.waveBg = waveBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout attributes on the layout's root are not
   * resolved against any parent; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static MemberActivityCoinHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberActivityCoinHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the root's layout attributes
    // are resolved against it. Attaching happens separately so that inflate returns the layout's
    // own root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.member_activity_coin_home, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberActivityCoinHomeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the constructor call and falling
    // through to the throw while id still holds the id that was not found. Lookups run in a fixed
    // order, so when several views are absent only the first one, counting from card_bottom_bg, is
    // reported.
    missingId: {
      id = R.id.card_bottom_bg;
      // findChildViewById searches the root's descendants but not the root itself. The generic
      // result is cast to the declared type at this assignment, so a view of the wrong class fails
      // with ClassCastException rather than reaching the null check.
      View cardBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBottomBg == null) {
        break missingId;
      }

      id = R.id.charge_line;
      CoinLineView chargeLine = ViewBindings.findChildViewById(rootView, id);
      if (chargeLine == null) {
        break missingId;
      }

      id = R.id.charge_title;
      TextView chargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargeTitle == null) {
        break missingId;
      }

      id = R.id.coin_ic;
      ImageView coinIc = ViewBindings.findChildViewById(rootView, id);
      if (coinIc == null) {
        break missingId;
      }

      id = R.id.coin_list_view;
      CoinListView coinListView = ViewBindings.findChildViewById(rootView, id);
      if (coinListView == null) {
        break missingId;
      }

      id = R.id.coinValueTip;
      TextView coinValueTip = ViewBindings.findChildViewById(rootView, id);
      if (coinValueTip == null) {
        break missingId;
      }

      id = R.id.price_intro_view;
      CoinPriceIntroView priceIntroView = ViewBindings.findChildViewById(rootView, id);
      if (priceIntroView == null) {
        break missingId;
      }

      id = R.id.price_tip_view;
      TextView priceTipView = ViewBindings.findChildViewById(rootView, id);
      if (priceTipView == null) {
        break missingId;
      }

      id = R.id.rights_center;
      TextView rightsCenter = ViewBindings.findChildViewById(rootView, id);
      if (rightsCenter == null) {
        break missingId;
      }

      id = R.id.source_area;
      View sourceArea = ViewBindings.findChildViewById(rootView, id);
      if (sourceArea == null) {
        break missingId;
      }

      id = R.id.star_dash;
      ImageView starDash = ViewBindings.findChildViewById(rootView, id);
      if (starDash == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as a plain View and passed to CommonTitleBarBinding.bind only after the null
      // check. As a result, a missing title bar is reported here under this layout's id.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_titleBar = CommonTitleBarBinding.bind(titleBar);

      id = R.id.tv_remainder;
      TextView tvRemainder = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainder == null) {
        break missingId;
      }

      id = R.id.wave_bg;
      CoinWaveBg waveBg = ViewBindings.findChildViewById(rootView, id);
      if (waveBg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; a root of any other type fails with
      // ClassCastException here, after every lookup has already succeeded.
      return new MemberActivityCoinHomeBinding((FrameLayout) rootView, cardBottomBg, chargeLine,
          chargeTitle, coinIc, coinListView, coinValueTip, priceIntroView, priceTipView,
          rightsCenter, sourceArea, starDash, stateLayout, binding_titleBar, tvRemainder, waveBg);
    }
    // Example: if card_bottom_bg through coinValueTip are found but price_intro_view is absent, id
    // holds R.id.price_intro_view, and getResourceName yields its full
    // "package:id/price_intro_view" form for the message. The method never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
