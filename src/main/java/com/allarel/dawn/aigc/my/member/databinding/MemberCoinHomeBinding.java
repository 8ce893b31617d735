/*
 * Holds typed references to the member_coin_home layout under a ConstraintLayout root. The
 * children are background and divider views, a coin icon, a CoinTabLayout, a Guideline, two text
 * views, a CoinWaveBg and an included title bar. The inflate overloads inflate unattached, add the
 * root to parent when attachToParent is true, and bind the root. bind looks up eleven children by
 * id in a fixed order and wraps the title bar in its own CommonTitleBarBinding. It throws a
 * NullPointerException naming the first id not found.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.databinding.CommonTitleBarBinding;
import com.allarel.dawn.aigc.my.member.R;
import com.allarel.dawn.aigc.wallet.view.CoinTabLayout;
import com.allarel.dawn.aigc.wallet.view.CoinWaveBg;

public final class MemberCoinHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cardBottomBg;

  @NonNull
  public final ImageView coinIc;

  @NonNull
  public final CoinTabLayout coinTab;

  @NonNull
  public final View dashDividerLeft;

  @NonNull
  public final View dashDividerRight;

  /**
   * A Guideline is a ConstraintLayout helper that only positions other views; it draws nothing
   * itself.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView sourceView;

  /**
   * This field is a nested binding rather than a View. The title bar's own children are reached
   * through it, and its root is the view found under the titleBar id.
   */
  @NonNull
  public final CommonTitleBarBinding titleBar;

  @NonNull
  public final View topBg;

  @NonNull
  public final TextView tvRemainder;

  @NonNull
  public final CoinWaveBg waveBg;

  private MemberCoinHomeBinding(@NonNull ConstraintLayout rootView, @NonNull View cardBottomBg,
      @NonNull ImageView coinIc, @NonNull CoinTabLayout coinTab, @NonNull View dashDividerLeft,
      @NonNull View dashDividerRight, @NonNull Guideline guideLine, @NonNull TextView sourceView,
      @NonNull CommonTitleBarBinding titleBar, @NonNull View topBg, @NonNull TextView tvRemainder,
      @NonNull CoinWaveBg waveBg) {
    this.rootView = rootView;
    this.cardBottomBg = cardBottomBg;
    this.coinIc = coinIc;
    this.coinTab = coinTab;
    this.dashDividerLeft = dashDividerLeft;
    this.dashDividerRight = dashDividerRight;
    this.guideLine = guideLine;
    this.sourceView = sourceView;
    this.titleBar = titleBar;
    this.topBg = topBg;
    this.tvRemainder = tvRemainder;
    this.waveBg = waveBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberCoinHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberCoinHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind needs. When a
    // parent is given, it still supplies the layout params.
    View root = inflater.inflate(R.layout.member_coin_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberCoinHomeBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order. For example, if coin_tab is missing, card_bottom_bg and coin_ic
    // are found first and the message names coin_tab.
    missingId: {
      id = R.id.card_bottom_bg;
      View cardBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBottomBg == null) {
        break missingId;
      }

      id = R.id.coin_ic;
      ImageView coinIc = ViewBindings.findChildViewById(rootView, id);
      if (coinIc == null) {
        break missingId;
      }

      id = R.id.coin_tab;
      CoinTabLayout coinTab = ViewBindings.findChildViewById(rootView, id);
      if (coinTab == null) {
        break missingId;
      }

      id = R.id.dash_divider_left;
      View dashDividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (dashDividerLeft == null) {
        break missingId;
      }

      id = R.id.dash_divider_right;
      View dashDividerRight = ViewBindings.findChildViewById(rootView, id);
      if (dashDividerRight == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.source_view;
      TextView sourceView = ViewBindings.findChildViewById(rootView, id);
      if (sourceView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The title bar is found as a plain View because its typed wrapper is built in the next
      // step.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // CommonTitleBarBinding.bind resolves the title bar's inner views. This happens before
      // top_bg is checked, so the nested binding is created even when a later lookup fails.
      CommonTitleBarBinding binding_titleBar = CommonTitleBarBinding.bind(titleBar);

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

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

      // The cast to ConstraintLayout throws ClassCastException if the layout root is another type.
      // It runs only after all eleven lookups succeed.
      return new MemberCoinHomeBinding((ConstraintLayout) rootView, cardBottomBg, coinIc, coinTab,
          dashDividerLeft, dashDividerRight, guideLine, sourceView, binding_titleBar, topBg,
          tvRemainder, waveBg);
    }
    // id is the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
