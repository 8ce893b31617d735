/*
 * Exposes the views of the chat_adventure_img layout through typed fields, with a LinearLayout as
 * the root. inflate creates the hierarchy and optionally attaches it to a parent. bind then
 * resolves sixteen required children before calling the private constructor. The ids mix
 * camel-case names such as createVideoBg with snake_case ones such as img_border. Each R.id
 * constant is used exactly as declared, and a view absent from the inflated hierarchy is reported
 * by its resource name.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blurview.BlurView;
import com.allarel.dawn.aigc.base.widget.RoundCornerFrameLayout;
import com.allarel.dawn.aigc.scene.chat.R;
import com.allarel.dawn.aigc.scene.chat.widget.PlusTextView;
import com.allarel.dawn.aigc.scene.chat.widget.RotationView;

/**
 * All sixteen public fields are final and non-null once bind returns, so callers can change
 * visibility or content on any of them without null checks.
 */
public final class ChatAdventureImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerFrameLayout chatAdventureImgRoot;

  /**
   * The type comes from the com.blurview package; this binding only stores the reference and does
   * no setup on the view.
   */
  @NonNull
  public final BlurView createVideoBg;

  @NonNull
  public final ImageView createVideoIcon;

  @NonNull
  public final ConstraintLayout createVideoLayout;

  @NonNull
  public final ImageView createVideoRetry;

  @NonNull
  public final TextView createVideoText;

  @NonNull
  public final TextView errorReload;

  @NonNull
  public final TextView errorTip;

  /**
   * Typed as a plain View here, while the cartoons binding declares its img_border as RatioView;
   * each binding follows its own layout.
   */
  @NonNull
  public final View imgBorder;

  @NonNull
  public final PlusTextView imgLoadingText;

  @NonNull
  public final TextView imgName;

  @NonNull
  public final LinearLayout linError;

  @NonNull
  public final LinearLayout lottieView;

  @NonNull
  public final ImageView shareImgView;

  @NonNull
  public final RotationView videoLoadingView;

  @NonNull
  public final ImageView videoSign;

  private ChatAdventureImgBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerFrameLayout chatAdventureImgRoot, @NonNull BlurView createVideoBg,
      @NonNull ImageView createVideoIcon, @NonNull ConstraintLayout createVideoLayout,
      @NonNull ImageView createVideoRetry, @NonNull TextView createVideoText,
      @NonNull TextView errorReload, @NonNull TextView errorTip, @NonNull View imgBorder,
      @NonNull PlusTextView imgLoadingText, @NonNull TextView imgName,
      @NonNull LinearLayout linError, @NonNull LinearLayout lottieView,
      @NonNull ImageView shareImgView, @NonNull RotationView videoLoadingView,
      @NonNull ImageView videoSign) {
    this.rootView = rootView;
    this.chatAdventureImgRoot = chatAdventureImgRoot;
    this.createVideoBg = createVideoBg;
    this.createVideoIcon = createVideoIcon;
    this.createVideoLayout = createVideoLayout;
    this.createVideoRetry = createVideoRetry;
    this.createVideoText = createVideoText;
    this.errorReload = errorReload;
    this.errorTip = errorTip;
    this.imgBorder = imgBorder;
    this.imgLoadingText = imgLoadingText;
    this.imgName = imgName;
    this.linError = linError;
    this.lottieView = lottieView;
    this.shareImgView = shareImgView;
    this.videoLoadingView = videoLoadingView;
    this.videoSign = videoSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAdventureImgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAdventureImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params. Adding to it happens in the next
    // step, so the returned root is always the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.chat_adventure_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAdventureImgBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Worked case: if chat_adventure_img_root is found but createVideoBg is not, id holds
    // R.id.createVideoBg when the block is left. The message then names createVideoBg, and the
    // remaining fourteen lookups never run.
    missingId: {
      id = R.id.chat_adventure_img_root;
      RoundCornerFrameLayout chatAdventureImgRoot = ViewBindings.findChildViewById(rootView, id);
      if (chatAdventureImgRoot == null) {
        break missingId;
      }

      id = R.id.createVideoBg;
      BlurView createVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (createVideoBg == null) {
        break missingId;
      }

      id = R.id.createVideoIcon;
      ImageView createVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (createVideoIcon == null) {
        break missingId;
      }

      id = R.id.createVideoLayout;
      ConstraintLayout createVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (createVideoLayout == null) {
        break missingId;
      }

      id = R.id.createVideoRetry;
      ImageView createVideoRetry = ViewBindings.findChildViewById(rootView, id);
      if (createVideoRetry == null) {
        break missingId;
      }

      id = R.id.createVideoText;
      TextView createVideoText = ViewBindings.findChildViewById(rootView, id);
      if (createVideoText == null) {
        break missingId;
      }

      id = R.id.error_reload;
      TextView errorReload = ViewBindings.findChildViewById(rootView, id);
      if (errorReload == null) {
        break missingId;
      }

      id = R.id.error_tip;
      TextView errorTip = ViewBindings.findChildViewById(rootView, id);
      if (errorTip == null) {
        break missingId;
      }

      id = R.id.img_border;
      View imgBorder = ViewBindings.findChildViewById(rootView, id);
      if (imgBorder == null) {
        break missingId;
      }

      id = R.id.img_loading_text;
      PlusTextView imgLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadingText == null) {
        break missingId;
      }

      id = R.id.img_name;
      TextView imgName = ViewBindings.findChildViewById(rootView, id);
      if (imgName == null) {
        break missingId;
      }

      id = R.id.lin_error;
      LinearLayout linError = ViewBindings.findChildViewById(rootView, id);
      if (linError == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LinearLayout lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.share_img_view;
      ImageView shareImgView = ViewBindings.findChildViewById(rootView, id);
      if (shareImgView == null) {
        break missingId;
      }

      id = R.id.video_loading_view;
      RotationView videoLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (videoLoadingView == null) {
        break missingId;
      }

      id = R.id.videoSign;
      ImageView videoSign = ViewBindings.findChildViewById(rootView, id);
      if (videoSign == null) {
        break missingId;
      }

      // Constructs only after all sixteen checks pass. The LinearLayout cast throws
      // ClassCastException if the layout root has another type.
      return new ChatAdventureImgBinding((LinearLayout) rootView, chatAdventureImgRoot,
          createVideoBg, createVideoIcon, createVideoLayout, createVideoRetry, createVideoText,
          errorReload, errorTip, imgBorder, imgLoadingText, imgName, linError, lottieView,
          shareImgView, videoLoadingView, videoSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
