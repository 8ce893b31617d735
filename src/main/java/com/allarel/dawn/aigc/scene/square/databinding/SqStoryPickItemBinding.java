/*
 * Maps the sq_story_pick_item layout to fields: its root ConstraintLayout, a ShapeableImageView,
 * two TextViews and a plain mask View. The inflate overloads build the layout and pass its root to
 * bind. bind finds the four children in order and creates the holder, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.square.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class SqStoryPickItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView coverView;

  @NonNull
  public final TextView descView;

  /**
   * Plain View type, so any view class with the mask id binds without a type check.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final TextView nameView;

  private SqStoryPickItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView coverView, @NonNull TextView descView, @NonNull View mask,
      @NonNull TextView nameView) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.descView = descView;
    this.mask = mask;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SqStoryPickItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SqStoryPickItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but not attached; attachToParent true
    // adds it through addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.sq_story_pick_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SqStoryPickItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.cover_view;
      // Generic lookup: the ShapeableImageView cast is applied at this assignment, so a view of
      // another class under cover_view throws ClassCastException here.
      ShapeableImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      return new SqStoryPickItemBinding((ConstraintLayout) rootView, coverView, descView, mask,
          nameView);
    }
    // Example: with cover_view and desc_view found but mask absent, id holds R.id.mask and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
