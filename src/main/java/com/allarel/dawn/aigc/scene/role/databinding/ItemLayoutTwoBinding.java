/*
 * Binds item_layout_two, whose LinearLayout root must contain a NestedRecyclerView with ID
 * tag_flow_layout. Both inflate overloads end in bind, the one place an instance is built, and
 * only once that child has been found.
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

public final class ItemLayoutTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedRecyclerView tagFlowLayout;

  private ItemLayoutTwoBinding(@NonNull LinearLayout rootView,
      @NonNull NestedRecyclerView tagFlowLayout) {
    this.rootView = rootView;
    this.tagFlowLayout = tagFlowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object that bind received.
    return rootView;
  }

  @NonNull
  public static ItemLayoutTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields layout params from the parent without
    // attaching. The addView below attaches when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutTwoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.tag_flow_layout;
      NestedRecyclerView tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      return new ItemLayoutTwoBinding((LinearLayout) rootView, tagFlowLayout);
    }
    // With a single lookup, id here is always R.id.tag_flow_layout, turned into a readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
