/*
 * Binds the numbered input layout, which inflates a CustomEdit, a delete icon, and a tip row with
 * current and maximum counters directly into a caller's parent. That parent then serves as the
 * binding's root, so bind searches it for five children. The holder exposes them, and getRoot
 * returns that same parent. There is no detached inflate: the layout is only inflated into an
 * existing ViewGroup.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.R;
import com.allarel.dawn.aigc.base.widget.CustomEdit;

public final class LayoutInputWithNumBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView curInputTip;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final CustomEdit inputEdit;

  @NonNull
  public final LinearLayout inputTipLayout;

  @NonNull
  public final TextView maxInputTip;

  private LayoutInputWithNumBinding(@NonNull View rootView, @NonNull TextView curInputTip,
      @NonNull ImageView delete, @NonNull CustomEdit inputEdit, @NonNull LinearLayout inputTipLayout,
      @NonNull TextView maxInputTip) {
    this.rootView = rootView;
    this.curInputTip = curInputTip;
    this.delete = delete;
    this.inputEdit = inputEdit;
    this.inputTipLayout = inputTipLayout;
    this.maxInputTip = maxInputTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputWithNumBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check stays despite the annotation, because parent is both where the views land and
    // what bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root argument, inflate attaches the content to parent and returns parent,
    // which is why parent, not the inflate result, is passed to bind.
    inflater.inflate(R.layout.layout_input_with_num, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutInputWithNumBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order of checks decides the message: without curInputTip and maxInputTip, only
      // curInputTip is named.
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
      CustomEdit inputEdit = ViewBindings.findChildViewById(rootView, id);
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

      // rootView stays a plain View with no cast, so this line cannot throw ClassCastException
      // over the root's type.
      return new LayoutInputWithNumBinding(rootView, curInputTip, delete, inputEdit, inputTipLayout,
          maxInputTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
