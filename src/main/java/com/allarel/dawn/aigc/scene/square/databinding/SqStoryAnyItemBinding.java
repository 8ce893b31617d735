/*
 * Holds the root FrameLayout of the sq_story_any_item layout and its single TextView child. The
 * inflate overloads build the layout and hand its root to bind, which finds the child by id or
 * throws a NullPointerException naming that id.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.square.R;

public final class SqStoryAnyItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView anyView;

  private SqStoryAnyItemBinding(@NonNull FrameLayout rootView, @NonNull TextView anyView) {
    this.rootView = rootView;
    this.anyView = anyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SqStoryAnyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SqStoryAnyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params based on parent.
    // With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.sq_story_any_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SqStoryAnyItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.any_view;
      TextView anyView = ViewBindings.findChildViewById(rootView, id);
      if (anyView == null) {
        break missingId;
      }

      // Assumes the layout root is a FrameLayout; any other root type makes this cast throw
      // ClassCastException.
      return new SqStoryAnyItemBinding((FrameLayout) rootView, anyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
