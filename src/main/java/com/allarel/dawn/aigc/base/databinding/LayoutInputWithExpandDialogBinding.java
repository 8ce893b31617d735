/*
 * Binds the dialog form of the expandable input: a LinearLayout root holding an EditText, delete
 * and zoom icons, and a tip row with current and maximum input texts. The inflate overloads build
 * the root detached and, on request, add it to a parent before bind checks six child ids. The
 * resulting holder gives callers typed references to each control. inputEdit is a plain EditText
 * here, while the in-place input layouts in this package use CustomEdit.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.R;

public final class LayoutInputWithExpandDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView curInputTip;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final LinearLayout inputTipLayout;

  @NonNull
  public final TextView maxInputTip;

  @NonNull
  public final ImageView zoom;

  private LayoutInputWithExpandDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView curInputTip, @NonNull ImageView delete, @NonNull EditText inputEdit,
      @NonNull LinearLayout inputTipLayout, @NonNull TextView maxInputTip, @NonNull ImageView zoom) {
    this.rootView = rootView;
    this.curInputTip = curInputTip;
    this.delete = delete;
    this.inputEdit = inputEdit;
    this.inputTipLayout = inputTipLayout;
    this.maxInputTip = maxInputTip;
    this.zoom = zoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputWithExpandDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputWithExpandDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching happens only through addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_input_with_expand_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputWithExpandDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The first absent id in this order is the one reported; a layout lacking both curInputTip
      // and zoom reports curInputTip.
      id = R.id.curInputTip;
      TextView curInputTip = ViewBindings.findChildViewById(rootView, id);
      if (curInputTip == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.inputEdit;
      // The result of findChildViewById is cast to the variable's type, so a view with id
      // inputEdit that is not an EditText fails with ClassCastException rather than the
      // missing-view message.
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.inputTipLayout;
      LinearLayout inputTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputTipLayout == null) {
        break missingId;
      }

      id = R.id.maxInputTip;
      TextView maxInputTip = ViewBindings.findChildViewById(rootView, id);
      if (maxInputTip == null) {
        break missingId;
      }

      id = R.id.zoom;
      ImageView zoom = ViewBindings.findChildViewById(rootView, id);
      if (zoom == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups; a root that is not a LinearLayout passes
      // every search and then throws ClassCastException.
      return new LayoutInputWithExpandDialogBinding((LinearLayout) rootView, curInputTip, delete,
          inputEdit, inputTipLayout, maxInputTip, zoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
