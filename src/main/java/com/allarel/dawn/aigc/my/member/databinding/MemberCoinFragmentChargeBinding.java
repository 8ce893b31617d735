/*
 * Holds typed references to the member_coin_fragment_charge layout, whose root is a StateLayout
 * containing an AgreeView, a CoinFaqView, a CoinListView, a divider view and two text views. The
 * inflate overloads inflate the layout unattached, add it to parent only when asked, and pass the
 * root to bind. bind resolves six children by id in a fixed order and stops at the first missing
 * one with a NullPointerException naming it. The stateLayout field is not looked up; it is the
 * root itself.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.AgreeView;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.my.member.R;
import com.allarel.dawn.aigc.wallet.view.CoinFaqView;
import com.allarel.dawn.aigc.wallet.view.CoinListView;

public final class MemberCoinFragmentChargeBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final AgreeView agreeView;

  @NonNull
  public final CoinFaqView coinFaqView;

  @NonNull
  public final CoinListView coinListView;

  @NonNull
  public final View dash;

  @NonNull
  public final TextView priceIntroView;

  @NonNull
  public final TextView rightsView;

  /**
   * This is the same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final StateLayout stateLayout;

  private MemberCoinFragmentChargeBinding(@NonNull StateLayout rootView,
      @NonNull AgreeView agreeView, @NonNull CoinFaqView coinFaqView,
      @NonNull CoinListView coinListView, @NonNull View dash,
      @NonNull TextView priceIntroView, @NonNull TextView rightsView,
      @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.agreeView = agreeView;
    this.coinFaqView = coinFaqView;
    this.coinListView = coinListView;
    this.dash = dash;
    this.priceIntroView = priceIntroView;
    this.rightsView = rightsView;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberCoinFragmentChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberCoinFragmentChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent to build the root's layout params
    // without attaching it. Attaching is done by addView, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.member_coin_fragment_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberCoinFragmentChargeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: agreeView, coin_faq_view, coin_list_view, dash, price_intro_view,
    // rights_view. Only the first missing one is reported.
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

      id = R.id.coin_list_view;
      CoinListView coinListView = ViewBindings.findChildViewById(rootView, id);
      if (coinListView == null) {
        break missingId;
      }

      id = R.id.dash;
      View dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.price_intro_view;
      TextView priceIntroView = ViewBindings.findChildViewById(rootView, id);
      if (priceIntroView == null) {
        break missingId;
      }

      id = R.id.rights_view;
      TextView rightsView = ViewBindings.findChildViewById(rootView, id);
      if (rightsView == null) {
        break missingId;
      }

      // No lookup is needed because the root itself serves as the state layout. The cast throws
      // ClassCastException if the root is some other type.
      StateLayout stateLayout = (StateLayout) rootView;

      return new MemberCoinFragmentChargeBinding((StateLayout) rootView, agreeView, coinFaqView,
          coinListView, dash, priceIntroView, rightsView, stateLayout);
    }
    // This point is reached only through a break, so id holds the failed lookup. For example, a
    // layout without the dash view yields a message ending in id/dash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
