/*
 * Binds the composition_view_holder layout, whose root is a StateLayout, to typed fields. inflate
 * creates the tree, and bind looks up the two required children and wraps them with the root in an
 * immutable holder.
 */
package com.allarel.dawn.aigc.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.RecyclerViewAtViewPager2;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.personal.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CompositionViewHolderBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final RecyclerViewAtViewPager2 recyclerView;

  @NonNull
  public final StateLayout slAll;

  @NonNull
  public final SmartRefreshLayout smartResfreshLayout;

  private CompositionViewHolderBinding(@NonNull StateLayout rootView,
      @NonNull RecyclerViewAtViewPager2 recyclerView, @NonNull StateLayout slAll,
      @NonNull SmartRefreshLayout smartResfreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.slAll = slAll;
    this.smartResfreshLayout = smartResfreshLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompositionViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompositionViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.composition_view_holder, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be a StateLayout. The cast happens after recyclerView is found but before
   * smartResfreshLayout is looked up, so a missing recycler view is reported as missing even when
   * the root has the wrong type.
   */
  @NonNull
  public static CompositionViewHolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerViewAtViewPager2 recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // slAll is not looked up, because findChildViewById only searches below rootView; the root
      // is used directly, so slAll and getRoot() return the same object.
      StateLayout slAll = (StateLayout) rootView;

      id = R.id.smart_resfresh_layout;
      SmartRefreshLayout smartResfreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartResfreshLayout == null) {
        break missingId;
      }

      return new CompositionViewHolderBinding((StateLayout) rootView, recyclerView, slAll,
          smartResfreshLayout);
    }
    // If recyclerView is absent, id is still R.id.recycler_view here, and the message ends with
    // id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
