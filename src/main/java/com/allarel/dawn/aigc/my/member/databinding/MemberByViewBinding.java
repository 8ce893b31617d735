/*
 * Wraps the member_by_view layout, a LinearLayout with eleven children found by id, such as tvBuy,
 * tvPrice and tvRenewal. It also exposes buyRoot, which is the root itself. inflate builds the
 * layout detached, adds it to a parent if asked, and then hands the root to bind. bind resolves
 * the children in a fixed order and builds the instance only when all eleven are found, so every
 * public field is non-null. The first absent id is reported in a NullPointerException, and a root
 * that is not a LinearLayout fails at the cast.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.my.member.R;

public final class MemberByViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; bind takes it from a cast of the root, not from an id
   * lookup.
   */
  @NonNull
  public final LinearLayout buyRoot;

  /**
   * Typed as a plain View, as vSelect is, so the layout may use any view type for these two ids.
   */
  @NonNull
  public final View imgChoose;

  @NonNull
  public final TextView memberBuyTip;

  @NonNull
  public final TextView memberProtocal;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final RelativeLayout tvBuyLayout;

  @NonNull
  public final ImageView tvBuyShadow;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final TextView tvRenewal;

  @NonNull
  public final TextView tvRenewalEn;

  @NonNull
  public final View vSelect;

  private MemberByViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buyRoot,
      @NonNull View imgChoose, @NonNull TextView memberBuyTip, @NonNull TextView memberProtocal,
      @NonNull TextView tvBuy, @NonNull RelativeLayout tvBuyLayout,
      @NonNull ImageView tvBuyShadow, @NonNull TextView tvMonth,
      @NonNull AppCompatTextView tvPrice, @NonNull TextView tvRenewal,
      @NonNull TextView tvRenewalEn, @NonNull View vSelect) {
    this.rootView = rootView;
    this.buyRoot = buyRoot;
    this.imgChoose = imgChoose;
    this.memberBuyTip = memberBuyTip;
    this.memberProtocal = memberProtocal;
    this.tvBuy = tvBuy;
    this.tvBuyLayout = tvBuyLayout;
    this.tvBuyShadow = tvBuyShadow;
    this.tvMonth = tvMonth;
    this.tvPrice = tvPrice;
    this.tvRenewal = tvRenewal;
    this.tvRenewalEn = tvRenewalEn;
    this.vSelect = vSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberByViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberByViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that the binding's root stays the layout root. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.member_by_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberByViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // No lookup is done for buyRoot because it is the root itself. This cast throws
      // ClassCastException for a root that is not a LinearLayout before any child is searched.
      LinearLayout buyRoot = (LinearLayout) rootView;

      id = R.id.img_choose;
      View imgChoose = ViewBindings.findChildViewById(rootView, id);
      if (imgChoose == null) {
        break missingId;
      }

      id = R.id.member_buy_tip;
      TextView memberBuyTip = ViewBindings.findChildViewById(rootView, id);
      if (memberBuyTip == null) {
        break missingId;
      }

      id = R.id.member_protocal;
      TextView memberProtocal = ViewBindings.findChildViewById(rootView, id);
      if (memberProtocal == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_buy_Layout;
      RelativeLayout tvBuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyLayout == null) {
        break missingId;
      }

      id = R.id.tv_buy_shadow;
      ImageView tvBuyShadow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyShadow == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_price;
      // findChildViewById returns the view at the declared type, so a view with this id that is
      // not an AppCompatTextView fails here with a ClassCastException.
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_renewal;
      TextView tvRenewal = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewal == null) {
        break missingId;
      }

      id = R.id.tv_renewal_en;
      TextView tvRenewalEn = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewalEn == null) {
        break missingId;
      }

      id = R.id.v_select;
      View vSelect = ViewBindings.findChildViewById(rootView, id);
      if (vSelect == null) {
        break missingId;
      }

      return new MemberByViewBinding((LinearLayout) rootView, buyRoot, imgChoose, memberBuyTip,
          memberProtocal, tvBuy, tvBuyLayout, tvBuyShadow, tvMonth, tvPrice, tvRenewal, tvRenewalEn,
          vSelect);
    }
    // Reached only through a break. For example, if every view up to tv_price is found but
    // tv_renewal is missing, the message names tv_renewal and tv_renewal_en and v_select are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
