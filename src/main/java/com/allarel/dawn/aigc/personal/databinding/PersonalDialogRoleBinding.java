/*
 * Binds the personal_dialog_role layout, exposing three text views and two divider views under a
 * ConstraintLayout root. inflate creates the tree and hands it to bind, which resolves the five
 * children in declaration order and throws with the first missing resource name.
 */
package com.allarel.dawn.aigc.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.personal.R;

public final class PersonalDialogRoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView deleteView;

  /**
   * Typed only as View, so callers get no widget-specific API, and any view class with this ID in
   * the layout satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView editView;

  private PersonalDialogRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelView, @NonNull TextView deleteView, @NonNull View divider,
      @NonNull View divider2, @NonNull TextView editView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.deleteView = deleteView;
    this.divider = divider;
    this.divider2 = divider2;
    this.editView = editView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalDialogRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater does not apply the root's layout parameters from the XML; use
    // the three-argument form when the eventual container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalDialogRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_dialog_role, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent as true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalDialogRoleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.delete_view;
      TextView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.edit_view;
      TextView editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      // All five lookups succeeded by this point; the root is cast to ConstraintLayout, which the
      // layout's top element must be.
      return new PersonalDialogRoleBinding((ConstraintLayout) rootView, cancelView, deleteView,
          divider, divider2, editView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
