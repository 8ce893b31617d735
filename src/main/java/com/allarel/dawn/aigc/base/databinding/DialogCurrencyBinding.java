/*
 * Inflates R.layout.dialog_currency and binds its FrameLayout root to one LinearLayout and four
 * TextViews named by position or role. Data flows one way: inflate creates the tree, bind resolves
 * the five descendants by id, and the private constructor stores them in final fields. If any id
 * cannot be found, bind stops at that id and throws NullPointerException carrying its resource
 * name, so a returned binding never has a null field.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.R;

public final class DialogCurrencyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  private DialogCurrencyBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout lineBottom,
      @NonNull TextView teCenter, @NonNull TextView teLeft, @NonNull TextView teRight,
      @NonNull TextView teTitle) {
    this.rootView = rootView;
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
  public static DialogCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, with layout params taken
    // from parent when parent is non-null.
    View root = inflater.inflate(R.layout.dialog_currency, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCurrencyBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id.
    int id;
    missingId: {
      // Order of checks is line_bottom, te_center, te_left, te_right, te_title; when several are
      // missing, the first in this order is the one reported.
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

      // Constructor argument order follows the parameter list, not the lookup order, and the four
      // TextViews must not be swapped since the compiler would not catch it.
      return new DialogCurrencyBinding((FrameLayout) rootView, lineBottom, teCenter, teLeft, teRight,
          teTitle);
    }
    // For example, with only te_title absent, id holds R.id.te_title and the message ends with a
    // name of the form package:id/te_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
