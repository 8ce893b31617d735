/*
 * Binds a price row layout whose five children are all required: three text views (coin_num_view,
 * money_view, period_view) and two image views (prem_view, tag_view). inflate adds the layout into
 * a given parent and binds that parent, while bind checks the ids in field order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.my.member.R;

/**
 * Here prem_view is a plain ImageView, while the same id name holds a CoinPopPremView in the
 * premium layout; each binding's lookup type follows its own layout.
 */
public final class MemberCoinPopPriceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView coinNumView;

  @NonNull
  public final TextView moneyView;

  @NonNull
  public final TextView periodView;

  @NonNull
  public final ImageView premView;

  @NonNull
  public final ImageView tagView;

  private MemberCoinPopPriceBinding(@NonNull View rootView, @NonNull TextView coinNumView,
      @NonNull TextView moneyView, @NonNull TextView periodView, @NonNull ImageView premView,
      @NonNull ImageView tagView) {
    this.rootView = rootView;
    this.coinNumView = coinNumView;
    this.moneyView = moneyView;
    this.periodView = periodView;
    this.premView = premView;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberCoinPopPriceBinding bind(@NonNull View rootView) {
    // Tracks the id under test so the error after the block names the first missing view, not the
    // last one found.
    int id;
    missingId: {
      id = R.id.coin_num_view;
      TextView coinNumView = ViewBindings.findChildViewById(rootView, id);
      if (coinNumView == null) {
        break missingId;
      }

      id = R.id.money_view;
      TextView moneyView = ViewBindings.findChildViewById(rootView, id);
      if (moneyView == null) {
        break missingId;
      }

      id = R.id.period_view;
      TextView periodView = ViewBindings.findChildViewById(rootView, id);
      if (periodView == null) {
        break missingId;
      }

      id = R.id.prem_view;
      ImageView premView = ViewBindings.findChildViewById(rootView, id);
      if (premView == null) {
        break missingId;
      }

      id = R.id.tag_view;
      ImageView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new MemberCoinPopPriceBinding(rootView, coinNumView, moneyView, periodView, premView,
          tagView);
    }
    // If only tag_view is missing, the four earlier lookups succeed, id ends as R.id.tag_view, and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The caller's parent is both the inflation target and the root this binding returns, so getRoot
   * gives back parent.
   */
  @NonNull
  public static MemberCoinPopPriceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so null is checked explicitly.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.member_coin_pop_price, parent);
    return bind(parent);
  }
}
