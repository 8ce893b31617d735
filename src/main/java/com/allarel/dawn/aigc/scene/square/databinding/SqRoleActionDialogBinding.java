/*
 * Binds the sq_role_action_dialog layout to fields for its close and unlike image views, its label
 * text and its report button. Either inflate overload builds the view tree and calls bind. bind
 * looks up the four children in the order close_view, label, report_view, unlike_view, then
 * returns a binding holding all of them or throws. The binding keeps no state beyond these final
 * references.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.square.R;
import com.google.android.material.button.MaterialButton;

public final class SqRoleActionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView label;

  @NonNull
  public final MaterialButton reportView;

  @NonNull
  public final ImageView unlikeView;

  private SqRoleActionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeView, @NonNull TextView label, @NonNull MaterialButton reportView,
      @NonNull ImageView unlikeView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.label = label;
    this.reportView = reportView;
    this.unlikeView = unlikeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SqRoleActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params; a caller that
    // adds it later must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SqRoleActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the attachToParent flag decides that next, which keeps bind's
    // input equal to the layout root rather than the parent.
    View root = inflater.inflate(R.layout.sq_role_action_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SqRoleActionDialogBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // The first null lookup breaks out with id on that view, so a layout lacking both label and
    // unlike_view reports only label.
    missingId: {
      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.report_view;
      MaterialButton reportView = ViewBindings.findChildViewById(rootView, id);
      if (reportView == null) {
        break missingId;
      }

      id = R.id.unlike_view;
      ImageView unlikeView = ViewBindings.findChildViewById(rootView, id);
      if (unlikeView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout, or a ClassCastException is
      // thrown here.
      return new SqRoleActionDialogBinding((ConstraintLayout) rootView, closeView, label,
          reportView, unlikeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
