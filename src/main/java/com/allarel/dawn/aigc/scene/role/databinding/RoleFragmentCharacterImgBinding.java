/*
 * Binds the views of the role_fragment_character_img layout into typed, non-null final fields, so
 * callers reach each view without their own lookups. The one-argument inflate delegates to the
 * three-argument inflate, which inflates the layout without attaching it, optionally adds it to
 * the parent by hand, and then hands the root to bind. bind resolves twenty child ids in a fixed
 * order. It either builds the binding through the private constructor or throws
 * NullPointerException naming the first id it could not find. The root view must be a
 * LinearLayout, because bind casts it.
 */
package com.allarel.dawn.aigc.scene.role.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.allarel.dawn.aigc.base.widget.CustomKeyBordNestScrollView;
import com.allarel.dawn.aigc.scene.role.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RoleFragmentCharacterImgBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field below, this is final and cannot be null, because the constructor
   * is only reached after every lookup in bind has succeeded.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView appearanceClear;

  @NonNull
  public final View cardBg;

  @NonNull
  public final View editBg;

  @NonNull
  public final EditText etAppearance;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final RoundedImageView imageviewPic;

  @NonNull
  public final View imgArea;

  @NonNull
  public final TextView imgTitle;

  @NonNull
  public final ImageView linAdd;

  @NonNull
  public final LinearLayout linGenerate;

  @NonNull
  public final LinearLayout linLoading;

  @NonNull
  public final TextView oneClickGeneration;

  @NonNull
  public final CustomKeyBordNestScrollView scrollView;

  @NonNull
  public final TextView teImageGenerate;

  @NonNull
  public final TextView teImageGenerateFrequency;

  @NonNull
  public final TextView teTip;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView textviewMaximum;

  @NonNull
  public final LottieAnimationView uploadLottie;

  /**
   * Only bind calls this, so the argument order here must match the order of the arguments in
   * bind's return statement, or views of the same type (for example the TextViews) would silently
   * land in the wrong fields.
   */
  private RoleFragmentCharacterImgBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView appearanceClear,
      @NonNull View cardBg, @NonNull View editBg, @NonNull EditText etAppearance,
      @NonNull ImageView imageClear, @NonNull RoundedImageView imageviewPic, @NonNull View imgArea,
      @NonNull TextView imgTitle, @NonNull ImageView linAdd, @NonNull LinearLayout linGenerate,
      @NonNull LinearLayout linLoading, @NonNull TextView oneClickGeneration,
      @NonNull CustomKeyBordNestScrollView scrollView, @NonNull TextView teImageGenerate,
      @NonNull TextView teImageGenerateFrequency, @NonNull TextView teTip, @NonNull TextView text3,
      @NonNull TextView textviewMaximum, @NonNull LottieAnimationView uploadLottie) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.appearanceClear = appearanceClear;
    this.cardBg = cardBg;
    this.editBg = editBg;
    this.etAppearance = etAppearance;
    this.imageClear = imageClear;
    this.imageviewPic = imageviewPic;
    this.imgArea = imgArea;
    this.imgTitle = imgTitle;
    this.linAdd = linAdd;
    this.linGenerate = linGenerate;
    this.linLoading = linLoading;
    this.oneClickGeneration = oneClickGeneration;
    this.scrollView = scrollView;
    this.teImageGenerate = teImageGenerate;
    this.teImageGenerateFrequency = teImageGenerateFrequency;
    this.teTip = teTip;
    this.text3 = text3;
    this.textviewMaximum = textviewMaximum;
    this.uploadLottie = uploadLottie;
  }

  /**
   * Returns the same root instance on every call, which satisfies the ViewBinding contract.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static RoleFragmentCharacterImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is called on it directly.
   */
  @NonNull
  public static RoleFragmentCharacterImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can create layout params that suit its type, but
    // attachment is always false here and is done by hand below.
    View root = inflater.inflate(R.layout.role_fragment_character_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose children carry these ids, so it also serves views inflated elsewhere,
   * as long as the root is a LinearLayout.
   */
  @NonNull
  public static RoleFragmentCharacterImgBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw at the end; the return
    // inside is reached only when all twenty views were found.
    missingId: {
      id = R.id.animation_view;
      // findChildViewById takes its return type from the variable it is assigned to, so a view of
      // another class under this id fails here with ClassCastException rather than in later code.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.appearance_clear;
      ImageView appearanceClear = ViewBindings.findChildViewById(rootView, id);
      if (appearanceClear == null) {
        break missingId;
      }

      id = R.id.card_bg;
      View cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.edit_bg;
      View editBg = ViewBindings.findChildViewById(rootView, id);
      if (editBg == null) {
        break missingId;
      }

      id = R.id.et_appearance;
      EditText etAppearance = ViewBindings.findChildViewById(rootView, id);
      if (etAppearance == null) {
        break missingId;
      }

      id = R.id.image_clear;
      ImageView imageClear = ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.imageview_pic;
      RoundedImageView imageviewPic = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPic == null) {
        break missingId;
      }

      id = R.id.img_area;
      View imgArea = ViewBindings.findChildViewById(rootView, id);
      if (imgArea == null) {
        break missingId;
      }

      id = R.id.img_title;
      TextView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.lin_add;
      ImageView linAdd = ViewBindings.findChildViewById(rootView, id);
      if (linAdd == null) {
        break missingId;
      }

      id = R.id.lin_generate;
      LinearLayout linGenerate = ViewBindings.findChildViewById(rootView, id);
      if (linGenerate == null) {
        break missingId;
      }

      id = R.id.lin_loading;
      LinearLayout linLoading = ViewBindings.findChildViewById(rootView, id);
      if (linLoading == null) {
        break missingId;
      }

      id = R.id.one_click_generation;
      TextView oneClickGeneration = ViewBindings.findChildViewById(rootView, id);
      if (oneClickGeneration == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CustomKeyBordNestScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.te_image_generate;
      TextView teImageGenerate = ViewBindings.findChildViewById(rootView, id);
      if (teImageGenerate == null) {
        break missingId;
      }

      id = R.id.te_image_generate_frequency;
      TextView teImageGenerateFrequency = ViewBindings.findChildViewById(rootView, id);
      if (teImageGenerateFrequency == null) {
        break missingId;
      }

      id = R.id.te_tip;
      TextView teTip = ViewBindings.findChildViewById(rootView, id);
      if (teTip == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.textview_maximum;
      TextView textviewMaximum = ViewBindings.findChildViewById(rootView, id);
      if (textviewMaximum == null) {
        break missingId;
      }

      id = R.id.upload_lottie;
      LottieAnimationView uploadLottie = ViewBindings.findChildViewById(rootView, id);
      if (uploadLottie == null) {
        break missingId;
      }

      // The cast runs only after every child lookup has passed, so a non-LinearLayout root fails
      // with ClassCastException even when all ids are present.
      return new RoleFragmentCharacterImgBinding((LinearLayout) rootView, animationView,
          appearanceClear, cardBg, editBg, etAppearance, imageClear, imageviewPic, imgArea,
          imgTitle, linAdd, linGenerate, linLoading, oneClickGeneration, scrollView,
          teImageGenerate, teImageGenerateFrequency, teTip, text3, textviewMaximum, uploadLottie);
    }
    // id still holds the last id tried, which is the first missing one; if animation_view is found
    // but appearance_clear is not, the message names appearance_clear in the resource's
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
