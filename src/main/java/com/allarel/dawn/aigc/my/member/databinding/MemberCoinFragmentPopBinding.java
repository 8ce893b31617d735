/*
 * Holds typed references to the member_coin_fragment_pop layout: a RoundCornerConstraintLayout
 * root with a CoinDialogHeader and a CoinTabLayout. The inflate overloads inflate unattached, add
 * the root to parent when asked, and bind the root. bind finds the two children by id and throws a
 * NullPointerException naming the first one missing. It also exposes the root a second time as
 * walletRoot.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.RoundCornerConstraintLayout;
import com.allarel.dawn.aigc.my.member.R;
import com.allarel.dawn.aigc.wallet.view.CoinDialogHeader;
import com.allarel.dawn.aigc.wallet.view.CoinTabLayout;

public final class MemberCoinFragmentPopBinding implements ViewBinding {
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  @NonNull
  public final CoinDialogHeader coinInfoView;

  @NonNull
  public final CoinTabLayout tabLayout;

  /**
   * This is the same object as rootView and getRoot(); it is not looked up by id.
   */
  @NonNull
  public final RoundCornerConstraintLayout walletRoot;

  private MemberCoinFragmentPopBinding(@NonNull RoundCornerConstraintLayout rootView,
      @NonNull CoinDialogHeader coinInfoView, @NonNull CoinTabLayout tabLayout,
      @NonNull RoundCornerConstraintLayout walletRoot) {
    this.rootView = rootView;
    this.coinInfoView = coinInfoView;
    this.tabLayout = tabLayout;
    this.walletRoot = walletRoot;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberCoinFragmentPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberCoinFragmentPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false so that bind receives the layout root.
    // When attachToParent is true, addView does the attaching.
    View root = inflater.inflate(R.layout.member_coin_fragment_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberCoinFragmentPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coin_info_view;
      CoinDialogHeader coinInfoView = ViewBindings.findChildViewById(rootView, id);
      if (coinInfoView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CoinTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast twice, here and in the constructor call, both times to the same type.
      // Either cast throws ClassCastException if the root is another type.
      RoundCornerConstraintLayout walletRoot = (RoundCornerConstraintLayout) rootView;

      return new MemberCoinFragmentPopBinding((RoundCornerConstraintLayout) rootView, coinInfoView,
          tabLayout, walletRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
