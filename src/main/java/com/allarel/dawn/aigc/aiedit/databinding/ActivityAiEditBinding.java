/*
 * Holds typed references to the views of the activity_ai_edit layout, which has a ConstraintLayout
 * root and six required child views. Both inflate overloads inflate that layout unattached, add it
 * to the parent only when asked, and then hand the root to bind. bind looks up each child by id in
 * a fixed order and stops at the first one that is missing. The toolbar child is stored as its own
 * CommonTitleBarBinding instead of a plain view.
 */
package com.allarel.dawn.aigc.aiedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aiedit.R;
import com.allarel.dawn.aigc.base.databinding.CommonTitleBarBinding;
import com.allarel.dawn.aigc.base.widget.StateLayout;

public final class ActivityAiEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout coverLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final CommonTitleBarBinding toolbar;

  @NonNull
  public final View vGpuEnter;

  private ActivityAiEditBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout content,
      @NonNull FrameLayout coverLayout, @NonNull SeekBar seekBar, @NonNull StateLayout stateLayout,
      @NonNull CommonTitleBarBinding toolbar, @NonNull View vGpuEnter) {
    this.rootView = rootView;
    this.content = content;
    this.coverLayout = coverLayout;
    this.seekBar = seekBar;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
    this.vGpuEnter = vGpuEnter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller gets a detached root and must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a non-null parent is passed only so layout params can
    // be built from it. When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_ai_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so a break carries out the id that failed. Reaching the
    // return skips the throw entirely.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cover_layout;
      FrameLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is bound again through the binding of the included title bar layout.
      CommonTitleBarBinding binding_toolbar = CommonTitleBarBinding.bind(toolbar);

      id = R.id.v_gpu_enter;
      View vGpuEnter = ViewBindings.findChildViewById(rootView, id);
      if (vGpuEnter == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityAiEditBinding((ConstraintLayout) rootView, content, coverLayout, seekBar,
          stateLayout, binding_toolbar, vGpuEnter);
    }
    // For example, if only the seek bar is absent, id still holds R.id.seekBar and the message
    // shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
