/*
 * Wraps the topic_newest_rank_fragment layout and exposes only its RelativeLayout root, with no
 * child views bound by id. The inflate overloads create the view tree and delegate to bind, which
 * checks for null and casts. getRoot then returns that same root.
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

public final class TopicNewestRankFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private TopicNewestRankFragmentBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicNewestRankFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicNewestRankFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. When attachToParent is
    // true, addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.topic_newest_rank_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicNewestRankFragmentBinding bind(@NonNull View rootView) {
    // A null root raises a NullPointerException with the message "rootView". A root of another
    // type passes this check and then throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TopicNewestRankFragmentBinding((RelativeLayout) rootView);
  }
}
