/*
 * Binds the chat_inti_up_dialog layout to its root ConstraintLayout and thirteen typed child
 * references. Both inflate methods inflate the layout and pass its root to bind, which is also the
 * entry point for a root that was inflated elsewhere. bind builds the instance only when every
 * child id is found under the root. Otherwise it throws NullPointerException naming the first
 * missing id. Every field is final, so the references never change after construction.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.allarel.dawn.aigc.base.widget.AlignTextView;
import com.allarel.dawn.aigc.scene.chat.R;

/**
 * Shares the tip dialog's child ids except the level-up, buy and button views, so code written
 * against one binding cannot assume those fields exist here.
 */
public final class ChatIntiUpDialogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardLockedImg;

  @NonNull
  public final ConstraintLayout cardOpenGroup;

  @NonNull
  public final ImageView cardOpenedImg;

  @NonNull
  public final ConstraintLayout descGroup;

  /**
   * AlignTextView is the app's own widget type, so its methods are available directly on this
   * field.
   */
  @NonNull
  public final AlignTextView descView;

  @NonNull
  public final View divider;

  @NonNull
  public final LottieAnimationView lottieDot;

  @NonNull
  public final LottieAnimationView lottieSplash;

  @NonNull
  public final TextView openDesc;

  @NonNull
  public final TextView openTitle;

  @NonNull
  public final TextView upDesc;

  @NonNull
  public final ImageView wheatLeft;

  @NonNull
  public final ImageView wheatRight;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private ChatIntiUpDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardLockedImg, @NonNull ConstraintLayout cardOpenGroup,
      @NonNull ImageView cardOpenedImg, @NonNull ConstraintLayout descGroup,
      @NonNull AlignTextView descView, @NonNull View divider, @NonNull LottieAnimationView lottieDot,
      @NonNull LottieAnimationView lottieSplash, @NonNull TextView openDesc,
      @NonNull TextView openTitle, @NonNull TextView upDesc, @NonNull ImageView wheatLeft,
      @NonNull ImageView wheatRight) {
    this.rootView = rootView;
    this.cardLockedImg = cardLockedImg;
    this.cardOpenGroup = cardOpenGroup;
    this.cardOpenedImg = cardOpenedImg;
    this.descGroup = descGroup;
    this.descView = descView;
    this.divider = divider;
    this.lottieDot = lottieDot;
    this.lottieSplash = lottieSplash;
    this.openDesc = openDesc;
    this.openTitle = openTitle;
    this.upDesc = upDesc;
    this.wheatLeft = wheatLeft;
    this.wheatRight = wheatRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the XML are not applied until a caller attaches
   * it.
   */
  @NonNull
  public static ChatIntiUpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatIntiUpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, so bind receives the view that owns
    // these ids rather than the parent.
    View root = inflater.inflate(R.layout.chat_inti_up_dialog, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout passes every lookup but then fails at the cast with
   * ClassCastException.
   */
  @NonNull
  public static ChatIntiUpDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its id is reported.
    int id;
    missingId: {
      // Order decides what gets reported: if card_locked_img and up_desc are both absent, only
      // card_locked_img appears in the message.
      id = R.id.card_locked_img;
      ImageView cardLockedImg = ViewBindings.findChildViewById(rootView, id);
      if (cardLockedImg == null) {
        break missingId;
      }

      id = R.id.card_open_group;
      ConstraintLayout cardOpenGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardOpenGroup == null) {
        break missingId;
      }

      id = R.id.card_opened_img;
      ImageView cardOpenedImg = ViewBindings.findChildViewById(rootView, id);
      if (cardOpenedImg == null) {
        break missingId;
      }

      id = R.id.desc_group;
      ConstraintLayout descGroup = ViewBindings.findChildViewById(rootView, id);
      if (descGroup == null) {
        break missingId;
      }

      id = R.id.desc_view;
      AlignTextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.lottie_dot;
      LottieAnimationView lottieDot = ViewBindings.findChildViewById(rootView, id);
      if (lottieDot == null) {
        break missingId;
      }

      id = R.id.lottie_splash;
      LottieAnimationView lottieSplash = ViewBindings.findChildViewById(rootView, id);
      if (lottieSplash == null) {
        break missingId;
      }

      id = R.id.open_desc;
      TextView openDesc = ViewBindings.findChildViewById(rootView, id);
      if (openDesc == null) {
        break missingId;
      }

      id = R.id.open_title;
      TextView openTitle = ViewBindings.findChildViewById(rootView, id);
      if (openTitle == null) {
        break missingId;
      }

      id = R.id.up_desc;
      TextView upDesc = ViewBindings.findChildViewById(rootView, id);
      if (upDesc == null) {
        break missingId;
      }

      id = R.id.wheat_left;
      ImageView wheatLeft = ViewBindings.findChildViewById(rootView, id);
      if (wheatLeft == null) {
        break missingId;
      }

      id = R.id.wheat_right;
      ImageView wheatRight = ViewBindings.findChildViewById(rootView, id);
      if (wheatRight == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeeded, so no argument here is null.
      return new ChatIntiUpDialogBinding((ConstraintLayout) rootView, cardLockedImg, cardOpenGroup,
          cardOpenedImg, descGroup, descView, divider, lottieDot, lottieSplash, openDesc, openTitle,
          upDesc, wheatLeft, wheatRight);
    }
    // Converts the failing id into its resource name, for example one ending in id/up_desc, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
