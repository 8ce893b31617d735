/*
 * Binds the media_view layout, a RelativeLayout root containing a plain ImageView (imgVideo) and a
 * ShapeableImageView (imgView). Callers either inflate the layout, which routes through bind, or
 * bind an existing root. bind looks for img_video and then img_view, and throws an exception
 * naming whichever one is missing first.
 */
package com.allarel.dawn.aigc.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.reward.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class MediaViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final ShapeableImageView imgView;

  private MediaViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgVideo,
      @NonNull ShapeableImageView imgView) {
    this.rootView = rootView;
    this.imgVideo = imgVideo;
    this.imgView = imgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is done just below and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.media_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the first missing view.
    int id;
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

      // Both lookups succeeded here, so the only remaining requirement is that the root be a
      // RelativeLayout, otherwise this cast fails.
      return new MediaViewBinding((RelativeLayout) rootView, imgVideo, imgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
