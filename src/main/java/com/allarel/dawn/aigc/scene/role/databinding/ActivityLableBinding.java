/*
 * View binding for the activity_lable layout. bind looks up eight descendant views by id in a
 * fixed order and takes lineAll as the root cast to LinearLayout. It stores them in final fields
 * and stops at the first missing id, throwing NullPointerException with its resource name. Both
 * inflate overloads inflate the layout unattached and add it to the parent only on request. They
 * then call bind, so every instance comes out of bind.
 */
package com.allarel.dawn.aigc.scene.role.databinding;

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
import com.allarel.dawn.aigc.scene.role.R;

public final class ActivityLableBinding implements ViewBinding {
  /**
   * The same object as lineAll: both come from the one rootView passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fraGenerate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final StateLayout lableMain;

  /**
   * This field is not looked up by id. bind fills it with the root view itself.
   */
  @NonNull
  public final LinearLayout lineAll;

  @NonNull
  public final RelativeLayout reTitle;

  @NonNull
  public final RecyclerView recyclerLable;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLable;

  private ActivityLableBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fraGenerate,
      @NonNull ImageView ivBack, @NonNull StateLayout lableMain, @NonNull LinearLayout lineAll,
      @NonNull RelativeLayout reTitle, @NonNull RecyclerView recyclerLable,
      @NonNull TextView toolbarTitle, @NonNull TextView tvCount, @NonNull TextView tvLable) {
    this.rootView = rootView;
    this.fraGenerate = fraGenerate;
    this.ivBack = ivBack;
    this.lableMain = lableMain;
    this.lineAll = lineAll;
    this.reTitle = reTitle;
    this.recyclerLable = recyclerLable;
    this.toolbarTitle = toolbarTitle;
    this.tvCount = tvCount;
    this.tvLable = tvLable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLableBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false: the root is returned unattached, with no parent from which to build
    // its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here. It must be non-null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_lable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLableBinding bind(@NonNull View rootView) {
    // Records the id currently being searched, so the error after the block names the view that
    // was missing.
    int id;
    // A labeled block: a break from any lookup jumps past the return to the exception at the end
    // of bind.
    missingId: {
      id = R.id.fra_generate;
      // Lookups run in this order and stop at the first null, so only the earliest missing view is
      // reported.
      LinearLayout fraGenerate = ViewBindings.findChildViewById(rootView, id);
      if (fraGenerate == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lable_main;
      StateLayout lableMain = ViewBindings.findChildViewById(rootView, id);
      if (lableMain == null) {
        break missingId;
      }

      // lineAll is the root cast to LinearLayout, so it cannot be missing and does not change id.
      // A non-LinearLayout root throws ClassCastException here.
      LinearLayout lineAll = (LinearLayout) rootView;

      id = R.id.re_title;
      RelativeLayout reTitle = ViewBindings.findChildViewById(rootView, id);
      if (reTitle == null) {
        break missingId;
      }

      id = R.id.recycler_lable;
      RecyclerView recyclerLable = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLable == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_lable;
      TextView tvLable = ViewBindings.findChildViewById(rootView, id);
      if (tvLable == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; rootView is passed twice, as the root and
      // as lineAll.
      return new ActivityLableBinding((LinearLayout) rootView, fraGenerate, ivBack, lableMain,
          lineAll, reTitle, recyclerLable, toolbarTitle, tvCount, tvLable);
    }
    // For example, if tv_count is missing, id still holds R.id.tv_count. The message then ends in
    // "...:id/tv_count", in the "package:type/entry" form from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
