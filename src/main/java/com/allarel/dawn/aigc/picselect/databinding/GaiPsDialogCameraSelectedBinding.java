/*
 * Binds the gai_ps_dialog_camera_selected layout: a FrameLayout root with three TextViews,
 * psTvCancel, psTvPhoto and psTvVideo. inflate produces the tree unattached unless asked, and bind
 * finds the three children in that order, casts the root and returns a binding whose fields are
 * all set. The first child not found stops bind with a NullPointerException naming its id, and no
 * partial binding is returned.
 */
package com.allarel.dawn.aigc.picselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.picselect.R;

public final class GaiPsDialogCameraSelectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView psTvCancel;

  @NonNull
  public final TextView psTvPhoto;

  @NonNull
  public final TextView psTvVideo;

  private GaiPsDialogCameraSelectedBinding(@NonNull FrameLayout rootView,
      @NonNull TextView psTvCancel, @NonNull TextView psTvPhoto, @NonNull TextView psTvVideo) {
    this.rootView = rootView;
    this.psTvCancel = psTvCancel;
    this.psTvPhoto = psTvPhoto;
    this.psTvVideo = psTvVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaiPsDialogCameraSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not turned into layout params,
    // since there is no container to generate them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaiPsDialogCameraSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gai_ps_dialog_camera_selected, parent, false);
    // Adding the view after inflation, rather than through the inflater, keeps the returned root
    // as the layout's own view. A true flag with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaiPsDialogCameraSelectedBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ps_tv_cancel;
      TextView psTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (psTvCancel == null) {
        break missingId;
      }

      id = R.id.ps_tv_photo;
      TextView psTvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (psTvPhoto == null) {
        break missingId;
      }

      id = R.id.ps_tv_video;
      TextView psTvVideo = ViewBindings.findChildViewById(rootView, id);
      if (psTvVideo == null) {
        break missingId;
      }

      return new GaiPsDialogCameraSelectedBinding((FrameLayout) rootView, psTvCancel, psTvPhoto,
          psTvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
