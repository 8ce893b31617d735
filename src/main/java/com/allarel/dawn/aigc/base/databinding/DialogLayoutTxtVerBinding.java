/*
 * Binds the dialog_layout_txt_ver layout to typed fields: a ConstraintLayout root, five TextView
 * children and three children held as plain View. inflate creates the layout and hands its root to
 * bind, which can also wrap a view inflated elsewhere. bind resolves the eight children in field
 * order and aborts with a NullPointerException naming the first id not found, so a built instance
 * has every field set.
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

public final class DialogLayoutTxtVerBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView minor1View;

  @NonNull
  public final TextView minor2View;

  @NonNull
  public final TextView positiveView;

  @NonNull
  public final TextView title;

  private DialogLayoutTxtVerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descView, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull TextView minor1View, @NonNull TextView minor2View,
      @NonNull TextView positiveView, @NonNull TextView title) {
    this.rootView = rootView;
    this.descView = descView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.minor1View = minor1View;
    this.minor2View = minor2View;
    this.positiveView = positiveView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutTxtVerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutTxtVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so this call returns the inflated root.
    // The parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_layout_txt_ver, parent, false);
    // Attaching needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutTxtVerBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path knows which id was not found. If desc_view
    // and divider1 are present but divider2 is absent, the break leaves id as R.id.divider2 and
    // the message names that resource.
    int id;
    missingId: {
      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.minor1_view;
      TextView minor1View = ViewBindings.findChildViewById(rootView, id);
      if (minor1View == null) {
        break missingId;
      }

      id = R.id.minor2_view;
      TextView minor2View = ViewBindings.findChildViewById(rootView, id);
      if (minor2View == null) {
        break missingId;
      }

      id = R.id.positive_view;
      TextView positiveView = ViewBindings.findChildViewById(rootView, id);
      if (positiveView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed.
      return new DialogLayoutTxtVerBinding((ConstraintLayout) rootView, descView, divider1, divider2,
          divider3, minor1View, minor2View, positiveView, title);
    }
    // getResourceName gives the package-qualified name of the id, which is easier to trace than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
