/*
 * Wraps the inflated story_stencil_flow_item layout, a FrameLayout root holding one TextView, and
 * gives typed access to both. Both inflate methods end in bind, which looks the child up by id and
 * fails at once if it is absent. getRoot returns the same root view that bind received.
 */
package com.allarel.dawn.aigc.scene.adventure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.adventure.R;

public final class StoryStencilFlowItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView labelValueView;

  private StoryStencilFlowItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView labelValueView) {
    this.rootView = rootView;
    this.labelValueView = labelValueView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryStencilFlowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryStencilFlowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // left to the next step. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.story_stencil_flow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryStencilFlowItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.label_value_view;
      TextView labelValueView = ViewBindings.findChildViewById(rootView, id);
      if (labelValueView == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top view is not a FrameLayout ends in
      // a ClassCastException here.
      return new StoryStencilFlowItemBinding((FrameLayout) rootView, labelValueView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
