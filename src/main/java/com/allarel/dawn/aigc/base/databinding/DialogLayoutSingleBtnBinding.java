/*
 * Binds the dialog_layout_single_btn layout to typed fields: a ConstraintLayout root and five
 * TextView children. Both inflate overloads inflate the layout and pass its root to bind, which
 * can also be called on a view inflated elsewhere. bind looks up each child by id in a fixed order
 * and stops at the first one not found with a NullPointerException naming it.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.R;

public final class DialogLayoutSingleBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView minorView;

  @NonNull
  public final TextView negativeView;

  @NonNull
  public final TextView primaryView;

  @NonNull
  public final TextView title;

  private DialogLayoutSingleBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descView, @NonNull TextView minorView, @NonNull TextView negativeView,
      @NonNull TextView primaryView, @NonNull TextView title) {
    this.rootView = rootView;
    this.descView = descView;
    this.minorView = minorView;
    this.negativeView = negativeView;
    this.primaryView = primaryView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutSingleBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutSingleBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so this call returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_layout_single_btn, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutSingleBtnBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found. For
    // example, if desc_view is found but minor_view is not, id is R.id.minor_view when the message
    // is built.
    int id;
    missingId: {
      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.minor_view;
      TextView minorView = ViewBindings.findChildViewById(rootView, id);
      if (minorView == null) {
        break missingId;
      }

      id = R.id.negative_view;
      TextView negativeView = ViewBindings.findChildViewById(rootView, id);
      if (negativeView == null) {
        break missingId;
      }

      id = R.id.primary_view;
      TextView primaryView = ViewBindings.findChildViewById(rootView, id);
      if (primaryView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogLayoutSingleBtnBinding((ConstraintLayout) rootView, descView, minorView,
          negativeView, primaryView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
