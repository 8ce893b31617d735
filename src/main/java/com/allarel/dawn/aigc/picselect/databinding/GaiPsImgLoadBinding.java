/*
 * Binds the image-loading views: a picture, a Lottie loading animation, a delete icon and a retry
 * icon. Unlike the other bindings, it has only one inflate method, and that method requires a
 * parent. inflate adds the layout's views directly into that parent and then binds the parent. As
 * a result, getRoot returns the caller's container, not a view created by this layout.
 */
package com.allarel.dawn.aigc.picselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.allarel.dawn.aigc.picselect.R;

public final class GaiPsImgLoadBinding implements ViewBinding {
  /**
   * Typed as View and never cast, since it is whatever container was passed to inflate or bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final ImageView psIvDelete;

  @NonNull
  public final ImageView retry;

  private GaiPsImgLoadBinding(@NonNull View rootView, @NonNull ImageView img,
      @NonNull LottieAnimationView loading, @NonNull ImageView psIvDelete,
      @NonNull ImageView retry) {
    this.rootView = rootView;
    this.img = img;
    this.loading = loading;
    this.psIvDelete = psIvDelete;
    this.retry = retry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GaiPsImgLoadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so this check makes a null parent fail before
    // any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent; calling inflate twice on the
    // same parent adds them twice.
    inflater.inflate(R.layout.gai_ps_img_load, parent);
    // Binding the parent works because the new views are now its descendants.
    return bind(parent);
  }

  /**
   * Accepts any view whose descendants carry all four ids, such as a container that was inflated
   * earlier.
   */
  @NonNull
  public static GaiPsImgLoadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.ps_iv_delete;
      ImageView psIvDelete = ViewBindings.findChildViewById(rootView, id);
      if (psIvDelete == null) {
        break missingId;
      }

      id = R.id.retry;
      ImageView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // No cast is needed, so any view type works as the root as long as the four children are
      // found.
      return new GaiPsImgLoadBinding(rootView, img, loading, psIvDelete, retry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
