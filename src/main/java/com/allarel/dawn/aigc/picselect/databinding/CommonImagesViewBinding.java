/*
 * Wraps a layout with a RelativeLayout root and four required children: an ImageView, a
 * ShapeableImageView, a RecyclerView and a nested RelativeLayout. Each child is exposed as a final
 * field. Both inflate overloads route through bind, which resolves the children in a fixed order
 * and throws on the first one that is absent. A constructed instance therefore has every field
 * set.
 */
package com.allarel.dawn.aigc.picselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.picselect.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * ViewBinding for {@code common_images_view.xml}
 */
public final class CommonImagesViewBinding implements ViewBinding {
  /**
   * The root view of this binding
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * View with ID {@code img_video}.
   */
  @NonNull
  public final ImageView imgVideo;

  /**
   * View with ID {@code img_view}.
   */
  @NonNull
  public final ShapeableImageView imgView;

  /**
   * View with ID {@code recycler_view}.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * View with ID {@code single_image}.
   */
  @NonNull
  public final RelativeLayout singleImage;

  /**
   * Reached only from bind, after all four lookups have returned non-null views.
   */
  private CommonImagesViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgVideo,
      @NonNull ShapeableImageView imgView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout singleImage) {
    this.rootView = rootView;
    this.imgVideo = imgVideo;
    this.imgView = imgView;
    this.recyclerView = recyclerView;
    this.singleImage = singleImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonImagesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonImagesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching happens separately below. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.common_images_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonImagesViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order img_video, img_view, recycler_view, single_image, and id is
    // reassigned before each one. For example, if img_video and img_view are found but
    // recycler_view is not, the break leaves id at R.id.recycler_view. The exception then names
    // that resource, and single_image is never searched.
    missingId: {
      id = R.id.img_video;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.img_view;
      ShapeableImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.single_image;
      RelativeLayout singleImage = ViewBindings.findChildViewById(rootView, id);
      if (singleImage == null) {
        break missingId;
      }

      return new CommonImagesViewBinding((RelativeLayout) rootView, imgVideo, imgView, recyclerView,
          singleImage);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
