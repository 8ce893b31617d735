/*
 * Gives typed access to the cover picture layout, a RelativeLayout root that holds one ImageView.
 * All three entry points end in bind. bind requires that image view to be present under the root,
 * and throws a NullPointerException carrying its resource name if it is not.
 */
package com.allarel.dawn.aigc.videopage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.videopage.R;

public final class CoverPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCover;

  /**
   * Private, so every holder carries a non-null root and image.
   */
  private CoverPictureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCover) {
    this.rootView = rootView;
    this.imgCover = imgCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoverPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that only the explicit addView attaches the root. attachToParent
    // true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.cover_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoverPictureBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    missingId: {
      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new CoverPictureBinding((RelativeLayout) rootView, imgCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
