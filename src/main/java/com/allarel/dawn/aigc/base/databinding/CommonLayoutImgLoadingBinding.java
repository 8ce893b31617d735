/*
 * Binds a layout that is inflated straight into a parent supplied by the caller, so that parent,
 * not a new view, becomes the binding's root. It exposes an image view, a loading text, an error
 * area with tip and reload texts, and a second RoundCornerLinerLayout under the lottie_view id.
 * There is no parentless inflate, and bind keeps rootView as a plain View without a cast.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.R;
import com.allarel.dawn.aigc.base.widget.RoundCornerLinerLayout;

public final class CommonLayoutImgLoadingBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView errorReload;

  @NonNull
  public final TextView errorTip;

  @NonNull
  public final TextView imgLoadingText;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final RoundCornerLinerLayout linError;

  @NonNull
  public final RoundCornerLinerLayout lottieView;

  private CommonLayoutImgLoadingBinding(@NonNull View rootView, @NonNull TextView errorReload,
      @NonNull TextView errorTip, @NonNull TextView imgLoadingText, @NonNull ImageView imgView,
      @NonNull RoundCornerLinerLayout linError, @NonNull RoundCornerLinerLayout lottieView) {
    this.rootView = rootView;
    this.errorReload = errorReload;
    this.errorTip = errorTip;
    this.imgLoadingText = imgLoadingText;
    this.imgView = imgView;
    this.linError = linError;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutImgLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the views are placed into it; there is no detached form.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the layout's views are added to
    // parent here; its return value would be parent itself and is not needed.
    inflater.inflate(R.layout.common_layout_img_loading, parent);
    // Binding against parent finds the new views because they are now its descendants.
    return bind(parent);
  }

  @NonNull
  public static CommonLayoutImgLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Six children are checked in order; the first missing one stops the search and its id goes
    // into the exception.
    missingId: {
      id = R.id.error_reload;
      TextView errorReload = ViewBindings.findChildViewById(rootView, id);
      if (errorReload == null) {
        break missingId;
      }

      id = R.id.error_tip;
      TextView errorTip = ViewBindings.findChildViewById(rootView, id);
      if (errorTip == null) {
        break missingId;
      }

      id = R.id.img_loading_text;
      TextView imgLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadingText == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.lin_error;
      RoundCornerLinerLayout linError = ViewBindings.findChildViewById(rootView, id);
      if (linError == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      RoundCornerLinerLayout lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // rootView is stored uncast, so a root of any View type is accepted.
      return new CommonLayoutImgLoadingBinding(rootView, errorReload, errorTip, imgLoadingText,
          imgView, linError, lottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
