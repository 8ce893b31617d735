/*
 * Binds the ai_release_bottom_create_no_role layout, rooted at a FrameLayout, to five required
 * views. inflate builds the tree, adds it to a parent when asked, then calls bind. bind resolves
 * blurView, createAdventure, createDaliy, styleOne and topView in that order, and either builds
 * the holder or throws naming the first id it could not find.
 */
package com.allarel.dawn.aigc.scene.role.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.role.R;

public final class AiReleaseBottomCreateNoRoleBinding implements ViewBinding {
  /**
   * getRoot returns this with its concrete type, so callers get FrameLayout methods without
   * casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View blurView;

  @NonNull
  public final LinearLayout createAdventure;

  @NonNull
  public final LinearLayout createDaliy;

  @NonNull
  public final ConstraintLayout styleOne;

  @NonNull
  public final View topView;

  private AiReleaseBottomCreateNoRoleBinding(@NonNull FrameLayout rootView,
      @NonNull View blurView, @NonNull LinearLayout createAdventure,
      @NonNull LinearLayout createDaliy, @NonNull ConstraintLayout styleOne,
      @NonNull View topView) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.createAdventure = createAdventure;
    this.createDaliy = createDaliy;
    this.styleOne = styleOne;
    this.topView = topView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiReleaseBottomCreateNoRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiReleaseBottomCreateNoRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent may be null and only shapes the root's layout params. With
    // it true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.ai_release_bottom_create_no_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiReleaseBottomCreateNoRoleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.blurView;
      View blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.createAdventure;
      LinearLayout createAdventure = ViewBindings.findChildViewById(rootView, id);
      if (createAdventure == null) {
        break missingId;
      }

      id = R.id.createDaliy;
      LinearLayout createDaliy = ViewBindings.findChildViewById(rootView, id);
      if (createDaliy == null) {
        break missingId;
      }

      id = R.id.styleOne;
      // The view under styleOne is assigned as a ConstraintLayout, so a view of another type with
      // that id throws ClassCastException here rather than returning null.
      ConstraintLayout styleOne = ViewBindings.findChildViewById(rootView, id);
      if (styleOne == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new AiReleaseBottomCreateNoRoleBinding((FrameLayout) rootView, blurView,
          createAdventure, createDaliy, styleOne, topView);
    }
    // Reports only the first missing id; views that come after it in the order are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
