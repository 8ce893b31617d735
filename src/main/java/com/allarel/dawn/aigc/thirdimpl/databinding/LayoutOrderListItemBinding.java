/*
 * Binds one row of layout_order_list_item. It holds twenty-one child views, text fields plus the
 * LinearLayout groups goodIntroduction, orderPurchaseTimeLayout, refundedIdLayout,
 * refundedTimeLayout and subscribeTimeOutTimeLayout, next to the LinearLayout root. inflate reads
 * the layout and passes the root to bind. bind looks up every id in declaration order and builds
 * the binding only when all are present. The first id that is not found ends the lookups and turns
 * into an exception naming that view, so callers can use each field without null checks.
 */
package com.allarel.dawn.aigc.thirdimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.thirdimpl.R;

/**
 * Instances come only from bind through the private constructor, and each field is final, so a
 * row's view references never change after binding.
 */
public final class LayoutOrderListItemBinding implements ViewBinding {
  /**
   * Root of the row; getRoot returns it for the caller to place, for example as the item view of a
   * list.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView consumeTax;

  /**
   * Typed as LinearLayout rather than TextView; the lookup for it in bind must find a LinearLayout
   * or the assignment there fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout goodIntroduction;

  @NonNull
  public final TextView orderChannel;

  @NonNull
  public final TextView orderCreateTime;

  @NonNull
  public final TextView orderCreateTimeName;

  @NonNull
  public final TextView orderDesc;

  @NonNull
  public final TextView orderGoodsName;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderPriceType;

  @NonNull
  public final TextView orderPurchaseName;

  @NonNull
  public final TextView orderPurchaseTime;

  /**
   * Each LinearLayout field here, like refundedIdLayout and the others, is looked up separately
   * from the TextView of similar name, so both ids must be present for bind to succeed.
   */
  @NonNull
  public final LinearLayout orderPurchaseTimeLayout;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView purchaseID;

  @NonNull
  public final TextView purchaseIDName;

  @NonNull
  public final TextView refundedId;

  @NonNull
  public final LinearLayout refundedIdLayout;

  @NonNull
  public final TextView refundedTime;

  @NonNull
  public final LinearLayout refundedTimeLayout;

  @NonNull
  public final TextView subscribeTimeOutTime;

  @NonNull
  public final LinearLayout subscribeTimeOutTimeLayout;

