/*
 * Binds the dialog_layout_txt_hor layout to typed fields: a ConstraintLayout root, four TextView
 * children, and two children held only as View, divider and gap. inflate creates the layout and
 * passes its root to bind, which also accepts a view inflated elsewhere. bind resolves the six
 * children one at a time and throws a NullPointerException naming the first id it cannot find.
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

public final class DialogLayoutTxtHorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final View divider;

  @NonNull
  public final View gap;

  @NonNull
  public final TextView negativeView;

  @NonNull
  public final TextView positiveView;

  @NonNull
  public final TextView title;

  private DialogLayoutTxtHorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descView, @NonNull View divider, @NonNull View gap,
      @NonNull TextView negativeView, @NonNull TextView positiveView, @NonNull TextView title) {
    this.rootView = rootView;
    this.descView = descView;
    this.divider = divider;
    this.gap = gap;
    this.negativeView = negativeView;
    this.positiveView = positiveView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutTxtHorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout params declared on the root are not applied and the view
    // comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutTxtHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's layout params be used while
    // still returning the inflated root. addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.dialog_layout_txt_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutTxtHorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider and gap are found as plain View, so any view type under those ids binds. Only a
      // missing id fails.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gap;
      View gap = ViewBindings.findChildViewById(rootView, id);
      if (gap == null) {
        break missingId;
      }

      id = R.id.negative_view;
      TextView negativeView = ViewBindings.findChildViewById(rootView, id);
      if (negativeView == null) {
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

      // Reached only when all six lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout, and throws a ClassCastException otherwise.
      return new DialogLayoutTxtHorBinding((ConstraintLayout) rootView, descView, divider, gap,
          negativeView, positiveView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
