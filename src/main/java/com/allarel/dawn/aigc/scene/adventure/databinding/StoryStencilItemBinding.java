/*
 * Gives typed, non-null fields for the ConstraintLayout root of the story_stencil_item layout and
 * nine of its children: four TextViews, two image views, a plain View, a RelativeLayout and a
 * NestedRecyclerView. Callers either inflate the layout here or pass an already inflated root to
 * bind. Either way, bind resolves every child before the object is built, so each public field is
 * set once construction succeeds. getRoot returns the root that bind was given.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.recyclerview.TagFlowLayout.NestedRecyclerView;
import com.allarel.dawn.aigc.scene.adventure.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class StoryStencilItemBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, typed as the layout's ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnUse;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundedImageView imageviewPic;

  @NonNull
  public final NestedRecyclerView listFlowLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already found each view it passes in.
   */
  private StoryStencilItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnUse,
      @NonNull View divider, @NonNull RelativeLayout footerLayout, @NonNull ImageView imageView,
      @NonNull RoundedImageView imageviewPic, @NonNull NestedRecyclerView listFlowLayout,
      @NonNull TextView tvCount, @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnUse = btnUse;
    this.divider = divider;
    this.footerLayout = footerLayout;
    this.imageView = imageView;
    this.imageviewPic = imageviewPic;
    this.listFlowLayout = listFlowLayout;
    this.tvCount = tvCount;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryStencilItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryStencilItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Adding the root is done by hand below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.story_stencil_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryStencilItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in a fixed order and the first missing view stops the search. The error then
    // names only that one view, even if later views are missing too.
    missingId: {
      id = R.id.btnUse;
      TextView btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageview_pic;
      // findChildViewById returns its result through a generic cast. A view in the layout whose
      // class differs from the declared type therefore fails with a ClassCastException at this
      // assignment rather than returning null.
      RoundedImageView imageviewPic = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPic == null) {
        break missingId;
      }

      id = R.id.list_flowLayout;
      NestedRecyclerView listFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (listFlowLayout == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top view must be a ConstraintLayout.
      return new StoryStencilItemBinding((ConstraintLayout) rootView, btnUse, divider,
          footerLayout, imageView, imageviewPic, listFlowLayout, tvCount, tvInfo, tvTitle);
    }
    // The numeric id is turned into its resource name so the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
