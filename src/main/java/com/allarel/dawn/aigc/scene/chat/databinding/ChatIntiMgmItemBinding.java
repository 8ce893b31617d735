/*
 * Binds the chat_inti_mgm_item layout, a ConstraintLayout root with eighteen required descendants:
 * four ShapeableImageView helper images, a value text and image, a dashed line, an unlockLayout
 * container, and four unlockState groups plus a background view. inflate builds the tree and calls
 * bind. bind looks up each id in constructor order and throws on the first missing one, so a
 * returned binding never has a null field. The fields are final, and the object keeps no further
 * state.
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

import com.allarel.dawn.aigc.scene.chat.R;
import com.allarel.dawn.aigc.scene.chat.widget.VerticalDashedLineView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ChatIntiMgmItemBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView helperAdd;

  @NonNull
  public final ShapeableImageView helperAdd4;

  @NonNull
  public final ShapeableImageView helperAvatar;

  @NonNull
  public final ShapeableImageView helperAvatar4;

  /**
   * Typed as plain View, so the layout may use any view class for inti_help without breaking the
   * binding; unlockStateBg is handled the same way.
   */
  @NonNull
  public final View intiHelp;

  @NonNull
  public final ImageView intiImg;

  @NonNull
  public final TextView intiValue;

  @NonNull
  public final VerticalDashedLineView topDash;

  @NonNull
  public final ConstraintLayout unlockLayout;

  /**
   * unlockState1 through unlockState4 each pair a ConstraintLayout with a TextView carrying the
   * same name plus Txt. The container and its text are separate required lookups.
   */
  @NonNull
  public final ConstraintLayout unlockState1;

  @NonNull
  public final TextView unlockState1Txt;

  @NonNull
  public final ConstraintLayout unlockState2;

  @NonNull
  public final TextView unlockState2Txt;

  @NonNull
  public final ConstraintLayout unlockState3;

  @NonNull
  public final TextView unlockState3Txt;

  @NonNull
  public final ConstraintLayout unlockState4;

  @NonNull
  public final TextView unlockState4Txt;

  @NonNull
  public final View unlockStateBg;

  /**
   * Reached only from bind, after all eighteen lookups have succeeded, so the argument order must
   * match the order in the return statement there.
   */
  private ChatIntiMgmItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView helperAdd, @NonNull ShapeableImageView helperAdd4,
      @NonNull ShapeableImageView helperAvatar, @NonNull ShapeableImageView helperAvatar4,
      @NonNull View intiHelp, @NonNull ImageView intiImg, @NonNull TextView intiValue,
      @NonNull VerticalDashedLineView topDash, @NonNull ConstraintLayout unlockLayout,
      @NonNull ConstraintLayout unlockState1, @NonNull TextView unlockState1Txt,
      @NonNull ConstraintLayout unlockState2, @NonNull TextView unlockState2Txt,
      @NonNull ConstraintLayout unlockState3, @NonNull TextView unlockState3Txt,
      @NonNull ConstraintLayout unlockState4, @NonNull TextView unlockState4Txt,
      @NonNull View unlockStateBg) {
    this.rootView = rootView;
    this.helperAdd = helperAdd;
    this.helperAdd4 = helperAdd4;
    this.helperAvatar = helperAvatar;
    this.helperAvatar4 = helperAvatar4;
    this.intiHelp = intiHelp;
    this.intiImg = intiImg;
    this.intiValue = intiValue;
    this.topDash = topDash;
    this.unlockLayout = unlockLayout;
    this.unlockState1 = unlockState1;
    this.unlockState1Txt = unlockState1Txt;
    this.unlockState2 = unlockState2;
    this.unlockState2Txt = unlockState2Txt;
    this.unlockState3 = unlockState3;
    this.unlockState3Txt = unlockState3Txt;
    this.unlockState4 = unlockState4;
    this.unlockState4Txt = unlockState4Txt;
    this.unlockStateBg = unlockStateBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatIntiMgmItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment. The root then has no LayoutParams from a container
    // until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatIntiMgmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, and parent, if given, still
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.chat_inti_mgm_item, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatIntiMgmItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it. id keeps
    // the last id tried, so the message names the view that is actually missing.
    missingId: {
      id = R.id.helperAdd;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id. A view of a different class with this id makes the assignment throw ClassCastException
      // instead.
      ShapeableImageView helperAdd = ViewBindings.findChildViewById(rootView, id);
      if (helperAdd == null) {
        break missingId;
      }

      id = R.id.helperAdd4;
      ShapeableImageView helperAdd4 = ViewBindings.findChildViewById(rootView, id);
      if (helperAdd4 == null) {
        break missingId;
      }

      id = R.id.helperAvatar;
      ShapeableImageView helperAvatar = ViewBindings.findChildViewById(rootView, id);
      if (helperAvatar == null) {
        break missingId;
      }

      id = R.id.helperAvatar4;
      ShapeableImageView helperAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (helperAvatar4 == null) {
        break missingId;
      }

      id = R.id.inti_help;
      // Any view class satisfies this lookup because the variable is a plain View.
      View intiHelp = ViewBindings.findChildViewById(rootView, id);
      if (intiHelp == null) {
        break missingId;
      }

      id = R.id.inti_img;
      ImageView intiImg = ViewBindings.findChildViewById(rootView, id);
      if (intiImg == null) {
        break missingId;
      }

      id = R.id.inti_value;
      TextView intiValue = ViewBindings.findChildViewById(rootView, id);
      if (intiValue == null) {
        break missingId;
      }

      id = R.id.top_dash;
      VerticalDashedLineView topDash = ViewBindings.findChildViewById(rootView, id);
      if (topDash == null) {
        break missingId;
      }

      id = R.id.unlockLayout;
      ConstraintLayout unlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockLayout == null) {
        break missingId;
      }

      id = R.id.unlockState1;
      ConstraintLayout unlockState1 = ViewBindings.findChildViewById(rootView, id);
      if (unlockState1 == null) {
        break missingId;
      }

      id = R.id.unlockState1Txt;
      TextView unlockState1Txt = ViewBindings.findChildViewById(rootView, id);
      if (unlockState1Txt == null) {
        break missingId;
      }

      id = R.id.unlockState2;
      ConstraintLayout unlockState2 = ViewBindings.findChildViewById(rootView, id);
      if (unlockState2 == null) {
        break missingId;
      }

      id = R.id.unlockState2Txt;
      TextView unlockState2Txt = ViewBindings.findChildViewById(rootView, id);
      if (unlockState2Txt == null) {
        break missingId;
      }

      id = R.id.unlockState3;
      ConstraintLayout unlockState3 = ViewBindings.findChildViewById(rootView, id);
      if (unlockState3 == null) {
        break missingId;
      }

      id = R.id.unlockState3Txt;
      TextView unlockState3Txt = ViewBindings.findChildViewById(rootView, id);
      if (unlockState3Txt == null) {
        break missingId;
      }

      id = R.id.unlockState4;
      ConstraintLayout unlockState4 = ViewBindings.findChildViewById(rootView, id);
      if (unlockState4 == null) {
        break missingId;
      }

      id = R.id.unlockState4Txt;
      TextView unlockState4Txt = ViewBindings.findChildViewById(rootView, id);
      if (unlockState4Txt == null) {
        break missingId;
      }

      id = R.id.unlockStateBg;
      View unlockStateBg = ViewBindings.findChildViewById(rootView, id);
      if (unlockStateBg == null) {
        break missingId;
      }

      // Every field is non-null here. The cast throws ClassCastException if the root element is
      // not a ConstraintLayout.
      return new ChatIntiMgmItemBinding((ConstraintLayout) rootView, helperAdd, helperAdd4,
          helperAvatar, helperAvatar4, intiHelp, intiImg, intiValue, topDash, unlockLayout,
          unlockState1, unlockState1Txt, unlockState2, unlockState2Txt, unlockState3,
          unlockState3Txt, unlockState4, unlockState4Txt, unlockStateBg);
    }
    // For example, if unlockState2 is found but unlockState2Txt is not, id still equals
    // R.id.unlockState2Txt. The message ends in :id/unlockState2Txt, and unlockState3 onward are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
