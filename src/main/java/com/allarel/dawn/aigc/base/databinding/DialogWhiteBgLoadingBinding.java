/*
 * Gives typed access to the dialog_white_bg_loading layout: a FrameLayout root with a
 * LottieAnimationView, a LinearLayout and a TextView found by id. inflate builds the view tree and
 * passes its root to bind. bind resolves the three ids in order and returns an instance only when
 * all three exist, so the public fields are never null once a binding exists.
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

public final class DialogWhiteBgLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout lineLoading;

  @NonNull
  public final TextView teTip;

  private DialogWhiteBgLoadingBinding(@NonNull FrameLayout rootView,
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
  public static DialogWhiteBgLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the root's own layout attributes have nothing to resolve against
    // until the view is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhiteBgLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so bind always gets the inflated root and never
    // the parent.
    View root = inflater.inflate(R.layout.dialog_white_bg_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhiteBgLoadingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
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

      // A root that is not a FrameLayout gets past every lookup but fails here with a
      // ClassCastException.
      return new DialogWhiteBgLoadingBinding((FrameLayout) rootView, animationView, lineLoading,
          teTip);
    }
    // This line is reached only by a break. For example, if animation_view is found but
    // line_loading is not, id holds line_loading, that id is named in the message, and te_tip is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
