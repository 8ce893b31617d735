/*
 * Holds typed references to the views of the chat_adventure_cartoons layout, whose root is a
 * ConstraintLayout. The two inflate overloads build the hierarchy from that layout and delegate to
 * bind. bind looks up eleven required children in a fixed order and constructs the binding only
 * when all are present; otherwise it throws, naming the first absent id. Fields are final and set
 * once, so a binding stays tied to the one hierarchy it was built from, and inflating again yields
 * a new binding over new views.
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

import com.allarel.dawn.aigc.base.widget.RatioView;
import com.allarel.dawn.aigc.base.widget.RoundCornerFrameLayout;
import com.allarel.dawn.aigc.scene.chat.R;
import com.allarel.dawn.aigc.scene.chat.widget.PlusTextView;

/**
 * The constructor is private, so bind is the only way to get an instance, and it passes in only
 * views it has already null-checked.
 */
public final class ChatAdventureCartoonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatioView border1;

  @NonNull
  public final RatioView border2;

  @NonNull
  public final TextView cartoonName;

  /**
   * Despite its name, this is a child found by id beneath the layout root, not the view that
   * getRoot returns.
   */
  @NonNull
  public final RoundCornerFrameLayout chatAdventureCartoonsRoot;

  @NonNull
  public final TextView errorReload;

  @NonNull
  public final TextView errorTip;

  @NonNull
  public final RatioView imgBorder;

  @NonNull
  public final PlusTextView imgLoadingText;

  @NonNull
  public final LinearLayout linError;

  @NonNull
  public final LinearLayout lottieView;

  @NonNull
  public final ImageView shareImgView;

  private ChatAdventureCartoonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatioView border1, @NonNull RatioView border2, @NonNull TextView cartoonName,
      @NonNull RoundCornerFrameLayout chatAdventureCartoonsRoot, @NonNull TextView errorReload,
      @NonNull TextView errorTip, @NonNull RatioView imgBorder, @NonNull PlusTextView imgLoadingText,
      @NonNull LinearLayout linError, @NonNull LinearLayout lottieView,
      @NonNull ImageView shareImgView) {
    this.rootView = rootView;
    this.border1 = border1;
    this.border2 = border2;
    this.cartoonName = cartoonName;
    this.chatAdventureCartoonsRoot = chatAdventureCartoonsRoot;
    this.errorReload = errorReload;
    this.errorTip = errorTip;
    this.imgBorder = imgBorder;
    this.imgLoadingText = imgLoadingText;
    this.linError = linError;
    this.lottieView = lottieView;
    this.shareImgView = shareImgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAdventureCartoonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot to a container when
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAdventureCartoonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params
    // while keeping the inflated root, not the parent, as the value passed to bind.
    View root = inflater.inflate(R.layout.chat_adventure_cartoons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAdventureCartoonsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Each failed lookup breaks out before later ids are tried. With several views absent, only
    // the first in this order is reported.
    missingId: {
      id = R.id.border1;
      // The generic lookup casts to the variable's type. A layout view of a different class
      // therefore fails with ClassCastException at the assignment, not with the missing-view
      // error.
      RatioView border1 = ViewBindings.findChildViewById(rootView, id);
      if (border1 == null) {
        break missingId;
      }

      id = R.id.border2;
      RatioView border2 = ViewBindings.findChildViewById(rootView, id);
      if (border2 == null) {
        break missingId;
      }

      id = R.id.cartoon_name;
      TextView cartoonName = ViewBindings.findChildViewById(rootView, id);
      if (cartoonName == null) {
        break missingId;
      }

      id = R.id.chat_adventure_cartoons_root;
      RoundCornerFrameLayout chatAdventureCartoonsRoot = ViewBindings.findChildViewById(rootView, id);
      if (chatAdventureCartoonsRoot == null) {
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
      RatioView imgBorder = ViewBindings.findChildViewById(rootView, id);
      if (imgBorder == null) {
        break missingId;
      }

      id = R.id.img_loading_text;
      PlusTextView imgLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadingText == null) {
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

      // Runs only when all eleven lookups succeeded. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ChatAdventureCartoonsBinding((ConstraintLayout) rootView, border1, border2,
          cartoonName, chatAdventureCartoonsRoot, errorReload, errorTip, imgBorder, imgLoadingText,
          linError, lottieView, shareImgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as a NullPointerException even though nothing was dereferenced, so callers that
    // catch exceptions must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
