/*
 * Binds the landscape_pauseresume_controller_module layout, exposing its RelativeLayout root and
 * two ImageViews, img_pause and img_play. bind checks img_pause first and then img_play, and
 * builds the binding only when both exist; both inflate overloads go through it.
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

public final class LandscapePauseresumeControllerModuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPause;

  @NonNull
  public final ImageView imgPlay;

  private LandscapePauseresumeControllerModuleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPause, @NonNull ImageView imgPlay) {
    this.rootView = rootView;
    this.imgPause = imgPause;
    this.imgPlay = imgPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandscapePauseresumeControllerModuleBinding inflate(@NonNull LayoutInflater inflater
      ) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandscapePauseresumeControllerModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. The root is attached below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.landscape_pauseresume_controller_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandscapePauseresumeControllerModuleBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_pause;
      ImageView imgPause = ViewBindings.findChildViewById(rootView, id);
      if (imgPause == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so binding a view of another type
      // fails with ClassCastException here rather than with the missing-view error.
      return new LandscapePauseresumeControllerModuleBinding((RelativeLayout) rootView, imgPause,
          imgPlay);
    }
    // Here id is the last one assigned before the break. For example, it is R.id.img_play when
    // only the play image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
