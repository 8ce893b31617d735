/*
 * Binds the register layout: a ConstraintLayout root holding two ImageViews, a top RelativeLayout
 * and a FragmentContainerView that hosts fragments. inflate inflates the layout and hands its root
 * to bind. bind resolves each child by ID in a fixed order and stops at the first one it cannot
 * find.
 */
package com.allarel.dawn.aigc.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.login.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final ImageView phoneBack;

  @NonNull
  public final RelativeLayout topBg;

  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull FragmentContainerView navHostFragment,
      @NonNull ImageView phoneBack, @NonNull RelativeLayout topBg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.navHostFragment = navHostFragment;
    this.phoneBack = phoneBack;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The real parent is passed while attaching stays false, so the root's layout params are
    // parent-aware. The manual addView then attaches the root only when asked.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_back, nav_host_fragment, phone_back, top_bg. If phone_back is absent, id
    // holds R.id.phone_back at the break, top_bg is never searched, and the exception reports
    // phone_back.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.phone_back;
      ImageView phoneBack = ViewBindings.findChildViewById(rootView, id);
      if (phoneBack == null) {
        break missingId;
      }

      id = R.id.top_bg;
      RelativeLayout topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      return new ActivityRegisterBinding((ConstraintLayout) rootView, ivBack, navHostFragment,
          phoneBack, topBg);
    }
    // getResourceName turns the numeric ID into its full package:id/name form, which keeps the
    // error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
