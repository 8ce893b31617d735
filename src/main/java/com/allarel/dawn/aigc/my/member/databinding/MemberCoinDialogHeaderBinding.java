/*
 * Holds typed references to the five child views of the member_coin_dialog_header layout, which is
 * inflated straight into a parent supplied by the caller. inflate adds the layout's views to that
 * parent and then hands the parent to bind. bind looks up each required child by id and builds the
 * holder, so the parent itself becomes getRoot(). If any child is missing, construction stops with
 * a NullPointerException that names that id.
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
import com.allarel.dawn.aigc.wallet.view.CoinLineView;

public final class MemberCoinDialogHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ImageView coinView;

  @NonNull
  public final CoinLineView lineView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  private MemberCoinDialogHeaderBinding(@NonNull View rootView, @NonNull ImageView closeView,
      @NonNull ImageView coinView, @NonNull CoinLineView lineView, @NonNull TextView titleView,
      @NonNull TextView valueView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.coinView = coinView;
    this.lineView = lineView;
    this.titleView = titleView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberCoinDialogHeaderBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup. After a break it still holds the id whose lookup failed,
    // so the code after the block can name it in the message.
    int id;
    missingId: {
      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.coin_view;
      ImageView coinView = ViewBindings.findChildViewById(rootView, id);
      if (coinView == null) {
        break missingId;
      }

      id = R.id.line_view;
      CoinLineView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.value_view;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      return new MemberCoinDialogHeaderBinding(rootView, closeView, coinView, lineView, titleView,
          valueView);
    }
    // getResourceName returns the full resource name, for example package:id/coin_view when the
    // coin view is absent. The error therefore points at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MemberCoinDialogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. bind then runs on parent itself,
    // so the lookups search everything under parent, not only the views just added.
    inflater.inflate(R.layout.member_coin_dialog_header, parent);
    return bind(parent);
  }
}
