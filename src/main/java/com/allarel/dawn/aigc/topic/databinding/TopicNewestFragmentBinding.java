/*
 * Wraps the topic_newest_fragment layout, whose only bound view is its RelativeLayout root. No
 * child is looked up by id, so bind cannot fail on a missing view. inflate builds the layout and
 * passes the root to bind, and getRoot hands that root back to the caller.
 */
package com.allarel.dawn.aigc.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allarel.dawn.aigc.topic.R;

public final class TopicNewestFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private TopicNewestFragmentBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicNewestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicNewestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.topic_newest_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicNewestFragmentBinding bind(@NonNull View rootView) {
    // This explicit check yields a NullPointerException labelled "rootView" before the cast runs.
    // A non-null root that is not a RelativeLayout fails at the cast with ClassCastException
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TopicNewestFragmentBinding((RelativeLayout) rootView);
  }
}
