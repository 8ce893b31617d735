/*
 * Wraps the ai_chatbot_originality_story_detail_item layout and exposes its root LinearLayout plus
 * nine typed children: four ImageViews, a nested LinearLayout, a RecyclerView and three TextViews.
 * Each inflate overload inflates the layout and hands the root to bind. bind checks each child id
 * in a fixed order and builds the holder only when all nine are found. A missing child ends bind
 * with an exception that carries the resource name of the first absent id.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;

public final class AiChatbotOriginalityStoryDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDecoration;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivOnlyOne;

  /**
   * A LinearLayout found by id among the root's descendants, a different object from rootView,
   * which getRoot returns.
   */
  @NonNull
  public final LinearLayout lineVersionSize;

  /**
   * Exposed only as the view; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvStoryGallery;

  @NonNull
  public final TextView teStoryIntro;

  @NonNull
  public final TextView teStoryTitle;

  @NonNull
  public final TextView teVersionSize;

  private AiChatbotOriginalityStoryDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDecoration, @NonNull ImageView ivLast, @NonNull ImageView ivNext,
      @NonNull ImageView ivOnlyOne, @NonNull LinearLayout lineVersionSize,
      @NonNull RecyclerView rvStoryGallery, @NonNull TextView teStoryIntro,
      @NonNull TextView teStoryTitle, @NonNull TextView teVersionSize) {
    this.rootView = rootView;
    this.ivDecoration = ivDecoration;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.ivOnlyOne = ivOnlyOne;
    this.lineVersionSize = lineVersionSize;
    this.rvStoryGallery = rvStoryGallery;
    this.teStoryIntro = teStoryIntro;
    this.teStoryTitle = teStoryTitle;
    this.teVersionSize = teVersionSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatbotOriginalityStoryDetailItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatbotOriginalityStoryDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false keeps the parent's layout params on the root
    // and returns the root itself, so bind can cast it; attaching happens only at addView, which
    // throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.ai_chatbot_originality_story_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatbotOriginalityStoryDetailItemBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.ivDecoration;
      ImageView ivDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivDecoration == null) {
        break missingId;
      }

      id = R.id.ivLast;
      ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // Resource ids mix styles, as in iv_only_one and rv_story_gallery against ivLast, so a
      // renamed id in the layout must match the constant used here or bind throws.
      id = R.id.iv_only_one;
      ImageView ivOnlyOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlyOne == null) {
        break missingId;
      }

      id = R.id.lineVersionSize;
      LinearLayout lineVersionSize = ViewBindings.findChildViewById(rootView, id);
      if (lineVersionSize == null) {
        break missingId;
      }

      id = R.id.rv_story_gallery;
      RecyclerView rvStoryGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvStoryGallery == null) {
        break missingId;
      }

      id = R.id.teStoryIntro;
      TextView teStoryIntro = ViewBindings.findChildViewById(rootView, id);
      if (teStoryIntro == null) {
        break missingId;
      }

      id = R.id.teStoryTitle;
      TextView teStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (teStoryTitle == null) {
        break missingId;
      }

      id = R.id.teVersionSize;
      TextView teVersionSize = ViewBindings.findChildViewById(rootView, id);
      if (teVersionSize == null) {
        break missingId;
      }

      // All nine references are non-null at this point; the root cast to LinearLayout can still
      // throw ClassCastException if the layout's root type changes.
      return new AiChatbotOriginalityStoryDetailItemBinding((LinearLayout) rootView, ivDecoration,
          ivLast, ivNext, ivOnlyOne, lineVersionSize, rvStoryGallery, teStoryIntro, teStoryTitle,
          teVersionSize);
    }
    // getResourceName turns the int id into its full resource name for the message, for example a
    // missing teVersionSize yields a message ending in that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
