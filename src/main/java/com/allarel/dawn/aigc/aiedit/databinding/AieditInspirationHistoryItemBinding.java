/*
 * Holds the views of one inspiration history entry: a decoration image, a date text and a title
 * text under a RelativeLayout root. Callers either inflate the layout, optionally attaching it to
 * a parent, or bind a view that is already inflated. Both paths end in bind, which returns a
 * binding only when all three child views exist.
 */
package com.allarel.dawn.aigc.aiedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aiedit.R;

public final class AieditInspirationHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDecoration;

  @NonNull
  public final TextView teDate;

  @NonNull
  public final TextView teInspirationTitle;

  private AieditInspirationHistoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDecoration, @NonNull TextView teDate,
      @NonNull TextView teInspirationTitle) {
    this.rootView = rootView;
    this.ivDecoration = ivDecoration;
    this.teDate = teDate;
    this.teInspirationTitle = teInspirationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AieditInspirationHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached item with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AieditInspirationHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets it supply layout params for the root,
    // while attaching is done separately through addView. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.aiedit_inspiration_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AieditInspirationHistoryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order. The first null leaves the block with id naming that view, and
    // the later lookups are skipped.
    missingId: {
      id = R.id.ivDecoration;
      ImageView ivDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivDecoration == null) {
        break missingId;
      }

      id = R.id.teDate;
      TextView teDate = ViewBindings.findChildViewById(rootView, id);
      if (teDate == null) {
        break missingId;
      }

      id = R.id.teInspirationTitle;
      TextView teInspirationTitle = ViewBindings.findChildViewById(rootView, id);
      if (teInspirationTitle == null) {
        break missingId;
      }

      // The cast runs only after every child has been found. A root that is not a RelativeLayout
      // therefore throws ClassCastException rather than the missing-view error.
      return new AieditInspirationHistoryItemBinding((RelativeLayout) rootView, ivDecoration, teDate,
          teInspirationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
