/*
 * Gives typed references to the root and sixteen children of the grid image-card layout. inflate
 * builds the tree without attaching it, adds it to parent only when asked, and then calls bind.
 * bind looks up every child by id in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names it. The private constructor is reached only after all
 * sixteen checks pass, so every public field is non-null.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.blurview.BlurView;
import com.allarel.dawn.aigc.base.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewAiLoadImageGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BlurView blurEnLarge;

  @NonNull
  public final BlurView blurReport;

  @NonNull
  public final ImageView imEnLarge;

  /**
   * This field is typed as a plain View, so only View methods can be called on it without a cast.
   * bind still requires it to be present.
   */
  @NonNull
  public final View imEnLargeClick;

  @NonNull
  public final ImageView imReport;

  @NonNull
  public final RoundedImageView ivAiImg;

  @NonNull
  public final ImageView ivLoadError;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivViolation;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final RelativeLayout rlLoadAndError;

  @NonNull
  public final TextView teLoad;

  @NonNull
  public final TextView teLoadError;

  @NonNull
  public final TextView teTryAgain;

  @NonNull
  public final TextView teViolation;

  @NonNull
  public final View viewSelect;

  private ViewAiLoadImageGridBinding(@NonNull RelativeLayout rootView,
      @NonNull BlurView blurEnLarge, @NonNull BlurView blurReport, @NonNull ImageView imEnLarge,
      @NonNull View imEnLargeClick, @NonNull ImageView imReport, @NonNull RoundedImageView ivAiImg,
      @NonNull ImageView ivLoadError, @NonNull ImageView ivSelect, @NonNull ImageView ivViolation,
      @NonNull LottieAnimationView lavLoading, @NonNull RelativeLayout rlLoadAndError,
      @NonNull TextView teLoad, @NonNull TextView teLoadError, @NonNull TextView teTryAgain,
      @NonNull TextView teViolation, @NonNull View viewSelect) {
    this.rootView = rootView;
    this.blurEnLarge = blurEnLarge;
    this.blurReport = blurReport;
    this.imEnLarge = imEnLarge;
    this.imEnLargeClick = imEnLargeClick;
    this.imReport = imReport;
    this.ivAiImg = ivAiImg;
    this.ivLoadError = ivLoadError;
    this.ivSelect = ivSelect;
    this.ivViolation = ivViolation;
    this.lavLoading = lavLoading;
    this.rlLoadAndError = rlLoadAndError;
    this.teLoad = teLoad;
    this.teLoadError = teLoadError;
    this.teTryAgain = teTryAgain;
    this.teViolation = teViolation;
    this.viewSelect = viewSelect;
  }

  /**
   * Returns the same RelativeLayout that bind received, not a new inflation.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes get no parent params, and with attach false
   * the later addView never runs on null.
   */
  @NonNull
  public static ViewAiLoadImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiLoadImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach argument is fixed at false, so attaching happens through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_ai_load_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws after the view has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewAiLoadImageGridBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first missing id.
    int id;
    // id is stored before each lookup, so a break leaves it pointing at the missing view. For
    // example, if only teLoadError is absent, the twelve lookups before it succeed and the message
    // names teLoadError.
    missingId: {
      // Lookups follow the field order, so when several ids are missing only the first one in that
      // order is reported.
      id = R.id.blurEnLarge;
      BlurView blurEnLarge = ViewBindings.findChildViewById(rootView, id);
      if (blurEnLarge == null) {
        break missingId;
      }

      id = R.id.blurReport;
      BlurView blurReport = ViewBindings.findChildViewById(rootView, id);
      if (blurReport == null) {
        break missingId;
      }

      id = R.id.imEnLarge;
      ImageView imEnLarge = ViewBindings.findChildViewById(rootView, id);
      if (imEnLarge == null) {
        break missingId;
      }

      id = R.id.imEnLargeClick;
      View imEnLargeClick = ViewBindings.findChildViewById(rootView, id);
      if (imEnLargeClick == null) {
        break missingId;
      }

      id = R.id.imReport;
      ImageView imReport = ViewBindings.findChildViewById(rootView, id);
      if (imReport == null) {
        break missingId;
      }

      id = R.id.ivAiImg;
      // The lookup's result is cast to the assigned type. If ivAiImg exists but is not a
      // RoundedImageView, the code fails here with ClassCastException instead of the missing-view
      // message.
      RoundedImageView ivAiImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAiImg == null) {
        break missingId;
      }

      id = R.id.ivLoadError;
      ImageView ivLoadError = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadError == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ivViolation;
      ImageView ivViolation = ViewBindings.findChildViewById(rootView, id);
      if (ivViolation == null) {
        break missingId;
      }

      id = R.id.lavLoading;
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      id = R.id.rlLoadAndError;
      RelativeLayout rlLoadAndError = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadAndError == null) {
        break missingId;
      }

      id = R.id.teLoad;
      TextView teLoad = ViewBindings.findChildViewById(rootView, id);
      if (teLoad == null) {
        break missingId;
      }

      id = R.id.teLoadError;
      TextView teLoadError = ViewBindings.findChildViewById(rootView, id);
      if (teLoadError == null) {
        break missingId;
      }

      id = R.id.teTryAgain;
      TextView teTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (teTryAgain == null) {
        break missingId;
      }

      id = R.id.teViolation;
      TextView teViolation = ViewBindings.findChildViewById(rootView, id);
      if (teViolation == null) {
        break missingId;
      }

      id = R.id.viewSelect;
      View viewSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewSelect == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, and this cast happens only after all sixteen
      // children have been found.
      return new ViewAiLoadImageGridBinding((RelativeLayout) rootView, blurEnLarge, blurReport,
          imEnLarge, imEnLargeClick, imReport, ivAiImg, ivLoadError, ivSelect, ivViolation,
          lavLoading, rlLoadAndError, teLoad, teLoadError, teTryAgain, teViolation, viewSelect);
    }
    // getResourceName gives a package-qualified name in the form package:id/name, which reads
    // better than the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
