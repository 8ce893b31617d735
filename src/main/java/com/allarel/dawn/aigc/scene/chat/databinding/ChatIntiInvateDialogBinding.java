/*
 * Gives typed access to the views of the chat_inti_invate_dialog layout: a ConstraintLayout root,
 * a nested ConstraintLayout named content, and seventeen more required views. These include two
 * ShapeableImageView icons and three numbered pairs of tip icons and tip texts. Inflating leads
 * into bind, which resolves all eighteen children by id in a fixed order. The object is created
 * only when every child is found; otherwise an exception reports the first absent id by its
 * resource name.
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
 * Every public field is non-null by construction, since the only way to get an instance is through
 * a bind that found all eighteen views.
 */
public final class ChatIntiInvateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirmBtn;

  /**
   * A child that is itself a ConstraintLayout; the lookups in bind search below the root at any
   * depth, so views nested inside it are still found.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView invateLine1;

  @NonNull
  public final ImageView invateLine2;

  /**
   * Typed as ShapeableImageView, a Material Components image view, so a view with this id of a
   * different class would fail the assignment in bind.
   */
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

  @NonNull
  public final ImageView tipIcon1;

  @NonNull
  public final ImageView tipIcon2;

  @NonNull
  public final ImageView tipIcon3;

  @NonNull
  public final TextView tipTxt1;

  @NonNull
  public final TextView tipTxt2;

  @NonNull
  public final TextView tipTxt3;

  @NonNull
  public final TextView topTip;

  /**
   * Only stores its arguments in the fields; it does no checking, because bind has already
   * confirmed that none of them is null.
   */
  private ChatIntiInvateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView confirmBtn, @NonNull ConstraintLayout content,
      @NonNull ImageView invateLine1, @NonNull ImageView invateLine2,
      @NonNull ShapeableImageView invateOneIcon, @NonNull TextView invateOneTxt,
      @NonNull ShapeableImageView invateTwoIcon, @NonNull TextView invateTwoTxt,
      @NonNull ImageView invateUnlock, @NonNull View invateUnlockHelp, @NonNull ImageView tipIcon1,
      @NonNull ImageView tipIcon2, @NonNull ImageView tipIcon3, @NonNull TextView tipTxt1,
      @NonNull TextView tipTxt2, @NonNull TextView tipTxt3, @NonNull TextView topTip) {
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
    this.tipIcon1 = tipIcon1;
    this.tipIcon2 = tipIcon2;
    this.tipIcon3 = tipIcon3;
    this.tipTxt1 = tipTxt1;
    this.tipTxt2 = tipTxt2;
    this.tipTxt3 = tipTxt3;
    this.topTip = topTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatIntiInvateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so layout attributes of the root that depend on a parent take
    // effect only once the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatIntiInvateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but does not attach, then attaches manually, so
    // the return value is always this layout's root. A true attachToParent requires a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.chat_inti_invate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatIntiInvateDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    // Eighteen lookups run in the order below, and the first null exits the block. For example, if
    // tip_icon_2 and top_tip are both missing, id still holds tip_icon_2 when the block exits, and
    // that is the view the error names.
    missingId: {
      id = R.id.close;
      // findChildViewById searches the views under rootView, not rootView itself, so a root that
      // happens to carry one of these ids does not satisfy the lookup.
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

      // The three tip icons and the three tip texts are each looked up one by one, so each
      // numbered view must exist separately in the layout.
      id = R.id.tip_icon_1;
      ImageView tipIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (tipIcon1 == null) {
        break missingId;
      }

      id = R.id.tip_icon_2;
      ImageView tipIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (tipIcon2 == null) {
        break missingId;
      }

      id = R.id.tip_icon_3;
      ImageView tipIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (tipIcon3 == null) {
        break missingId;
      }

      id = R.id.tip_txt_1;
      TextView tipTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (tipTxt1 == null) {
        break missingId;
      }

      id = R.id.tip_txt_2;
      TextView tipTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (tipTxt2 == null) {
        break missingId;
      }

      id = R.id.tip_txt_3;
      TextView tipTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (tipTxt3 == null) {
        break missingId;
      }

      id = R.id.top_tip;
      TextView topTip = ViewBindings.findChildViewById(rootView, id);
      if (topTip == null) {
        break missingId;
      }

      // Runs only after all eighteen lookups succeed; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ChatIntiInvateDialogBinding((ConstraintLayout) rootView, close, confirmBtn,
          content, invateLine1, invateLine2, invateOneIcon, invateOneTxt, invateTwoIcon,
          invateTwoTxt, invateUnlock, invateUnlockHelp, tipIcon1, tipIcon2, tipIcon3, tipTxt1,
          tipTxt2, tipTxt3, topTip);
    }
    // Resolves the failing numeric id to its resource name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
