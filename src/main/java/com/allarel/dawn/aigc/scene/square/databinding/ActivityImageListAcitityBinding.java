/*
 * Builds the image-list screen and holds its views. inflate creates the view tree from the layout
 * resource and passes it to bind. bind finds the recycler, the state layout and the toolbar, and
 * keeps them in final fields. The root serves as both rootView and main, and the toolbar is
 * wrapped in its own ActivityBaseTopBinding. A missing child stops construction with a
 * NullPointerException that names that child.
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

@SuppressWarnings("ALL")
public final class ActivityImageListAcitityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateRoot;

  @NonNull
  public final ActivityBaseTopBinding toolbar;

  private ActivityImageListAcitityBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityImageListAcitityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageListAcitityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach fixed at false lets the inflater take layout params from parent
    // without adding the view. addView runs below only when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_image_list_acitity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageListAcitityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // main is the root itself, not a looked-up child, so main and getRoot return the same
      // object. A root that is not a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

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
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ActivityBaseTopBinding binding_toolbar = ActivityBaseTopBinding.bind(toolbar);

      return new ActivityImageListAcitityBinding((ConstraintLayout) rootView, main, recyclerView,
          stateRoot, binding_toolbar);
    }
    // For example, if state_root is absent, the message carries the full resource name of
    // R.id.state_root, because id was set to it just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
