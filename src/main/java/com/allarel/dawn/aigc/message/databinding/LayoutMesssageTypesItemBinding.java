/*
 * Wraps the LinearLayout root of layout_messsage_types_item and binds no child views, so the
 * binding holds only the root. inflate builds the tree, and bind checks for null and casts.
 */
package com.allarel.dawn.aigc.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allarel.dawn.aigc.message.R;

public final class LayoutMesssageTypesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutMesssageTypesItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMesssageTypesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMesssageTypesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below so the returned root stays
    // the inflated item.
    View root = inflater.inflate(R.layout.layout_messsage_types_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMesssageTypesItemBinding bind(@NonNull View rootView) {
    // The NonNull annotation does not stop a caller from passing null, so this check fails early
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    return new LayoutMesssageTypesItemBinding((LinearLayout) rootView);
  }
}
