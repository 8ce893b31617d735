/*
 * Binds the mask_module layout, exposing its RelativeLayout root and two plain Views, bottom_mask
 * and v_mask, found by id. Both inflate overloads end in bind, which requires both children and
 * reports the first one it cannot find.
 */
package com.allarel.dawn.aigc.videopage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.videopage.R;

public final class MaskModuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View bottomMask;

  @NonNull
  public final View vMask;

  private MaskModuleBinding(@NonNull RelativeLayout rootView, @NonNull View bottomMask,
      @NonNull View vMask) {
    this.rootView = rootView;
    this.bottomMask = bottomMask;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaskModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaskModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The later addView attaches the root when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.mask_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaskModuleBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // If bottom_mask is found but v_mask is not, id is R.id.v_mask at the break and that name goes
    // into the message.
    missingId: {
      id = R.id.bottom_mask;
      View bottomMask = ViewBindings.findChildViewById(rootView, id);
      if (bottomMask == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new MaskModuleBinding((RelativeLayout) rootView, bottomMask, vMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
