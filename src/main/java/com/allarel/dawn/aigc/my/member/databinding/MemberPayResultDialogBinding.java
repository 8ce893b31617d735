/*
 * Binds the payment result dialog layout: a FrameLayout root holding a close image and a Lottie
 * animation view. inflate builds the tree and hands it to bind. bind checks the two ids in order
 * and throws, naming the missing id, if either is absent.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.allarel.dawn.aigc.my.member.R;

public final class MemberPayResultDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Typed as LottieAnimationView so callers can control the animation without a cast.
   */
  @NonNull
  public final LottieAnimationView paySuccessAnim;

  private MemberPayResultDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull LottieAnimationView paySuccessAnim) {
    this.rootView = rootView;
    this.close = close;
    this.paySuccessAnim = paySuccessAnim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberPayResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberPayResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.member_pay_result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberPayResultDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // id is reassigned before each lookup; if close is found but this view is not, the message
      // names paySuccessAnim.
      id = R.id.paySuccessAnim;
      LottieAnimationView paySuccessAnim = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessAnim == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new MemberPayResultDialogBinding((FrameLayout) rootView, close, paySuccessAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
