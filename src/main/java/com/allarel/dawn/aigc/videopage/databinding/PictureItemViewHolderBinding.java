/*
 * Binds the picture_item_view_holder layout, exposing its RelativeLayout root and one ImageView,
 * img_picture, found by id. Both inflate overloads end in bind, which builds the binding only when
 * that image exists and otherwise throws a NullPointerException naming the id.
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

public final class PictureItemViewHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPicture;

  private PictureItemViewHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPicture) {
    this.rootView = rootView;
    this.imgPicture = imgPicture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The root is attached below on request, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.picture_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureItemViewHolderBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_picture;
      ImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; otherwise a ClassCastException is thrown
      // here instead of the missing-view error.
      return new PictureItemViewHolderBinding((RelativeLayout) rootView, imgPicture);
    }
    // getResourceName expands the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
