/*
 * Binds the charge pop-up layout, whose root is a StateLayout holding an AgreeView, a CoinFaqView,
 * a CoinListView and a CoinPopPremArea. Inflation creates the layout detached, optionally adds it
 * to a parent, and then bind resolves the four required children. The root is exposed twice,
 * through getRoot typed as StateLayout and through the stateLayout field, and both refer to the
 * same object.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.AgreeView;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.my.member.R;
import com.allarel.dawn.aigc.wallet.view.CoinFaqView;
import com.allarel.dawn.aigc.wallet.view.CoinListView;
import com.allarel.dawn.aigc.wallet.view.CoinPopPremArea;

public final class MemberCoinPopChargeBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final AgreeView agreeView;

  @NonNull
  public final CoinFaqView coinFaqView;

  @NonNull
  public final CoinListView goodsList;

  @NonNull
  public final CoinPopPremArea premView;

  @NonNull
  public final StateLayout stateLayout;

  private MemberCoinPopChargeBinding(@NonNull StateLayout rootView, @NonNull AgreeView agreeView,
      @NonNull CoinFaqView coinFaqView, @NonNull CoinListView goodsList,
      @NonNull CoinPopPremArea premView, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.agreeView = agreeView;
    this.coinFaqView = coinFaqView;
    this.goodsList = goodsList;
    this.premView = premView;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached binding; the caller decides where its root view goes.
   */
  @NonNull
  public static MemberCoinPopChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberCoinPopChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent for layout params
    // without adding the view; adding happens in the next step only when requested.
    View root = inflater.inflate(R.layout.member_coin_pop_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Unlike the sibling bindings that take a parent, this binds the newly created root, so
    // lookups cover only this layout's own views.
    return bind(root);
  }

  @NonNull
  public static MemberCoinPopChargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agreeView;
      AgreeView agreeView = ViewBindings.findChildViewById(rootView, id);
      if (agreeView == null) {
        break missingId;
      }

      id = R.id.coin_faq_view;
      CoinFaqView coinFaqView = ViewBindings.findChildViewById(rootView, id);
      if (coinFaqView == null) {
        break missingId;
      }

      id = R.id.goods_list;
      CoinListView goodsList = ViewBindings.findChildViewById(rootView, id);
      if (goodsList == null) {
        break missingId;
      }

      id = R.id.prem_view;
      CoinPopPremArea premView = ViewBindings.findChildViewById(rootView, id);
      if (premView == null) {
        break missingId;
      }

      // The root needs no lookup, but the cast throws ClassCastException if bind is given a view
      // that is not a StateLayout.
      StateLayout stateLayout = (StateLayout) rootView;

      return new MemberCoinPopChargeBinding((StateLayout) rootView, agreeView, coinFaqView,
          goodsList, premView, stateLayout);
    }
    // Reports the first of agreeView, coin_faq_view, goods_list and prem_view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
