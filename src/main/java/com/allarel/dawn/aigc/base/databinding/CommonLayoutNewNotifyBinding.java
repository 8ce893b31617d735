/*
 * Binds a FrameLayout-rooted notification layout that holds a ConstraintLayout and an
 * AppCompatTextView with the txt id. The root also serves as newNotifyRoot, so that field and
 * getRoot return the same object.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.R;

public final class CommonLayoutNewNotifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout newNotifyLayout;

  @NonNull
  public final FrameLayout newNotifyRoot;

  @NonNull
  public final AppCompatTextView txt;

  private CommonLayoutNewNotifyBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout newNotifyLayout, @NonNull FrameLayout newNotifyRoot,
      @NonNull AppCompatTextView txt) {
    this.rootView = rootView;
    this.newNotifyLayout = newNotifyLayout;
    this.newNotifyRoot = newNotifyRoot;
    this.txt = txt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutNewNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutNewNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only takes layout params from parent; attaching waits for the flag below, and a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.common_layout_new_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutNewNotifyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups interleave with the root cast: newNotifyLayout is checked first, then the root is
    // taken, then txt; a failure at either lookup skips construction.
    missingId: {
      id = R.id.newNotifyLayout;
      ConstraintLayout newNotifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (newNotifyLayout == null) {
        break missingId;
      }

      // Child lookup cannot return the root, so it is cast; a root that is not a FrameLayout
      // throws ClassCastException here, before txt is looked up.
      FrameLayout newNotifyRoot = (FrameLayout) rootView;

      id = R.id.txt;
      AppCompatTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new CommonLayoutNewNotifyBinding((FrameLayout) rootView, newNotifyLayout,
          newNotifyRoot, txt);
    }
    // E.g. if newNotifyLayout is found but txt is not, id still holds R.id.txt and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
