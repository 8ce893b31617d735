/*
 * Binds the aiedit_chat_item_story_content layout, whose root is a FrameLayout rather than a
 * ConstraintLayout, to eleven typed child references. These are two nested ConstraintLayouts, a
 * FunctionLayout, a LoadingDotView, a ShapeableImageView, four TextViews and two plain Views.
 * Construction goes through bind only, whether reached from inflate or called directly on an
 * existing view. bind walks the eleven ids in a fixed order and stops at the first one it cannot
 * find. The binding keeps no state besides these final references.
 */
package com.allarel.dawn.aigc.aiedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aiedit.R;
import com.allarel.dawn.aigc.aiedit.widget.FunctionLayout;
import com.allarel.dawn.aigc.aiedit.widget.LoadingDotView;
import com.google.android.material.imageview.ShapeableImageView;

public final class AieditChatItemStoryContentBinding implements ViewBinding {
  /**
   * Typed as FrameLayout to match the layout's root; getRoot returns this narrower type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View contentArea;

  @NonNull
  public final ConstraintLayout contentLayoutView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView contentTitleView;

  @NonNull
  public final FunctionLayout functionLayout;

  @NonNull
  public final View iconBorder;

  @NonNull
  public final ShapeableImageView iconView;

  @NonNull
  public final LoadingDotView loadingView;

  @NonNull
  public final ConstraintLayout storyLoadingLayout;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final TextView titleView;

  private AieditChatItemStoryContentBinding(@NonNull FrameLayout rootView,
      @NonNull View contentArea, @NonNull ConstraintLayout contentLayoutView,
      @NonNull TextView contentTextView, @NonNull TextView contentTitleView,
      @NonNull FunctionLayout functionLayout, @NonNull View iconBorder,
      @NonNull ShapeableImageView iconView, @NonNull LoadingDotView loadingView,
      @NonNull ConstraintLayout storyLoadingLayout, @NonNull TextView tipView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentArea = contentArea;
    this.contentLayoutView = contentLayoutView;
    this.contentTextView = contentTextView;
    this.contentTitleView = contentTitleView;
    this.functionLayout = functionLayout;
    this.iconBorder = iconBorder;
    this.iconView = iconView;
    this.loadingView = loadingView;
    this.storyLoadingLayout = storyLoadingLayout;
    this.tipView = tipView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AieditChatItemStoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AieditChatItemStoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so root is always the FrameLayout of this layout and
    // never parent, which is what the cast in bind expects.
    View root = inflater.inflate(R.layout.aiedit_chat_item_story_content, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AieditChatItemStoryContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the order of the fields. With eleven checks, the reported id is the
      // earliest missing one; for example, content_area is reported before title_view if both are
      // absent.
      id = R.id.content_area;
      View contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.contentLayoutView;
      // Nested layouts are found by the same descendant search as leaf views, and the declared
      // type ConstraintLayout decides the cast applied to the match.
      ConstraintLayout contentLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutView == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.contentTitleView;
      TextView contentTitleView = ViewBindings.findChildViewById(rootView, id);
      if (contentTitleView == null) {
        break missingId;
      }

      id = R.id.functionLayout;
      FunctionLayout functionLayout = ViewBindings.findChildViewById(rootView, id);
      if (functionLayout == null) {
        break missingId;
      }

      id = R.id.iconBorder;
      View iconBorder = ViewBindings.findChildViewById(rootView, id);
      if (iconBorder == null) {
        break missingId;
      }

      id = R.id.iconView;
      ShapeableImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingDotView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.storyLoadingLayout;
      ConstraintLayout storyLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (storyLoadingLayout == null) {
        break missingId;
      }

      id = R.id.tipView;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The cast requires rootView itself
      // to be a FrameLayout.
      return new AieditChatItemStoryContentBinding((FrameLayout) rootView, contentArea,
          contentLayoutView, contentTextView, contentTitleView, functionLayout, iconBorder, iconView,
          loadingView, storyLoadingLayout, tipView, titleView);
    }
    // The id left by the break is turned into its resource name, so the exception text names the
    // missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
