/*
 * Binds a FrameLayout-rooted item layout holding one TextView with the value_view id, exposed as
 * valueView.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.R;

public final class CommonFlowItemRadioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView valueView;

  private CommonFlowItemRadioBinding(@NonNull FrameLayout rootView, @NonNull TextView valueView) {
    this.rootView = rootView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFlowItemRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached item with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFlowItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take its layout params while staying unattached; addView
    // below attaches it only when asked.
    View root = inflater.inflate(R.layout.common_flow_item_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFlowItemRadioBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, the error path can only name value_view.
    missingId: {
      id = R.id.value_view;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type throws ClassCastException.
      return new CommonFlowItemRadioBinding((FrameLayout) rootView, valueView);
    }
    // Converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
