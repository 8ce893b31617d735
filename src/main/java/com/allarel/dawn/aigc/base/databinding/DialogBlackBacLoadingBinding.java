/*
 * Inflates R.layout.dialog_black_bac_loading and binds its FrameLayout root, a Lottie
 * LottieAnimationView, a LinearLayout and a TextView. inflate always goes through bind, which
 * looks up the three descendants in turn and throws NullPointerException naming the first id that
 * is absent. The fields are final and set only by the private constructor, so a caller holding an
 * instance can use each view without null checks.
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

public final class DialogBlackBacLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout lineLoading;

  @NonNull
  public final TextView teTip;

  private DialogBlackBacLoadingBinding(@NonNull FrameLayout rootView,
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
  public static DialogBlackBacLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlackBacLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root; attaching, if asked, happens on the
    // next line.
    View root = inflater.inflate(R.layout.dialog_black_bac_loading, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlackBacLoadingBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id.
    int id;
    missingId: {
      id = R.id.animation_view;
      // The result is cast to LottieAnimationView on assignment, so a view of another class under
      // animation_view throws ClassCastException.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.line_loading;
      LinearLayout lineLoading = ViewBindings.findChildViewById(rootView, id);
      if (lineLoading == null) {
        break missingId;
      }

      // If animation_view and line_loading are found but te_tip is not, id now holds R.id.te_tip
      // and the exception reports that name.
      id = R.id.te_tip;
      TextView teTip = ViewBindings.findChildViewById(rootView, id);
      if (teTip == null) {
        break missingId;
      }

      // The root passed to bind must be a FrameLayout, or the cast throws.
      return new DialogBlackBacLoadingBinding((FrameLayout) rootView, animationView, lineLoading,
          teTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