  /**
   * Takes the views in the same order bind finds them; adding a view means extending the field
   * list, this signature, the lookup chain and the final constructor call together.
   */
  private LayoutOrderListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView consumeTax, @NonNull LinearLayout goodIntroduction,
      @NonNull TextView orderChannel, @NonNull TextView orderCreateTime,
      @NonNull TextView orderCreateTimeName, @NonNull TextView orderDesc,
      @NonNull TextView orderGoodsName, @NonNull TextView orderPrice,
      @NonNull TextView orderPriceType, @NonNull TextView orderPurchaseName,
      @NonNull TextView orderPurchaseTime, @NonNull LinearLayout orderPurchaseTimeLayout,
      @NonNull TextView orderStatus, @NonNull TextView purchaseID, @NonNull TextView purchaseIDName,
      @NonNull TextView refundedId, @NonNull LinearLayout refundedIdLayout,
      @NonNull TextView refundedTime, @NonNull LinearLayout refundedTimeLayout,
      @NonNull TextView subscribeTimeOutTime, @NonNull LinearLayout subscribeTimeOutTimeLayout) {
    this.rootView = rootView;
    this.consumeTax = consumeTax;
    this.goodIntroduction = goodIntroduction;
    this.orderChannel = orderChannel;
    this.orderCreateTime = orderCreateTime;
    this.orderCreateTimeName = orderCreateTimeName;
    this.orderDesc = orderDesc;
    this.orderGoodsName = orderGoodsName;
    this.orderPrice = orderPrice;
    this.orderPriceType = orderPriceType;
    this.orderPurchaseName = orderPurchaseName;
    this.orderPurchaseTime = orderPurchaseTime;
    this.orderPurchaseTimeLayout = orderPurchaseTimeLayout;
    this.orderStatus = orderStatus;
    this.purchaseID = purchaseID;
    this.purchaseIDName = purchaseIDName;
    this.refundedId = refundedId;
    this.refundedIdLayout = refundedIdLayout;
    this.refundedTime = refundedTime;
    this.refundedTimeLayout = refundedTimeLayout;
    this.subscribeTimeOutTime = subscribeTimeOutTime;
    this.subscribeTimeOutTimeLayout = subscribeTimeOutTimeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row gets no layout params from a container and is returned
   * detached.
   */
  @NonNull
  public static LayoutOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the row detached even when a parent is given; the parent is then
    // only used to build layout params from the layout's root attributes.
    View root = inflater.inflate(R.layout.layout_order_list_item, parent, false);
    // addView is called on parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the LinearLayout root of layout_order_list_item; the cast before the
   * constructor call throws ClassCastException for any other root type.
   */
  @NonNull
  public static LayoutOrderListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup, so after a break it holds the id that failed. For example,
    // with consumeTax and goodIntroduction present and orderChannel absent, the block stops at the
    // third step and the message names orderChannel. The lookups after it are skipped.
    missingId: {
      id = R.id.consumeTax;
      // findChildViewById is generic, and the declared TextView type adds a cast. A view with this
      // id but another type throws ClassCastException instead of reaching the missing-id path.
      TextView consumeTax = ViewBindings.findChildViewById(rootView, id);
      if (consumeTax == null) {
        break missingId;
      }

      id = R.id.goodIntroduction;
      LinearLayout goodIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (goodIntroduction == null) {
        break missingId;
      }

      id = R.id.orderChannel;
      TextView orderChannel = ViewBindings.findChildViewById(rootView, id);
      if (orderChannel == null) {
        break missingId;
      }

      id = R.id.orderCreateTime;
      TextView orderCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (orderCreateTime == null) {
        break missingId;
      }

      id = R.id.orderCreateTimeName;
      TextView orderCreateTimeName = ViewBindings.findChildViewById(rootView, id);
      if (orderCreateTimeName == null) {
        break missingId;
      }

      id = R.id.orderDesc;
      TextView orderDesc = ViewBindings.findChildViewById(rootView, id);
      if (orderDesc == null) {
        break missingId;
      }

      id = R.id.orderGoodsName;
      TextView orderGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (orderGoodsName == null) {
        break missingId;
      }

      id = R.id.orderPrice;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.orderPriceType;
      TextView orderPriceType = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceType == null) {
        break missingId;
      }

      id = R.id.orderPurchaseName;
      TextView orderPurchaseName = ViewBindings.findChildViewById(rootView, id);
      if (orderPurchaseName == null) {
        break missingId;
      }

      id = R.id.orderPurchaseTime;
      TextView orderPurchaseTime = ViewBindings.findChildViewById(rootView, id);
      if (orderPurchaseTime == null) {
        break missingId;
      }

      id = R.id.orderPurchaseTimeLayout;
      LinearLayout orderPurchaseTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderPurchaseTimeLayout == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.purchaseID;
      TextView purchaseID = ViewBindings.findChildViewById(rootView, id);
      if (purchaseID == null) {
        break missingId;
      }

      id = R.id.purchaseIDName;
      TextView purchaseIDName = ViewBindings.findChildViewById(rootView, id);
      if (purchaseIDName == null) {
        break missingId;
      }

      id = R.id.refundedId;
      TextView refundedId = ViewBindings.findChildViewById(rootView, id);
      if (refundedId == null) {
        break missingId;
      }

      id = R.id.refundedIdLayout;
      LinearLayout refundedIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundedIdLayout == null) {
        break missingId;
      }

      id = R.id.refundedTime;
      TextView refundedTime = ViewBindings.findChildViewById(rootView, id);
      if (refundedTime == null) {
        break missingId;
      }

      id = R.id.refundedTimeLayout;
      LinearLayout refundedTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundedTimeLayout == null) {
        break missingId;
      }

      id = R.id.subscribeTimeOutTime;
      TextView subscribeTimeOutTime = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTimeOutTime == null) {
        break missingId;
      }

      // Last of the twenty-one checks; reaching the return below means every lookup found its
      // view.
      id = R.id.subscribeTimeOutTimeLayout;
      LinearLayout subscribeTimeOutTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTimeOutTimeLayout == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Adjacent views of the
      // same type, such as orderCreateTime and orderCreateTimeName, would be swapped silently if
      // reordered.
      return new LayoutOrderListItemBinding((LinearLayout) rootView, consumeTax, goodIntroduction,
          orderChannel, orderCreateTime, orderCreateTimeName, orderDesc, orderGoodsName, orderPrice,
          orderPriceType, orderPurchaseName, orderPurchaseTime, orderPurchaseTimeLayout, orderStatus,
          purchaseID, purchaseIDName, refundedId, refundedIdLayout, refundedTime,
          refundedTimeLayout, subscribeTimeOutTime, subscribeTimeOutTimeLayout);
    }
    // getResourceName maps the numeric id of the failed lookup to its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
