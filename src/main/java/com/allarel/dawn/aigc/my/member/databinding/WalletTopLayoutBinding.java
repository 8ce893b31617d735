/*
 * Binds the views of the wallet_top_layout resource to typed fields, so callers can reach the coin
 * purchase button, icons, tip text, frozen-amount row and remainder text without repeated lookups.
 * A caller either inflates the layout through one of the inflate overloads, which delegate to
 * bind, or calls bind on a view that is already inflated. bind looks up each required child by id
 * and builds an instance only when all ten are found; otherwise it throws.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.my.member.R;

public final class WalletTopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coinBuyBtn;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final ImageView coinIcon2;

  @NonNull
  public final TextView coinValueTip;

  @NonNull
  public final ImageView coinWalletStar;

  @NonNull
  public final ImageView coinWalletStar2;

  @NonNull
  public final ImageView coinWalletStarLine;

  @NonNull
  public final LinearLayout frozenLayout;

  @NonNull
  public final TextView tvFrozenValue;

  @NonNull
  public final TextView tvRemainder;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private WalletTopLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView coinBuyBtn,
      @NonNull ImageView coinIcon, @NonNull ImageView coinIcon2, @NonNull TextView coinValueTip,
      @NonNull ImageView coinWalletStar, @NonNull ImageView coinWalletStar2,
      @NonNull ImageView coinWalletStarLine, @NonNull LinearLayout frozenLayout,
      @NonNull TextView tvFrozenValue, @NonNull TextView tvRemainder) {
    this.rootView = rootView;
    this.coinBuyBtn = coinBuyBtn;
    this.coinIcon = coinIcon;
    this.coinIcon2 = coinIcon2;
    this.coinValueTip = coinValueTip;
    this.coinWalletStar = coinWalletStar;
    this.coinWalletStar2 = coinWalletStar2;
    this.coinWalletStarLine = coinWalletStarLine;
    this.frozenLayout = frozenLayout;
    this.tvFrozenValue = tvFrozenValue;
    this.tvRemainder = tvRemainder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root tag's layout params are not resolved against any container and
    // the returned view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated layout itself rather
    // than the parent; attaching is done by hand below. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.wallet_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletTopLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so that after a failed lookup breaks out of the
    // labelled block the error can name the exact view that is missing.
    int id;
    // Each lookup is checked for null in turn, and the first absent view breaks out, so later ids
    // are not searched.
    missingId: {
      id = R.id.coinBuyBtn;
      TextView coinBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (coinBuyBtn == null) {
        break missingId;
      }

      id = R.id.coin_icon;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.coin_icon2;
      ImageView coinIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon2 == null) {
        break missingId;
      }

      id = R.id.coinValueTip;
      TextView coinValueTip = ViewBindings.findChildViewById(rootView, id);
      if (coinValueTip == null) {
        break missingId;
      }

      id = R.id.coin_wallet_star;
      ImageView coinWalletStar = ViewBindings.findChildViewById(rootView, id);
      if (coinWalletStar == null) {
        break missingId;
      }

      id = R.id.coin_wallet_star2;
      ImageView coinWalletStar2 = ViewBindings.findChildViewById(rootView, id);
      if (coinWalletStar2 == null) {
        break missingId;
      }

      id = R.id.coin_wallet_star_line;
      ImageView coinWalletStarLine = ViewBindings.findChildViewById(rootView, id);
      if (coinWalletStarLine == null) {
        break missingId;
      }

      id = R.id.frozenLayout;
      LinearLayout frozenLayout = ViewBindings.findChildViewById(rootView, id);
      if (frozenLayout == null) {
        break missingId;
      }

      id = R.id.tv_frozen_value;
      TextView tvFrozenValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFrozenValue == null) {
        break missingId;
      }

      id = R.id.tv_remainder;
      TextView tvRemainder = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainder == null) {
        break missingId;
      }

      // This cast succeeds only if the layout's root element is a ConstraintLayout; any other root
      // throws ClassCastException.
      return new WalletTopLayoutBinding((ConstraintLayout) rootView, coinBuyBtn, coinIcon,
          coinIcon2, coinValueTip, coinWalletStar, coinWalletStar2, coinWalletStarLine,
          frozenLayout, tvFrozenValue, tvRemainder);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
