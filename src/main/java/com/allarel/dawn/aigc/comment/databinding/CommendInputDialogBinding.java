/*
 * Holds typed references to the views of the commend_input_dialog layout, whose root is a
 * KeyboardLayout and whose text field is a ScrollViewEditText. inflate builds the tree and passes
 * it to bind. bind looks up eight child ids in a fixed order, throwing on the first one that is
 * absent, and takes the ninth reference, rlOutsideView, from the root itself. Every field is
 * non-null and set once by the private constructor.
 */
package com.allarel.dawn.aigc.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.comment.R;
import com.allarel.dawn.aigc.comment.view.KeyboardLayout;
import com.allarel.dawn.aigc.comment.view.ScrollViewEditText;

public final class CommendInputDialogBinding implements ViewBinding {
  @NonNull
  private final KeyboardLayout rootView;

  @NonNull
  public final ImageView aite;

  @NonNull
  public final TextView confrimBtn;

  @NonNull
  public final ScrollViewEditText etInputMessage;

  @NonNull
  public final ImageView expression;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout llIconView;

  @NonNull
  public final LinearLayout llInputdlgView;

  @NonNull
  public final RelativeLayout rlBackground;

  /**
   * Holds the same object as rootView, so changes made through either reference act on one view.
   */
  @NonNull
  public final KeyboardLayout rlOutsideView;

  private CommendInputDialogBinding(@NonNull KeyboardLayout rootView, @NonNull ImageView aite,
      @NonNull TextView confrimBtn, @NonNull ScrollViewEditText etInputMessage,
      @NonNull ImageView expression, @NonNull ImageView image, @NonNull RelativeLayout llIconView,
      @NonNull LinearLayout llInputdlgView, @NonNull RelativeLayout rlBackground,
      @NonNull KeyboardLayout rlOutsideView) {
    this.rootView = rootView;
    this.aite = aite;
    this.confrimBtn = confrimBtn;
    this.etInputMessage = etInputMessage;
    this.expression = expression;
    this.image = image;
    this.llIconView = llIconView;
    this.llInputdlgView = llInputdlgView;
    this.rlBackground = rlBackground;
    this.rlOutsideView = rlOutsideView;
  }

  @Override
  @NonNull
  public KeyboardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommendInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static CommendInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the KeyboardLayout root rather than parent, which bind then
    // casts.
    View root = inflater.inflate(R.layout.commend_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a KeyboardLayout. The cast for rlOutsideView throws ClassCastException
   * otherwise, but only after all eight lookups have passed, so a missing child is reported first.
   */
  @NonNull
  public static CommendInputDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.aite;
      ImageView aite = ViewBindings.findChildViewById(rootView, id);
      if (aite == null) {
        break missingId;
      }

      id = R.id.confrim_btn;
      TextView confrimBtn = ViewBindings.findChildViewById(rootView, id);
      if (confrimBtn == null) {
        break missingId;
      }

      id = R.id.et_input_message;
      ScrollViewEditText etInputMessage = ViewBindings.findChildViewById(rootView, id);
      if (etInputMessage == null) {
        break missingId;
      }

      id = R.id.expression;
      ImageView expression = ViewBindings.findChildViewById(rootView, id);
      if (expression == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_icon_view;
      RelativeLayout llIconView = ViewBindings.findChildViewById(rootView, id);
      if (llIconView == null) {
        break missingId;
      }

      id = R.id.ll_inputdlg_view;
      LinearLayout llInputdlgView = ViewBindings.findChildViewById(rootView, id);
      if (llInputdlgView == null) {
        break missingId;
      }

      id = R.id.rl_background;
      RelativeLayout rlBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlBackground == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is used, so no missing-view error can arise for it,
      // and rlOutsideView is the object getRoot returns.
      KeyboardLayout rlOutsideView = (KeyboardLayout) rootView;

      return new CommendInputDialogBinding((KeyboardLayout) rootView, aite, confrimBtn,
          etInputMessage, expression, image, llIconView, llInputdlgView, rlBackground,
          rlOutsideView);
    }
    // Reached only through a break, with id holding the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
