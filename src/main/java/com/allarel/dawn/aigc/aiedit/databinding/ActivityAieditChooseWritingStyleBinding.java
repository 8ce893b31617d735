/*
 * Holds typed references to the views of the activity_aiedit_choose_writing_style layout, whose
 * root is a StateLayout. The inflate overloads inflate the layout unattached, optionally add it to
 * a parent, and pass the root to bind. bind looks up three children by id in order and throws on
 * the first missing one. The stateLayout field is the root itself, so it and getRoot return the
 * same object.
 */
package com.allarel.dawn.aigc.aiedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aiedit.R;
import com.allarel.dawn.aigc.base.widget.FooterRecyclerView;
import com.allarel.dawn.aigc.base.widget.StateLayout;

public final class ActivityAieditChooseWritingStyleBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final FooterRecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView titleView;

  private ActivityAieditChooseWritingStyleBinding(@NonNull StateLayout rootView,
      @NonNull ImageView closeView, @NonNull FooterRecyclerView recyclerView,
      @NonNull StateLayout stateLayout, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAieditChooseWritingStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAieditChooseWritingStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because the view is added by hand after
    // inflation.
    View root = inflater.inflate(R.layout.activity_aiedit_choose_writing_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAieditChooseWritingStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      FooterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This is the root cast, not a lookup, so it leaves id unchanged and cannot trigger the
      // missing-view path. A root of another type throws ClassCastException.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView and stateLayout refer to the same view.
      return new ActivityAieditChooseWritingStyleBinding((StateLayout) rootView, closeView,
          recyclerView, stateLayout, titleView);
    }
    // id names whichever of close_view, recycler_view or title_view failed first, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
