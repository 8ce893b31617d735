/*
 * Binds the dialog_request_permission layout to typed fields: a FrameLayout root, an ImageView, a
 * LinearLayout and four TextViews. inflate creates the layout and passes its root to bind, which
 * can also wrap a view inflated elsewhere. bind looks up the six children in field order and
 * throws a NullPointerException naming the first id not found, so a built instance never holds a
 * null view.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.R;

public final class DialogRequestPermissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout lineBottom;

  @NonNull
  public final TextView teCenter;

  @NonNull
  public final TextView teLeft;

  @NonNull
  public final TextView teRight;

  @NonNull
  public final TextView teTitle;

  private DialogRequestPermissionBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTip,
      @NonNull LinearLayout lineBottom, @NonNull TextView teCenter, @NonNull TextView teLeft,
      @NonNull TextView teRight, @NonNull TextView teTitle) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.lineBottom = lineBottom;
    this.teCenter = teCenter;
    this.teLeft = teLeft;
    this.teRight = teRight;
    this.teTitle = teTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToRoot false keeps the returned view as the
    // inflated root, which bind requires to be a FrameLayout.
    View root = inflater.inflate(R.layout.dialog_request_permission, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestPermissionBinding bind(@NonNull View rootView) {
    // Records the lookup under way so the failure path can name it. With iv_tip and line_bottom
    // found but te_center not found, the exception message names te_center.
    int id;
    missingId: {
      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      LinearLayout lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.te_center;
      TextView teCenter = ViewBindings.findChildViewById(rootView, id);
      if (teCenter == null) {
        break missingId;
      }

      id = R.id.te_left;
      TextView teLeft = ViewBindings.findChildViewById(rootView, id);
      if (teLeft == null) {
        break missingId;
      }

      id = R.id.te_right;
      TextView teRight = ViewBindings.findChildViewById(rootView, id);
      if (teRight == null) {
        break missingId;
      }

      id = R.id.te_title;
      TextView teTitle = ViewBindings.findChildViewById(rootView, id);
      if (teTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a FrameLayout.
      return new DialogRequestPermissionBinding((FrameLayout) rootView, ivTip, lineBottom, teCenter,
          teLeft, teRight, teTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
