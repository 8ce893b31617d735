/*
 * Binds the fragment_rights layout, whose root is a StateLayout holding a FooterRecyclerView with
 * the id recycler_view. Only the recycler view is looked up. The StateLayout field is the root
 * itself, taken by cast, so stateLayout and getRoot return the same object.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.FooterRecyclerView;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.my.member.R;

public final class FragmentRightsBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  /**
   * Filled from the id recycler_view, so the field name and id spelling differ.
   */
  @NonNull
  public final FooterRecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  private FragmentRightsBinding(@NonNull StateLayout rootView,
      @NonNull FooterRecyclerView recyclerView, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, then adds to parent only when attachToParent is true, which needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRightsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The only lookup is recycler_view, so any missing-view error names that id.
    missingId: {
      id = R.id.recycler_view;
      FooterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, and a root of another type throws
      // ClassCastException.
      StateLayout stateLayout = (StateLayout) rootView;

      // The same root object is passed twice, once as the private root and once as the public
      // stateLayout field.
      return new FragmentRightsBinding((StateLayout) rootView, recyclerView, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
