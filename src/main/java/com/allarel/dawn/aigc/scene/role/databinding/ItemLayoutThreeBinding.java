/*
 * Gives typed access to the item_layout_three layout: a LinearLayout root and one
 * NestedRecyclerView child with ID add_flow_layout. inflate builds the tree and delegates to bind,
 * which checks for that child and, when it is absent, throws NullPointerException naming it.
 */
package com.allarel.dawn.aigc.scene.role.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.role.R;
import com.allarel.dawn.aigc.base.recyclerview.TagFlowLayout.NestedRecyclerView;

public final class ItemLayoutThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference; holds the view found by R.id.add_flow_layout.
   */
  @NonNull
  public final NestedRecyclerView addFlowLayout;

  private ItemLayoutThreeBinding(@NonNull LinearLayout rootView,
      @NonNull NestedRecyclerView addFlowLayout) {
    this.rootView = rootView;
    this.addFlowLayout = addFlowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the inflated root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutThreeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.add_flow_layout;
      // The lookup's result type is taken from this variable. A view with this ID that is not a
      // NestedRecyclerView fails with ClassCastException rather than coming back null.
      NestedRecyclerView addFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (addFlowLayout == null) {
        break missingId;
      }

      return new ItemLayoutThreeBinding((LinearLayout) rootView, addFlowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
