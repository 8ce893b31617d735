/*
 * Binds the name-input layout, which has a KeyboardLayout root. inflate builds the view tree and
 * hands it to bind. bind looks up six child views by ID and stores them, with the root, in public
 * final fields that callers use to reach the widgets. If any lookup fails, bind throws a
 * NullPointerException naming the missing resource, so a partly filled binding is never returned.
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

import com.allarel.dawn.aigc.comment.view.KeyboardLayout;
import com.allarel.dawn.aigc.comment.view.ScrollViewEditText;
import com.allarel.dawn.aigc.scene.chat.R;

public final class GaiTtsNameInputBinding implements ViewBinding {
  @NonNull
  private final KeyboardLayout rootView;

  @NonNull
  public final ImageView clearView;

  @NonNull
  public final TextView confrimBtn;

  @NonNull
  public final ScrollViewEditText editView;

  /**
   * Typed as plain View, so any widget type carrying ll_icon_view fits, and callers must cast to
   * use anything beyond View methods.
   */
  @NonNull
  public final View llIconView;

  @NonNull
  public final TextView numView;

  @NonNull
  public final ConstraintLayout rlBackground;

  /**
   * Same object as rootView: bind gets it by casting the root, not by a lookup.
   */
  @NonNull
  public final KeyboardLayout rlOutsideView;

  private GaiTtsNameInputBinding(@NonNull KeyboardLayout rootView, @NonNull ImageView clearView,
      @NonNull TextView confrimBtn, @NonNull ScrollViewEditText editView, @NonNull View llIconView,
      @NonNull TextView numView, @NonNull ConstraintLayout rlBackground,
      @NonNull KeyboardLayout rlOutsideView) {
    this.rootView = rootView;
    this.clearView = clearView;
    this.confrimBtn = confrimBtn;
    this.editView = editView;
    this.llIconView = llIconView;
    this.numView = numView;
    this.rlBackground = rlBackground;
    this.rlOutsideView = rlOutsideView;
  }

  @Override
  @NonNull
  public KeyboardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaiTtsNameInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaiTtsNameInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the new root its layout params. Because attach is false, inflate returns
    // that root and not the parent. The manual addView below throws if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.gai_tts_name_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaiTtsNameInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last ID tried, so a break lands below with id naming the first missing
    // view in this order. For example, if edit_view is absent, clear_view and confrim_btn pass,
    // and the message names edit_view even if later views are also missing.
    missingId: {
      id = R.id.clear_view;
      ImageView clearView = ViewBindings.findChildViewById(rootView, id);
      if (clearView == null) {
        break missingId;
      }

      id = R.id.confrim_btn;
      TextView confrimBtn = ViewBindings.findChildViewById(rootView, id);
      if (confrimBtn == null) {
        break missingId;
      }

      id = R.id.edit_view;
      ScrollViewEditText editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.ll_icon_view;
      View llIconView = ViewBindings.findChildViewById(rootView, id);
      if (llIconView == null) {
        break missingId;
      }

      id = R.id.num_view;
      TextView numView = ViewBindings.findChildViewById(rootView, id);
      if (numView == null) {
        break missingId;
      }

      id = R.id.rl_background;
      ConstraintLayout rlBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlBackground == null) {
        break missingId;
      }

      // No lookup: a root that is not a KeyboardLayout throws ClassCastException here, after all
      // six children were found.
      KeyboardLayout rlOutsideView = (KeyboardLayout) rootView;

      return new GaiTtsNameInputBinding((KeyboardLayout) rootView, clearView, confrimBtn, editView,
          llIconView, numView, rlBackground, rlOutsideView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
