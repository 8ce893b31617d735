/*
 * Binds the premium intro layout, exposing a divider view, two text views and two CoinPopPremView
 * instances under plus_view and prem_view. inflate attaches the layout to a given parent and binds
 * that parent, and bind throws a NullPointerException naming the first required id it cannot find.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.my.member.R;
import com.allarel.dawn.aigc.wallet.view.CoinPopPremView;

public final class MemberCoinPopPremBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View dash;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView introTitle;

  @NonNull
  public final CoinPopPremView plusView;

  @NonNull
  public final CoinPopPremView premView;

  private MemberCoinPopPremBinding(@NonNull View rootView, @NonNull View dash,
      @NonNull TextView descView, @NonNull TextView introTitle, @NonNull CoinPopPremView plusView,
      @NonNull CoinPopPremView premView) {
    this.rootView = rootView;
    this.dash = dash;
    this.descView = descView;
    this.introTitle = introTitle;
    this.plusView = plusView;
    this.premView = premView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberCoinPopPremBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves this block early with id still set to the child that failed, so the
    // constructor is never called with a missing view.
    missingId: {
      id = R.id.dash;
      View dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.intro_title;
      TextView introTitle = ViewBindings.findChildViewById(rootView, id);
      if (introTitle == null) {
        break missingId;
      }

      id = R.id.plus_view;
      // Both plus_view and prem_view must resolve to CoinPopPremView; any other view type under
      // either id throws ClassCastException here.
      CoinPopPremView plusView = ViewBindings.findChildViewById(rootView, id);
      if (plusView == null) {
        break missingId;
      }

      id = R.id.prem_view;
      CoinPopPremView premView = ViewBindings.findChildViewById(rootView, id);
      if (premView == null) {
        break missingId;
      }

      return new MemberCoinPopPremBinding(rootView, dash, descView, introTitle, plusView, premView);
    }
    // If intro_title is absent, for example, the break happens while id is R.id.intro_title, so
    // the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent becomes the binding's root: the layout is inflated into it, and bind searches it,
   * including anything it already contained.
   */
  @NonNull
  public static MemberCoinPopPremBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is checked explicitly because the annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.member_coin_pop_prem, parent);
    return bind(parent);
  }
}
