/*
 * Binds the dialog_custom_language_style layout, whose FrameLayout root holds two InputNumEdit
 * widgets, two RelativeLayouts and three TextViews. inflate creates the hierarchy, and bind checks
 * all seven children in field order before the private constructor stores them. Because an
 * instance exists only after every lookup succeeds, holders of a binding can use each field
 * without null checks.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;
import com.allarel.dawn.aigc.base.widget.InputNumEdit;

public final class DialogCustomLanguageStyleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final InputNumEdit edSimpleTxt;

  @NonNull
  public final InputNumEdit edStyle;

  @NonNull
  public final RelativeLayout rlSimpleTxt;

  @NonNull
  public final RelativeLayout rlStyleName;

  @NonNull
  public final TextView teLeft;

  @NonNull
  public final TextView teRight;

  @NonNull
  public final TextView title;

  private DialogCustomLanguageStyleBinding(@NonNull FrameLayout rootView,
      @NonNull InputNumEdit edSimpleTxt, @NonNull InputNumEdit edStyle,
      @NonNull RelativeLayout rlSimpleTxt, @NonNull RelativeLayout rlStyleName,
      @NonNull TextView teLeft, @NonNull TextView teRight, @NonNull TextView title) {
    this.rootView = rootView;
    this.edSimpleTxt = edSimpleTxt;
    this.edStyle = edStyle;
    this.rlSimpleTxt = rlSimpleTxt;
    this.rlStyleName = rlStyleName;
    this.teLeft = teLeft;
    this.teRight = teRight;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomLanguageStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root are dropped until the caller adds
    // the view with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomLanguageStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, parent must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.dialog_custom_language_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomLanguageStyleBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // findChildViewById is generic, so the cast to InputNumEdit happens at this assignment. A
      // layout that gives this ID to another view class fails with ClassCastException instead of
      // the missing-ID error.
      id = R.id.edSimpleTxt;
      InputNumEdit edSimpleTxt = ViewBindings.findChildViewById(rootView, id);
      if (edSimpleTxt == null) {
        break missingId;
      }

      id = R.id.edStyle;
      InputNumEdit edStyle = ViewBindings.findChildViewById(rootView, id);
      if (edStyle == null) {
        break missingId;
      }

      id = R.id.rlSimpleTxt;
      RelativeLayout rlSimpleTxt = ViewBindings.findChildViewById(rootView, id);
      if (rlSimpleTxt == null) {
        break missingId;
      }

      id = R.id.rlStyleName;
      RelativeLayout rlStyleName = ViewBindings.findChildViewById(rootView, id);
      if (rlStyleName == null) {
        break missingId;
      }

      // te_left and te_right are snake_case layout IDs that map to the camelCase fields teLeft and
      // teRight.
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new DialogCustomLanguageStyleBinding((FrameLayout) rootView, edSimpleTxt, edStyle,
          rlSimpleTxt, rlStyleName, teLeft, teRight, title);
    }
    // Only the first missing ID is named, because bind stops at the first lookup that returns
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
