/*
 * Inflates R.layout.dialog_alert_layout_with_title and exposes its ConstraintLayout root plus
 * eight descendant views, typed as ImageView, LinearLayout, TextView or plain View, through public
 * final fields. The two inflate overloads produce the view tree and hand it to bind. bind resolves
 * every field by id before calling the private constructor, which is the only place fields are
 * set. An instance therefore never exists with a missing view: either all eight are found or bind
 * throws, naming the id.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.R;

public final class DialogAlertLayoutWithTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkBoxPrompting;

  @NonNull
  public final TextView descView;

  @NonNull
  public final View divider;

  @NonNull
  public final View gap;

  @NonNull
  public final LinearLayout linNotPrompting;

  @NonNull
  public final TextView negativeView;

  @NonNull
  public final TextView positiveView;

  @NonNull
  public final TextView title;

  /**
   * Argument order must match the call in bind, since several parameters share the type TextView
   * or View and a swap would still compile.
   */
  private DialogAlertLayoutWithTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkBoxPrompting, @NonNull TextView descView, @NonNull View divider,
      @NonNull View gap, @NonNull LinearLayout linNotPrompting, @NonNull TextView negativeView,
      @NonNull TextView positiveView, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkBoxPrompting = checkBoxPrompting;
    this.descView = descView;
    this.divider = divider;
    this.gap = gap;
    this.linNotPrompting = linNotPrompting;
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
  public static DialogAlertLayoutWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertLayoutWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root even when a parent is given; the
    // parent then only shapes the root's layout params until the optional addView below.
    View root = inflater.inflate(R.layout.dialog_alert_layout_with_title, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertLayoutWithTitleBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id.
    int id;
    missingId: {
      // Lookups run from checkBox_prompting to title; if both of those are missing, the exception
      // names checkBox_prompting, because the block is left at the first failure.
      id = R.id.checkBox_prompting;
      // The generic lookup is cast to the declared type on assignment, so a view with this id that
      // is not an ImageView throws ClassCastException here.
      ImageView checkBoxPrompting = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPrompting == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gap;
      View gap = ViewBindings.findChildViewById(rootView, id);
      if (gap == null) {
        break missingId;
      }

      // Same rule for lin_not_prompting, which must be a LinearLayout.
      id = R.id.lin_not_prompting;
      LinearLayout linNotPrompting = ViewBindings.findChildViewById(rootView, id);
      if (linNotPrompting == null) {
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

      // The root given to bind must itself be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new DialogAlertLayoutWithTitleBinding((ConstraintLayout) rootView, checkBoxPrompting,
          descView, divider, gap, linNotPrompting, negativeView, positiveView, title);
    }
    // Only reached through a break, so id is the resource id that was just not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
