/*
 * Binds the camera grid-cell layout, whose root holds one required text child. inflate builds the
 * tree and passes it to bind, which finds that child by ID and returns a holder for it and the
 * root. If the child is missing, bind throws NullPointerException carrying the child's resource
 * name.
 */
package com.allarel.dawn.aigc.picselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.picselect.R;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.luck.picture.lib.widget.SquareRelativeLayout;

public final class GaiPsItemGridCameraBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final MediumBoldTextView tvCamera;

  private GaiPsItemGridCameraBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull MediumBoldTextView tvCamera) {
    this.rootView = rootView;
    this.tvCamera = tvCamera;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaiPsItemGridCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent fails at addView. With false, a given parent
   * only shapes the root's layout parameters.
   */
  @NonNull
  public static GaiPsItemGridCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gai_ps_item_grid_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaiPsItemGridCameraBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the shared error path below, which reports its ID.
    int id;
    missingId: {
      id = R.id.tvCamera;
      MediumBoldTextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      // Casts the root to SquareRelativeLayout, so a layout with a different root type throws
      // ClassCastException here instead of returning.
      return new GaiPsItemGridCameraBinding((SquareRelativeLayout) rootView, tvCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
