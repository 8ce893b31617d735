/*
 * Gives typed access to the close button, title, list and state container of the
 * chat_activity_tts_clone_set layout, which has a ConstraintLayout root. inflate builds that
 * layout and passes its root to bind. bind finds each child by id and stops at the first one
 * missing; otherwise it builds the binding through the private constructor.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.scene.chat.R;

public final class ChatActivityTtsCloneSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A child found by its state_layout id, not the root, so it is a different object from
   * getRoot().
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView titleView;

  private ChatActivityTtsCloneSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeView, @NonNull RecyclerView recyclerView,
      @NonNull StateLayout stateLayout, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityTtsCloneSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityTtsCloneSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout's own root. If attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.chat_activity_tts_clone_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to ConstraintLayout happens only after all lookups succeed. A wrong root type
   * therefore shows up as ClassCastException only when no view is missing.
   */
  @NonNull
  public static ChatActivityTtsCloneSetBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ChatActivityTtsCloneSetBinding((ConstraintLayout) rootView, closeView,
          recyclerView, stateLayout, titleView);
    }
    // For example, with recycler_view absent, close_view is found, the block exits at
    // recycler_view, and that id's resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
