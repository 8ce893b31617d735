/*
 * Gives typed, final references to the root ConstraintLayout and nineteen named children of the
 * chat_inti_tip_dialog layout. Callers can inflate the layout through either inflate method, both
 * of which end in bind, or they can hand an already inflated root to bind directly. bind resolves
 * every child id before it builds the object, so a returned instance never holds a null field. If
 * the layout lacks any one of those ids, bind throws NullPointerException instead of returning,
 * and getRoot gives the view to attach or show.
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
 * Implementing ViewBinding lets generic code call getRoot without knowing which layout is bound.
 */
public final class ChatIntiTipDialogBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardLevelUpLockedImg;

  @NonNull
  public final ImageView cardLockedImg;

  @NonNull
  public final ConstraintLayout cardOpenGroup;

  @NonNull
  public final ImageView cardOpenedImg;

  @NonNull
  public final ConstraintLayout descGroup;

  /**
   * Typed as the app's AlignTextView, so callers reach that widget's own methods without a cast.
   */
  @NonNull
  public final AlignTextView descView;

  /**
   * Declared as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout levelBuyLayout;

  @NonNull
  public final AlignTextView levelUpDescView;

  @NonNull
  public final ConstraintLayout levelUpLayout;

  /**
   * Both Lottie fields are LottieAnimationView, so callers drive these animations through the
   * Lottie API directly.
   */
  @NonNull
  public final LottieAnimationView lottieDot;

  @NonNull
  public final LottieAnimationView lottieSplash;

  @NonNull
  public final TextView negativeView;

  @NonNull
  public final TextView openDesc;

  @NonNull
  public final TextView openTitle;

  @NonNull
  public final TextView positiveView;

  @NonNull
  public final TextView upDesc;

  @NonNull
  public final ImageView wheatLeft;

  @NonNull
  public final ImageView wheatRight;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ChatIntiTipDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardLevelUpLockedImg, @NonNull ImageView cardLockedImg,
      @NonNull ConstraintLayout cardOpenGroup, @NonNull ImageView cardOpenedImg,
      @NonNull ConstraintLayout descGroup, @NonNull AlignTextView descView, @NonNull View divider,
      @NonNull ConstraintLayout levelBuyLayout, @NonNull AlignTextView levelUpDescView,
      @NonNull ConstraintLayout levelUpLayout, @NonNull LottieAnimationView lottieDot,
      @NonNull LottieAnimationView lottieSplash, @NonNull TextView negativeView,
      @NonNull TextView openDesc, @NonNull TextView openTitle, @NonNull TextView positiveView,
      @NonNull TextView upDesc, @NonNull ImageView wheatLeft, @NonNull ImageView wheatRight) {
    this.rootView = rootView;
    this.cardLevelUpLockedImg = cardLevelUpLockedImg;
    this.cardLockedImg = cardLockedImg;
    this.cardOpenGroup = cardOpenGroup;
    this.cardOpenedImg = cardOpenedImg;
    this.descGroup = descGroup;
    this.descView = descView;
    this.divider = divider;
    this.levelBuyLayout = levelBuyLayout;
    this.levelUpDescView = levelUpDescView;
    this.levelUpLayout = levelUpLayout;
    this.lottieDot = lottieDot;
    this.lottieSplash = lottieSplash;
    this.negativeView = negativeView;
    this.openDesc = openDesc;
    this.openTitle = openTitle;
    this.positiveView = positiveView;
    this.upDesc = upDesc;
    this.wheatLeft = wheatLeft;
    this.wheatRight = wheatRight;
  }

  /**
   * Returns the same root object that bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * until a caller adds it somewhere.
   */
  @NonNull
  public static ChatIntiTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatIntiTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than parent, which is what bind needs,
    // while a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.chat_inti_tip_dialog, parent, false);
    // When attaching, parent must be non-null because addView is called on it; adding after
    // inflation keeps the returned binding pointing at the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the final cast throws ClassCastException even after
   * every lookup has succeeded.
   */
  @NonNull
  public static ChatIntiTipDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its id is reported.
    int id;
    // The label lets any failed lookup skip the return and fall through to the shared error path,
    // with id still holding the id that failed.
    missingId: {
      // Lookups run in this fixed order, so if both card_locked_img and wheat_right are absent,
      // only card_locked_img is reported.
      id = R.id.card_level_Up_locked_img;
      ImageView cardLevelUpLockedImg = ViewBindings.findChildViewById(rootView, id);
      if (cardLevelUpLockedImg == null) {
        break missingId;
      }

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

      // Id spellings mix styles, as in levelBuyLayout and level_Up_desc_view, and each one must
      // match the layout's id exactly, case included.
      id = R.id.levelBuyLayout;
      ConstraintLayout levelBuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelBuyLayout == null) {
        break missingId;
      }

      id = R.id.level_Up_desc_view;
      AlignTextView levelUpDescView = ViewBindings.findChildViewById(rootView, id);
      if (levelUpDescView == null) {
        break missingId;
      }

      id = R.id.levelUpLayout;
      ConstraintLayout levelUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelUpLayout == null) {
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

      id = R.id.negative_view;
      TextView negativeView = ViewBindings.findChildViewById(rootView, id);
      if (negativeView == null) {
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

      id = R.id.positive_view;
      TextView positiveView = ViewBindings.findChildViewById(rootView, id);
      if (positiveView == null) {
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

      // Reached only when all nineteen lookups found a view; the cast of rootView is the last step
      // that can fail.
      return new ChatIntiTipDialogBinding((ConstraintLayout) rootView, cardLevelUpLockedImg,
          cardLockedImg, cardOpenGroup, cardOpenedImg, descGroup, descView, divider,
          levelBuyLayout, levelUpDescView, levelUpLayout, lottieDot, lottieSplash, negativeView,
          openDesc, openTitle, positiveView, upDesc, wheatLeft, wheatRight);
    }
    // getResourceName turns the numeric id into its full resource name, so a layout without
    // wheat_right yields a message ending in id/wheat_right instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the non-null contract of bind and of both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
