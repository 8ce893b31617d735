/*
 * Binds the dialog_loading layout to typed fields: a FrameLayout root holding a
 * LottieAnimationView, a LinearLayout and a TextView. inflate creates the layout and passes its
 * root to bind, which looks up the three children in order and throws a NullPointerException
 * naming the first id not found.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.allarel.dawn.aigc.base.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout lineLoading;

  @NonNull
  public final TextView teTip;

  private DialogLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout lineLoading,
      @NonNull TextView teTip) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.lineLoading = lineLoading;
    this.teTip = teTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attachment happens below, so bind receives the
    // inflated root, not the parent.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so a break reports it. If animation_view is present and
    // line_loading is absent, the message names line_loading.
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.line_loading;
      LinearLayout lineLoading = ViewBindings.findChildViewById(rootView, id);
      if (lineLoading == null) {
        break missingId;
      }

      id = R.id.te_tip;
      TextView teTip = ViewBindings.findChildViewById(rootView, id);
      if (teTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. A different root type throws a
      // ClassCastException here.
      return new DialogLoadingBinding((FrameLayout) rootView, animationView, lineLoading, teTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
