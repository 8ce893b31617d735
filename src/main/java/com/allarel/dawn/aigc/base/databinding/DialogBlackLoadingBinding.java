/*
 * Inflates R.layout.dialog_black_loading and binds its FrameLayout root to three descendants: a
 * LottieAnimationView, a nested FrameLayout and a TextView. Callers get an instance either from
 * inflate, which inflates and may attach before binding, or from bind on a view they already hold.
 * bind checks the ids in a fixed order, so the exception names the earliest one missing.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.allarel.dawn.aigc.base.R;

public final class DialogBlackLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final TextView teTip;

  private DialogBlackLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull FrameLayout flLoading,
      @NonNull TextView teTip) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.flLoading = flLoading;
    this.teTip = teTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlackLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlackLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching at inflate time keeps the returned view as the layout root, which is what bind
    // casts and stores.
    View root = inflater.inflate(R.layout.dialog_black_loading, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlackLoadingBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id.
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      // The descendant fl_loading is a separate FrameLayout from the root; the lookup searches
      // below the root, and the cast on assignment fails if the view is not a FrameLayout.
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.te_tip;
      TextView teTip = ViewBindings.findChildViewById(rootView, id);
      if (teTip == null) {
        break missingId;
      }

      // Every lookup has passed at this point; the cast of rootView to FrameLayout throws
      // ClassCastException for any other root type.
      return new DialogBlackLoadingBinding((FrameLayout) rootView, animationView, flLoading, teTip);
    }
    // Builds the message from the full resource name of whichever id broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
