/*
 * Binds the views of the expandable input layout. inflate adds the layout's views directly into a
 * caller-supplied parent and then binds against that parent. bind resolves six required child
 * views by ID and exposes them as public final fields. The parent, not a newly created view,
 * becomes the binding root, so getRoot returns the container passed to inflate. A missing child
 * stops binding with a NullPointerException naming that child's resource.
 */
package com.allarel.dawn.aigc.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.REditText;
import com.allarel.dawn.aigc.publish.R;

public final class LayoutExpendInputViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView curInputTip;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final REditText inputEdit;

  @NonNull
  public final LinearLayout inputTipLayout;

  @NonNull
  public final TextView kzView;

  @NonNull
  public final TextView maxInputTip;

  private LayoutExpendInputViewBinding(@NonNull View rootView, @NonNull TextView curInputTip,
      @NonNull ImageView delete, @NonNull REditText inputEdit, @NonNull LinearLayout inputTipLayout,
      @NonNull TextView kzView, @NonNull TextView maxInputTip) {
    this.rootView = rootView;
    this.curInputTip = curInputTip;
    this.delete = delete;
    this.inputEdit = inputEdit;
    this.inputTipLayout = inputTipLayout;
    this.kzView = kzView;
    this.maxInputTip = maxInputTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpendInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so a null parent is rejected here;
    // without a parent there would be no container to hold the views or to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, which
    // is why bind then searches parent rather than a returned child.
    inflater.inflate(R.layout.layout_expend_input_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutExpendInputViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this block leaves id
    // holding the first ID that was not found.
    missingId: {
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
      REditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.inputTipLayout;
      LinearLayout inputTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputTipLayout == null) {
        break missingId;
      }

      id = R.id.kzView;
      TextView kzView = ViewBindings.findChildViewById(rootView, id);
      if (kzView == null) {
        break missingId;
      }

      id = R.id.maxInputTip;
      TextView maxInputTip = ViewBindings.findChildViewById(rootView, id);
      if (maxInputTip == null) {
        break missingId;
      }

      return new LayoutExpendInputViewBinding(rootView, curInputTip, delete, inputEdit,
          inputTipLayout, kzView, maxInputTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
