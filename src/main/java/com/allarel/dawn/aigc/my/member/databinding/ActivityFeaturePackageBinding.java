/*
 * Binds the activity_feature_package layout: a RelativeLayout root plus eleven child views found
 * by id, among them a RecyclerView, a StateLayout, a SmartRefreshLayout and several TextViews.
 * Both inflate overloads route through bind, which resolves each id in turn and fails on the first
 * one absent from the hierarchy. The field main is the root itself, so main and getRoot() return
 * the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.my.member.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFeaturePackageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * divider3 and divider4 are typed as plain View, so a view of any class with those ids satisfies
   * the lookup.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lineBattery;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView rvBatteryList;

  @NonNull
  public final StateLayout slAll;

  @NonNull
  public final SmartRefreshLayout smartResfreshLayout;

  @NonNull
  public final TextView teBalance;

  @NonNull
  public final TextView teBattery;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvPinUerName;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so no
   * field is null.
   */
  private ActivityFeaturePackageBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider3, @NonNull View divider4, @NonNull ImageView ivBack,
      @NonNull LinearLayout lineBattery, @NonNull RelativeLayout main,
      @NonNull RecyclerView rvBatteryList, @NonNull StateLayout slAll,
      @NonNull SmartRefreshLayout smartResfreshLayout, @NonNull TextView teBalance,
      @NonNull TextView teBattery, @NonNull RelativeLayout title, @NonNull TextView tvPinUerName) {
    this.rootView = rootView;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.ivBack = ivBack;
    this.lineBattery = lineBattery;
    this.main = main;
    this.rvBatteryList = rvBatteryList;
    this.slAll = slAll;
    this.smartResfreshLayout = smartResfreshLayout;
    this.teBalance = teBalance;
    this.teBattery = teBattery;
    this.title = title;
    this.tvPinUerName = tvPinUerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeaturePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeaturePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent while the addView is deferred. The parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_feature_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeaturePackageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so a break from this labelled block carries the id of the first
      // missing view to the error below. Lookups run in the order the fields are declared.
      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lineBattery;
      LinearLayout lineBattery = ViewBindings.findChildViewById(rootView, id);
      if (lineBattery == null) {
        break missingId;
      }

      // main is not looked up: it is the root cast directly. It cannot trigger the missing-id
      // path, and a root that is not a RelativeLayout throws ClassCastException here instead.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rvBatteryList;
      RecyclerView rvBatteryList = ViewBindings.findChildViewById(rootView, id);
      if (rvBatteryList == null) {
        break missingId;
      }

      id = R.id.sl_all;
      StateLayout slAll = ViewBindings.findChildViewById(rootView, id);
      if (slAll == null) {
        break missingId;
      }

      id = R.id.smart_resfresh_layout;
      // The result is assigned to a SmartRefreshLayout local, so the view with this id must be a
      // SmartRefreshLayout or a subclass, or a ClassCastException follows.
      SmartRefreshLayout smartResfreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartResfreshLayout == null) {
        break missingId;
      }

      id = R.id.teBalance;
      TextView teBalance = ViewBindings.findChildViewById(rootView, id);
      if (teBalance == null) {
        break missingId;
      }

      id = R.id.teBattery;
      TextView teBattery = ViewBindings.findChildViewById(rootView, id);
      if (teBattery == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_pin_uer_name;
      TextView tvPinUerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPinUerName == null) {
        break missingId;
      }

      return new ActivityFeaturePackageBinding((RelativeLayout) rootView, divider3, divider4,
          ivBack, lineBattery, main, rvBatteryList, slAll, smartResfreshLayout, teBalance,
          teBattery, title, tvPinUerName);
    }
    // Resolves the failing id to its resource name for the exception message. The exception is a
    // NullPointerException rather than a lookup-specific type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
