/*
 * Wraps the chat_cartoon_overlay layout, which is a single LottieAnimationView root with no
 * children to look up. bind checks the root for null, then casts it, so overlayView and getRoot
 * return the same object.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.allarel.dawn.aigc.scene.chat.R;

public final class ChatCartoonOverlayBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  @NonNull
  public final LottieAnimationView overlayView;

  private ChatCartoonOverlayBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView overlayView) {
    this.rootView = rootView;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCartoonOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCartoonOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_cartoon_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCartoonOverlayBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is rejected here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LottieAnimationView throws ClassCastException at this cast.
    LottieAnimationView overlayView = (LottieAnimationView) rootView;

    return new ChatCartoonOverlayBinding((LottieAnimationView) rootView, overlayView);
  }
}
