/*
 * Binds the layout_list_footer layout, giving typed access to a decoration image, a no-data
 * LinearLayout and an ImageView named pbLoad. inflate builds the tree and hands it to bind. bind
 * looks up the three children by ID in that order and throws, naming the first missing ID, before
 * any binding is built.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.square.R;

public final class LayoutListFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDecoration;

  @NonNull
  public final LinearLayout noDataView;

  @NonNull
  public final ImageView pbLoad;

  /**
   * Private, so bind is the only way to obtain an instance, and each field is set once.
   */
  private LayoutListFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDecoration, @NonNull LinearLayout noDataView,
      @NonNull ImageView pbLoad) {
    this.rootView = rootView;
    this.ivDecoration = ivDecoration;
    this.noDataView = noDataView;
    this.pbLoad = pbLoad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root's layout params for it without adding it; the
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListFooterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null: if noDataView is missing, ivDecoration has been found,
    // pbLoad is never searched, and the message names noDataView.
    missingId: {
      id = R.id.ivDecoration;
      ImageView ivDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivDecoration == null) {
        break missingId;
      }

      id = R.id.noDataView;
      LinearLayout noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.pbLoad;
      ImageView pbLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, only after all three
      // children were found.
      return new LayoutListFooterBinding((RelativeLayout) rootView, ivDecoration, noDataView,
          pbLoad);
    }
    // getResourceName converts the numeric ID left in id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
