/*
 * Binds the reward_input_dialog layout, a LinearLayout root, to seven required children: an
 * EditText, two TextViews, an ImageView, a ConstraintLayout and two views typed as plain View.
 * Either inflate overload inflates the layout and calls bind. bind checks each id in order and
 * builds the holder only when all seven exist; otherwise it throws a NullPointerException with the
 * first missing resource name.
 */
package com.allarel.dawn.aigc.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.reward.R;

public final class RewardInputDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the view with id btn_confirm must be a TextView or a subclass of it,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView btnConfirm;

  /**
   * Typed as plain View, so the lookup accepts any widget class with this id, and callers get only
   * View methods.
   */
  @NonNull
  public final View clickArea;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final TextView tvCoinHint;

  @NonNull
  public final View vBottomLine;

  private RewardInputDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull View clickArea, @NonNull ConstraintLayout contentLayout, @NonNull EditText editText,
      @NonNull ImageView imgCoin, @NonNull TextView tvCoinHint, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clickArea = clickArea;
    this.contentLayout = contentLayout;
    this.editText = editText;
    this.imgCoin = imgCoin;
    this.tvCoinHint = tvCoinHint;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false lets the root take layout params from parent
    // without being added twice. The addView below requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.reward_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardInputDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.clickArea;
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.img_coin;
      ImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin_hint;
      TextView tvCoinHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinHint == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the lookups above never check
      // the root's own type.
      return new RewardInputDialogBinding((LinearLayout) rootView, btnConfirm, clickArea,
          contentLayout, editText, imgCoin, tvCoinHint, vBottomLine);
    }
    // Example: with btn_confirm and clickArea present but contentLayout absent, id equals
    // R.id.contentLayout here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
