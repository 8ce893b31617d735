/*
 * Gives typed access to the dialog_white_loading layout. Its FrameLayout root must hold an
 * animation view, a LinearLayout and a TextView under the ids animation_view, line_loading and
 * te_tip. Callers either inflate, which inflates the layout and forwards its root to bind, or call
 * bind on a root they already hold. Either way they get a fully filled instance or an exception.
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

public final class DialogWhiteLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout lineLoading;

  @NonNull
  public final TextView teTip;

  /**
   * Stores views that bind has already checked; being private keeps construction inside bind.
   */
  private DialogWhiteLoadingBinding(@NonNull FrameLayout rootView,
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
  public static DialogWhiteLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhiteLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params, and attaching happens below. If attachToParent
    // is true and parent is null, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_white_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhiteLoadingBinding bind(@NonNull View rootView) {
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

      // te_tip is looked up last, so it is reported only when the two views before it are present.
      id = R.id.te_tip;
      TextView teTip = ViewBindings.findChildViewById(rootView, id);
      if (teTip == null) {
        break missingId;
      }

      return new DialogWhiteLoadingBinding((FrameLayout) rootView, animationView, lineLoading,
          teTip);
    }
    // getResourceName throws Resources.NotFoundException if these resources do not know the id,
    // and that exception replaces the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
