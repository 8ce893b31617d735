/*
 * Binds an input row made of an expand icon and a CustomEdit that are inflated straight into a
 * parent the caller supplies. Unlike the detached-inflate bindings, it has no overload without a
 * parent. The parent becomes the binding's root, so getRoot returns the caller's own ViewGroup,
 * and bind searches that parent for the two children.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.R;
import com.allarel.dawn.aigc.base.widget.CustomEdit;

public final class LayoutInputWithExpandBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final CustomEdit inputEdit;

  private LayoutInputWithExpandBinding(@NonNull View rootView, @NonNull ImageView expand,
      @NonNull CustomEdit inputEdit) {
    this.rootView = rootView;
    this.expand = expand;
    this.inputEdit = inputEdit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputWithExpandBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails fast on a null parent despite the annotation, since the parent both
    // hosts the inflated views and is what bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout's content to parent, so bind is given parent,
    // and parent becomes rootView in the binding.
    inflater.inflate(R.layout.layout_input_with_expand, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutInputWithExpandBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.inputEdit;
      CustomEdit inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      // rootView is kept uncast as a plain View, so any ViewGroup can host this layout without a
      // type check on the root.
      return new LayoutInputWithExpandBinding(rootView, expand, inputEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
