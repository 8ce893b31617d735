/*
 * Binds the topic_hot_rank_fragment layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up the one required child, the recycler view, and reuses the
 * root as slAll before the private constructor stores them. A missing recycler view ends in a
 * NullPointerException that names its id, so no binding is ever returned with a null field.
 */
package com.allarel.dawn.aigc.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.RecyclerViewAtViewPager2;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.topic.R;

public final class TopicHotRankFragmentBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final RecyclerViewAtViewPager2 recyclerView;

  /**
   * This is the same StateLayout object that rootView holds, so slAll and getRoot() are
   * interchangeable.
   */
  @NonNull
  public final StateLayout slAll;

  private TopicHotRankFragmentBinding(@NonNull StateLayout rootView,
      @NonNull RecyclerViewAtViewPager2 recyclerView, @NonNull StateLayout slAll) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.slAll = slAll;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicHotRankFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicHotRankFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself. Attaching, if
    // requested, happens next through addView.
    View root = inflater.inflate(R.layout.topic_hot_rank_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicHotRankFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Only recycler_view is checked, so a break here always reports that id in the exception
    // message.
    missingId: {
      id = R.id.recycler_view;
      RecyclerViewAtViewPager2 recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // If the layout root is not a StateLayout, this cast throws ClassCastException after the
      // recycler view was already found.
      StateLayout slAll = (StateLayout) rootView;

      return new TopicHotRankFragmentBinding((StateLayout) rootView, recyclerView, slAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
