/*
 * Wraps the feed screen layout, whose root is a FrameLayout, and gives typed references to its
 * back image and its container frame. Both inflate methods end in bind, and callers can also call
 * bind on a view inflated elsewhere. bind checks that each required child exists before it builds
 * the holder, and it throws with the name of the first one that is absent.
 */
package com.allarel.dawn.aigc.videopage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.videopage.R;

public final class ActivityVideoFeedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView feedBack;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Private, so each instance comes from bind after both children were found non-null.
   */
  private ActivityVideoFeedBinding(@NonNull FrameLayout rootView, @NonNull ImageView feedBack,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.feedBack = feedBack;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take its layout params from parent
    // without joining it, so bind sees the same view either way. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_video_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoFeedBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    missingId: {
      id = R.id.feed_back;
      ImageView feedBack = ViewBindings.findChildViewById(rootView, id);
      if (feedBack == null) {
        break missingId;
      }

      // Searched only after feed_back was found, so when both are absent the error names
      // feed_back.
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a FrameLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityVideoFeedBinding((FrameLayout) rootView, feedBack, flContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
