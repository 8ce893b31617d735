/*
 * Binds the wallet_good_viewholder layout, rooted at a RatioFrameLayout, to its coin icon, coin
 * count and price children. inflate creates the tree and passes its root to bind. bind checks the
 * three children before it builds the holder, so every field is set once the holder exists.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.my.member.R;
import com.allarel.dawn.aigc.wallet.view.RatioFrameLayout;

public final class WalletGoodViewholderBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final TextView tvCoinNum;

  /**
   * This field is typed AppCompatTextView, narrower than the TextView used for tvCoinNum, so the
   * view with id tv_price must be that class or a subclass, or the lookup throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvPrice;

  /**
   * The constructor is private, so bind is the only place where instances are created.
   */
  private WalletGoodViewholderBinding(@NonNull RatioFrameLayout rootView,
      @NonNull ImageView coinIcon, @NonNull TextView tvCoinNum, @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.coinIcon = coinIcon;
    this.tvCoinNum = tvCoinNum;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletGoodViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletGoodViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated root itself; parent only supplies the
    // layout params.
    View root = inflater.inflate(R.layout.wallet_good_viewholder, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletGoodViewholderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      // For example, if tv_price is absent, coin_icon and tv_coin_num are found first, id then
      // holds R.id.tv_price, and the exception message names tv_price.
      id = R.id.coin_icon;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must be a RatioFrameLayout; any other class fails here with ClassCastException.
      return new WalletGoodViewholderBinding((RatioFrameLayout) rootView, coinIcon, tvCoinNum,
          tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
