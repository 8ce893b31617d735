/*
 * Binds the landscape_top_controller layout, exposing its RelativeLayout root, a
 * ShapeableImageView, an ImageView and two TextViews, all found by id. Inflating and binding an
 * existing view both reach bind. bind looks the four children up in the order img_avatar,
 * img_video_back, tv_dexcription, tv_name, and builds the binding only when all are found.
 */
package com.allarel.dawn.aigc.videopage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.videopage.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LandscapeTopControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * If the view with this id is not a ShapeableImageView, the mismatch surfaces as a
   * ClassCastException when bind assigns it, not as the missing-view error.
   */
  @NonNull
  public final ShapeableImageView imgAvatar;

  @NonNull
  public final ImageView imgVideoBack;

  @NonNull
  public final TextView tvDexcription;

  @NonNull
  public final TextView tvName;

  private LandscapeTopControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView imgAvatar, @NonNull ImageView imgVideoBack,
      @NonNull TextView tvDexcription, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgVideoBack = imgVideoBack;
    this.tvDexcription = tvDexcription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandscapeTopControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandscapeTopControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent's layout params still apply. Passing
    // attachToParent as true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.landscape_top_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandscapeTopControllerBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // A missing view stops the lookups at once, so later children are never searched. With
    // img_video_back absent, tv_dexcription and tv_name are not checked, and the message names
    // img_video_back.
    missingId: {
      id = R.id.img_avatar;
      ShapeableImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_video_back;
      ImageView imgVideoBack = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoBack == null) {
        break missingId;
      }

      id = R.id.tv_dexcription;
      TextView tvDexcription = ViewBindings.findChildViewById(rootView, id);
      if (tvDexcription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LandscapeTopControllerBinding((RelativeLayout) rootView, imgAvatar, imgVideoBack,
          tvDexcription, tvName);
    }
    // getResourceName gives the full resource name of the last id tried, and it is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
