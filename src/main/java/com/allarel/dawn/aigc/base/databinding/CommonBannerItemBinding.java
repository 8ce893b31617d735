/*
 * Binds a layout whose only view is its root, a ShapeableImageView, so imgView and the root are
 * one object and no child lookup happens.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allarel.dawn.aigc.base.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class CommonBannerItemBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView imgView;

  private CommonBannerItemBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView imgView) {
    this.rootView = rootView;
    this.imgView = imgView;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-bind flow as the other bindings; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.common_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBannerItemBinding bind(@NonNull View rootView) {
    // With no id to search for, a null view is the only case reported by name, and it fails here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Taken by cast rather than lookup because the image view is the root; a root of another type
    // throws ClassCastException.
    ShapeableImageView imgView = (ShapeableImageView) rootView;

    return new CommonBannerItemBinding((ShapeableImageView) rootView, imgView);
  }
}
