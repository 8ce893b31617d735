/*
 * Binds R.layout.activity_choose_writing_style, whose root is itself a StateLayout, to typed
 * references for a close image, a title text and a FooterRecyclerView. inflate builds the tree and
 * hands its root to bind. bind looks up the three children by id, takes the StateLayout from the
 * root by cast, and throws on the first child that is missing.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.FooterRecyclerView;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.scene.chat.R;

public final class ActivityChooseWritingStyleBinding implements ViewBinding {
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

  /**
   * bind passes the same object as rootView and stateLayout, because the layout's root is the
   * StateLayout.
   */
  private ActivityChooseWritingStyleBinding(@NonNull StateLayout rootView,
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
  public static ActivityChooseWritingStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseWritingStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflate, so the inflated root is what gets returned and bound. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_choose_writing_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseWritingStyleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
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

      // Taken by cast, not by lookup, because findChildViewById never matches the root itself. A
      // root that is not a StateLayout fails here with ClassCastException, before title_view is
      // checked.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root behind getRoot and once as the public
      // stateLayout field.
      return new ActivityChooseWritingStyleBinding((StateLayout) rootView, closeView, recyclerView,
          stateLayout, titleView);
    }
    // Turns the failed id into its resource name, so the message identifies which of the three
    // lookups found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
