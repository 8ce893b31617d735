/*
 * Binds the sq_story_pick_dialog layout: its root ConstraintLayout, a label TextView, a pane View
 * and a RecyclerView. The inflate overloads build the layout and pass its root to bind. bind finds
 * the three children in that order and creates the holder, or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.square.R;

public final class SqStoryPickDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  /**
   * Plain View type, so whatever view class carries the pane id binds here without a class check.
   */
  @NonNull
  public final View pane;

  @NonNull
  public final RecyclerView recyclerView;

  private SqStoryPickDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label,
      @NonNull View pane, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.label = label;
    this.pane = pane;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SqStoryPickDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SqStoryPickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the root joins parent through addView when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.sq_story_pick_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SqStoryPickDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.pane;
      View pane = ViewBindings.findChildViewById(rootView, id);
      if (pane == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when label, pane and recycler_view were all found; the cast requires the
      // layout root to be a ConstraintLayout.
      return new SqStoryPickDialogBinding((ConstraintLayout) rootView, label, pane, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
