/*
 * Wraps a layout whose RelativeLayout root holds one ShapeableImageView, and exposes both views.
 * Both inflate overloads end in bind, which looks up the image view by ID. bind then either builds
 * the binding or throws an exception naming the missing ID.
 */
package com.allarel.dawn.aigc.picselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.picselect.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * ViewBinding for {@code common_image_view_holder.xml}
 */
public final class CommonImageViewHolderBinding implements ViewBinding {
  /**
   * The root view of this binding
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * View with ID {@code img_view}.
   */
  @NonNull
  public final ShapeableImageView imgView;

  /**
   * Private, so instances come only from bind, once the image view has been found.
   */
  private CommonImageViewHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView imgView) {
    this.rootView = rootView;
    this.imgView = imgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonImageViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonImageViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.common_image_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonImageViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block keeps the last ID tried in id, and a break skips the return to report that
    // ID. The root cast throws if the layout root is not a RelativeLayout.
    missingId: {
      id = R.id.img_view;
      ShapeableImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      return new CommonImageViewHolderBinding((RelativeLayout) rootView, imgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
