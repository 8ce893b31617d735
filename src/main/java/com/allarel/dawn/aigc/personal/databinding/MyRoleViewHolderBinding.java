/*
 * Binds the my_role_view_holder layout, a ConstraintLayout root with four image views and five
 * text views held as final fields. Instances come only from bind, reached either directly or
 * through the inflate overloads, which inflate the layout first. bind resolves the nine child ids
 * in a fixed order and throws on the first one missing, naming it in the message.
 */
package com.allarel.dawn.aigc.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.personal.R;

public final class MyRoleViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRole;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivGradient;

  @NonNull
  public final ImageView ivTopGradient;

  @NonNull
  public final TextView payView;

  @NonNull
  public final TextView roleName;

  @NonNull
  public final TextView teDate;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvConnectCount;

  /**
   * Private, and each argument is a view that bind has already found to be non-null.
   */
  private MyRoleViewHolderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgRole,
      @NonNull ImageView ivEdit, @NonNull ImageView ivGradient, @NonNull ImageView ivTopGradient,
      @NonNull TextView payView, @NonNull TextView roleName, @NonNull TextView teDate,
      @NonNull TextView tvCollectCount, @NonNull TextView tvConnectCount) {
    this.rootView = rootView;
    this.imgRole = imgRole;
    this.ivEdit = ivEdit;
    this.ivGradient = ivGradient;
    this.ivTopGradient = ivTopGradient;
    this.payView = payView;
    this.roleName = roleName;
    this.teDate = teDate;
    this.tvCollectCount = tvCollectCount;
    this.tvConnectCount = tvConnectCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRoleViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRoleViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is done by addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_role_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRoleViewHolderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The order of checks decides what is reported: if both ivEdit and roleName are missing, the
    // exception names ivEdit, which is checked earlier.
    missingId: {
      id = R.id.img_role;
      ImageView imgRole = ViewBindings.findChildViewById(rootView, id);
      if (imgRole == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_gradient;
      ImageView ivGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivGradient == null) {
        break missingId;
      }

      id = R.id.iv_top_gradient;
      ImageView ivTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivTopGradient == null) {
        break missingId;
      }

      id = R.id.pay_view;
      TextView payView = ViewBindings.findChildViewById(rootView, id);
      if (payView == null) {
        break missingId;
      }

      id = R.id.roleName;
      TextView roleName = ViewBindings.findChildViewById(rootView, id);
      if (roleName == null) {
        break missingId;
      }

      // The reward item binding also uses an id named teDate, but each binding searches only below
      // its own root, so the shared name does not clash.
      id = R.id.teDate;
      TextView teDate = ViewBindings.findChildViewById(rootView, id);
      if (teDate == null) {
        break missingId;
      }

      id = R.id.tv_collect_count;
      TextView tvCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectCount == null) {
        break missingId;
      }

      id = R.id.tv_connect_count;
      TextView tvConnectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectCount == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; a root that is not a ConstraintLayout fails the
      // cast here.
      return new MyRoleViewHolderBinding((ConstraintLayout) rootView, imgRole, ivEdit, ivGradient,
          ivTopGradient, payView, roleName, teDate, tvCollectCount, tvConnectCount);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
