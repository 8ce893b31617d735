/*
 * Binds the play-view layout directly onto a parent the caller supplies. inflate adds the layout's
 * views into that parent, and bind then finds the loading, Lottie and play views among its
 * descendants. The parent itself becomes the binding root, so getRoot returns the caller's view
 * rather than a newly created one.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.allarel.dawn.aigc.scene.chat.R;
import com.allarel.dawn.aigc.scene.chat.widget.RotationView;

public final class GaiTtsPlayViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RotationView loadingView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ImageView playView;

  private GaiTtsPlayViewBinding(@NonNull View rootView, @NonNull RotationView loadingView,
      @NonNull LottieAnimationView lottieView, @NonNull ImageView playView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.lottieView = lottieView;
    this.playView = playView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GaiTtsPlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is inflated into it and then bound as the root, so
    // there is no overload without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the views and returns the parent.
    // That is why bind receives parent and not the return value.
    inflater.inflate(R.layout.gai_tts_play_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GaiTtsPlayViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.loading_view;
      RotationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.play_view;
      ImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      // rootView is stored without a cast, so bind accepts any View whose descendants carry the
      // three IDs.
      return new GaiTtsPlayViewBinding(rootView, loadingView, lottieView, playView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
