/*
 * Gives typed access to the views of the chat_inti_invated_dialog layout: a ConstraintLayout root
 * with fourteen required children. These include a nested ConstraintLayout named content, two
 * ShapeableImageView icons, and three top tip texts. Callers inflate the layout or pass in an
 * existing root, and either way bind resolves each child by id in a fixed sequence. An instance is
 * built only when all fourteen are found; otherwise an exception names the first one that is
 * absent.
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
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Its only constructor is private and called solely from bind, so every public view field is
 * non-null for any instance a caller receives.
 */
public final class ChatIntiInvatedDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirmBtn;

  /**
   * A nested layout; the lookups descend through it, so its own children are bound alongside the
   * root's direct children.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView invateLine1;

  @NonNull
  public final ImageView invateLine2;

  @NonNull
  public final ShapeableImageView invateOneIcon;

  @NonNull
  public final TextView invateOneTxt;

  @NonNull
  public final ShapeableImageView invateTwoIcon;

  @NonNull
  public final TextView invateTwoTxt;

  @NonNull
  public final ImageView invateUnlock;

  @NonNull
  public final View invateUnlockHelp;

  /**
   * The three top tip texts are separate views with separate ids, and bind requires each of them.
   */
  @NonNull
  public final TextView topTipFirst;

  @NonNull
  public final TextView topTipSecond;

  @NonNull
  public final TextView topTipThird;

  /**
   * Just assigns fields; bind has already checked every argument, so no validation happens here.
   */
  private ChatIntiInvatedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView confirmBtn, @NonNull ConstraintLayout content,
      @NonNull ImageView invateLine1, @NonNull ImageView invateLine2,
      @NonNull ShapeableImageView invateOneIcon, @NonNull TextView invateOneTxt,
      @NonNull ShapeableImageView invateTwoIcon, @NonNull TextView invateTwoTxt,
      @NonNull ImageView invateUnlock, @NonNull View invateUnlockHelp,
      @NonNull TextView topTipFirst, @NonNull TextView topTipSecond,
      @NonNull TextView topTipThird) {
    this.rootView = rootView;
    this.close = close;
    this.confirmBtn = confirmBtn;
    this.content = content;
    this.invateLine1 = invateLine1;
    this.invateLine2 = invateLine2;
    this.invateOneIcon = invateOneIcon;
    this.invateOneTxt = invateOneTxt;
    this.invateTwoIcon = invateTwoIcon;
    this.invateTwoTxt = invateTwoTxt;
    this.invateUnlock = invateUnlock;
    this.invateUnlockHelp = invateUnlockHelp;
    this.topTipFirst = topTipFirst;
    this.topTipSecond = topTipSecond;
    this.topTipThird = topTipThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatIntiInvatedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root lacks parent-derived layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatIntiInvatedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the return value as the root and still
    // applies the parent's layout params; addView then attaches it. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.chat_inti_invated_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatIntiInvatedDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    // A break leaves id at the first failed lookup, so the report follows this order. With
    // invate_unlock_help and top_tip_third both absent, the message names invate_unlock_help.
    missingId: {
      id = R.id.close;
      // Lookups search descendants of rootView only, so the root itself never counts as a match
      // for any of these ids.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.invate_line1;
      ImageView invateLine1 = ViewBindings.findChildViewById(rootView, id);
      if (invateLine1 == null) {
        break missingId;
      }

      id = R.id.invate_line2;
      ImageView invateLine2 = ViewBindings.findChildViewById(rootView, id);
      if (invateLine2 == null) {
        break missingId;
      }

      id = R.id.invate_one_icon;
      ShapeableImageView invateOneIcon = ViewBindings.findChildViewById(rootView, id);
      if (invateOneIcon == null) {
        break missingId;
      }

      id = R.id.invate_one_txt;
      TextView invateOneTxt = ViewBindings.findChildViewById(rootView, id);
      if (invateOneTxt == null) {
        break missingId;
      }

      id = R.id.invate_two_icon;
      ShapeableImageView invateTwoIcon = ViewBindings.findChildViewById(rootView, id);
      if (invateTwoIcon == null) {
        break missingId;
      }

      id = R.id.invate_two_txt;
      TextView invateTwoTxt = ViewBindings.findChildViewById(rootView, id);
      if (invateTwoTxt == null) {
        break missingId;
      }

      id = R.id.invate_unlock;
      ImageView invateUnlock = ViewBindings.findChildViewById(rootView, id);
      if (invateUnlock == null) {
        break missingId;
      }

      id = R.id.invate_unlock_help;
      View invateUnlockHelp = ViewBindings.findChildViewById(rootView, id);
      if (invateUnlockHelp == null) {
        break missingId;
      }

      id = R.id.top_tip_first;
      TextView topTipFirst = ViewBindings.findChildViewById(rootView, id);
      if (topTipFirst == null) {
        break missingId;
      }

      id = R.id.top_tip_second;
      TextView topTipSecond = ViewBindings.findChildViewById(rootView, id);
      if (topTipSecond == null) {
        break missingId;
      }

      id = R.id.top_tip_third;
      TextView topTipThird = ViewBindings.findChildViewById(rootView, id);
      if (topTipThird == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups return views; the root cast throws
      // ClassCastException for anything other than a ConstraintLayout.
      return new ChatIntiInvatedDialogBinding((ConstraintLayout) rootView, close, confirmBtn,
          content, invateLine1, invateLine2, invateOneIcon, invateOneTxt, invateTwoIcon,
          invateTwoTxt, invateUnlock, invateUnlockHelp, topTipFirst, topTipSecond, topTipThird);
    }
    // Resource name lookup for the failing id, so the exception text names the view instead of
    // giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
