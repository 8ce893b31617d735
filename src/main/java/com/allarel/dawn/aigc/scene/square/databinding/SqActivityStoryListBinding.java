/*
 * Inflates or wraps the sq_activity_story_list layout: a ConstraintLayout root that also serves as
 * main, with a RecyclerView, a StateLayout and an included toolbar. bind looks up the three
 * children in order, then hands the toolbar view to ActivityBaseTopBinding.bind. Callers therefore
 * reach the toolbar's own views through a nested binding instead of a raw View.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.databinding.ActivityBaseTopBinding;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.scene.square.R;

public final class SqActivityStoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateRoot;

  /**
   * Nested binding for the included toolbar layout; its children are resolved by
   * ActivityBaseTopBinding.bind when this binding is created.
   */
  @NonNull
  public final ActivityBaseTopBinding toolbar;

  private SqActivityStoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recyclerView,
      @NonNull StateLayout stateRoot, @NonNull ActivityBaseTopBinding toolbar) {
    this.rootView = rootView;
    this.main = main;
    this.recyclerView = recyclerView;
    this.stateRoot = stateRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SqActivityStoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SqActivityStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sq_activity_story_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SqActivityStoryListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    ConstraintLayout main = (ConstraintLayout) rootView;

    // The root cast above runs before these lookups, so a root that is not a ConstraintLayout
    // fails with ClassCastException before any missing ID can be reported.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_root;
      StateLayout stateRoot = ViewBindings.findChildViewById(rootView, id);
      if (stateRoot == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because only its presence is checked here; the next step supplies
      // the typed wrapper.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is found, and any exception thrown inside
      // ActivityBaseTopBinding.bind propagates out of this bind.
      ActivityBaseTopBinding binding_toolbar = ActivityBaseTopBinding.bind(toolbar);

      return new SqActivityStoryListBinding((ConstraintLayout) rootView, main, recyclerView,
          stateRoot, binding_toolbar);
    }
    // Reports the first absent ID in the order recyclerView, state_root, toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
