/*
 * Binds the sq_story_pick_dialog_new layout: its root ConstraintLayout plus ImageView,
 * RelativeLayout, plain View and MaxHeightRecyclerView children. The inflate overloads build the
 * layout and pass its root to bind. bind finds the four children in order and creates the holder,
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.MaxHeightRecyclerView;
import com.allarel.dawn.aigc.scene.square.R;

public final class SqStoryPickDialogNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDecoration;

  /**
   * Bound under the label id as a RelativeLayout, while SqStoryPickDialogBinding binds the same id
   * as a TextView; each type applies only to the view in its own layout.
   */
  @NonNull
  public final RelativeLayout label;

  @NonNull
  public final View pane;

  /**
   * Typed as MaxHeightRecyclerView, so a plain RecyclerView under recycler_view in this layout
   * would fail the cast at lookup.
   */
  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  private SqStoryPickDialogNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDecoration, @NonNull RelativeLayout label, @NonNull View pane,
      @NonNull MaxHeightRecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivDecoration = ivDecoration;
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
  public static SqStoryPickDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SqStoryPickDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-derived layout params without attaching it.
    // addView below attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.sq_story_pick_dialog_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SqStoryPickDialogNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.ivDecoration;
      ImageView ivDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivDecoration == null) {
        break missingId;
      }

      id = R.id.label;
      RelativeLayout label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.pane;
      View pane = ViewBindings.findChildViewById(rootView, id);
      if (pane == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      MaxHeightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new SqStoryPickDialogNewBinding((ConstraintLayout) rootView, ivDecoration, label, pane,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
