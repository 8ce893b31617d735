/*
 * Wraps the layout_half_feature layout, whose root is a StateLayout and whose six children include
 * a RoundCornerLinerLayout, a MaxHeightRecyclerView and the close and title views. inflate builds
 * the layout detached, adds it to a parent if asked, and passes the root to bind. bind looks up
 * each child by id in a fixed order and constructs the instance only after all six are found, so
 * the public fields are never null. A missing child ends in a NullPointerException naming its id,
 * and a root that is not a StateLayout fails at the cast.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.MaxHeightRecyclerView;
import com.allarel.dawn.aigc.base.widget.RoundCornerLinerLayout;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.my.member.R;

public final class LayoutHalfFeatureBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final RoundCornerLinerLayout chargeRootLayout;

  @NonNull
  public final ConstraintLayout chargeTitle;

  @NonNull
  public final ImageView close;

  /**
   * Held as a plain View, so any view type with the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private LayoutHalfFeatureBinding(@NonNull StateLayout rootView,
      @NonNull RoundCornerLinerLayout chargeRootLayout, @NonNull ConstraintLayout chargeTitle,
      @NonNull ImageView close, @NonNull View divider,
      @NonNull MaxHeightRecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.chargeRootLayout = chargeRootLayout;
    this.chargeTitle = chargeTitle;
    this.close = close;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHalfFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHalfFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the result is the StateLayout root.
    // addView attaches it when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_half_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHalfFeatureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of the lookups decides which id is reported. If both close and title are absent,
    // the exception names close, because its lookup comes first and breaks out before title is
    // searched.
    missingId: {
      id = R.id.chargeRootLayout;
      RoundCornerLinerLayout chargeRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargeRootLayout == null) {
        break missingId;
      }

      id = R.id.chargeTitle;
      ConstraintLayout chargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargeTitle == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MaxHeightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed. The cast throws ClassCastException if the root
      // passed to bind is not a StateLayout.
      return new LayoutHalfFeatureBinding((StateLayout) rootView, chargeRootLayout, chargeTitle,
          close, divider, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
