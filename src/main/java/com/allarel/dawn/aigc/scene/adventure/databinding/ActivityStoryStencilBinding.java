/*
 * Binds the story-stencil activity layout, whose root is a StateLayout, to typed fields: a back
 * icon, a title bar with its TextView, a ConstraintLayout, a RecyclerView and a
 * SmartRefreshLayout. inflate builds the layout unattached and hands the root to bind. bind looks
 * up each child by id in a fixed order and stops at the first that is absent, throwing with that
 * id's resource name. The root is exposed twice, through getRoot and through the stateLayout
 * field.
 */
package com.allarel.dawn.aigc.scene.adventure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.scene.adventure.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityStoryStencilBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout reTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Same object as rootView, since bind casts the root instead of searching for a child.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityStoryStencilBinding(@NonNull StateLayout rootView, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout main, @NonNull RelativeLayout reTitle,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateLayout stateLayout, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.main = main;
    this.reTitle = reTitle;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateLayout = stateLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoryStencilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryStencilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; it is only dereferenced when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_story_stencil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoryStencilBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so a break out of the labeled block reports which
    // view was not found.
    int id;
    missingId: {
      // findChildViewById searches the views under rootView, not rootView itself. The lookups run
      // in field order.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.re_title;
      RelativeLayout reTitle = ViewBindings.findChildViewById(rootView, id);
      if (reTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child search does not match
      // rootView itself. A root that is not a StateLayout throws ClassCastException here.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityStoryStencilBinding((StateLayout) rootView, ivBack, main, reTitle,
          recyclerView, smartRefreshLayout, stateLayout, toolbarTitle);
    }
    // Example: if the layout has no re_title, ivBack and main are found and id is left at
    // R.id.re_title. The NullPointerException then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
