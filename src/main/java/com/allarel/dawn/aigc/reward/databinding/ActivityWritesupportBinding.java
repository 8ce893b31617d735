/*
 * Wraps the views of the activity_writesupport layout in typed fields: a title bar, a
 * RecyclerView, a confirm text and a bottom bar. Both inflate methods end in bind. bind checks
 * nine child ids in a fixed order and takes the root itself, as rootLayout, by a cast. A binding
 * is returned only when all nine ids resolve. The first id that fails to resolve is named in a
 * NullPointerException.
 */
package com.allarel.dawn.aigc.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.reward.R;

public final class ActivityWritesupportBinding implements ViewBinding {
  /**
   * Root of the tree and the same object as rootLayout. It is exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final ImageView imActivityChoose;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View lineView;

  @NonNull
  public final RelativeLayout reTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not found by id. bind assigns the root view here, so this field and rootView always refer to
   * one object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvConfirm;

  private ActivityWritesupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottom, @NonNull ImageView imActivityChoose,
      @NonNull ImageView ivBack, @NonNull View lineView, @NonNull RelativeLayout reTitle,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView titleTv, @NonNull TextView toolbarTitle, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.imActivityChoose = imActivityChoose;
    this.ivBack = ivBack;
    this.lineView = lineView;
    this.reTitle = reTitle;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
    this.toolbarTitle = toolbarTitle;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWritesupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWritesupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. It is added by hand when attachToParent is
    // true, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_writesupport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWritesupportBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The ids are checked in the order written. A layout that lacks both line_view and tv_confirm
    // reports only line_view.
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.im_activity_choose;
      ImageView imActivityChoose = ViewBindings.findChildViewById(rootView, id);
      if (imActivityChoose == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.re_title;
      RelativeLayout reTitle = ViewBindings.findChildViewById(rootView, id);
      if (reTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // findChildViewById skips the root, so rootLayout comes from a direct cast and can never be
      // reported missing. If the root is not a ConstraintLayout, the ClassCastException comes
      // here, after the first six lookups have passed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // rootView and rootLayout get the same reference, from two casts of one view.
      return new ActivityWritesupportBinding((ConstraintLayout) rootView, bottom, imActivityChoose,
          ivBack, lineView, reTitle, recyclerView, rootLayout, titleTv, toolbarTitle, tvConfirm);
    }
    // The message carries the full resource name of the first id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
