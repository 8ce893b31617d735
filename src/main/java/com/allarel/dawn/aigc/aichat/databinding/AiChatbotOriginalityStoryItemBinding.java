/*
 * Wraps the ai_chatbot_originality_story_item layout and exposes its root LinearLayout and six
 * children: two ImageViews, a RecyclerView and three TextViews. Both inflate paths funnel into
 * bind. bind resolves each child id in field order and returns a fully populated holder, or throws
 * an exception naming the first id it could not find.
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

public final class AiChatbotOriginalityStoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDecoration;

  @NonNull
  public final ImageView ivOnlyOne;

  @NonNull
  public final RecyclerView rvStoryGallery;

  @NonNull
  public final TextView teDate;

  @NonNull
  public final TextView teStoryIntro;

  @NonNull
  public final TextView teStoryTitle;

  private AiChatbotOriginalityStoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDecoration, @NonNull ImageView ivOnlyOne,
      @NonNull RecyclerView rvStoryGallery, @NonNull TextView teDate,
      @NonNull TextView teStoryIntro, @NonNull TextView teStoryTitle) {
    this.rootView = rootView;
    this.ivDecoration = ivDecoration;
    this.ivOnlyOne = ivOnlyOne;
    this.rvStoryGallery = rvStoryGallery;
    this.teDate = teDate;
    this.teStoryIntro = teStoryIntro;
    this.teStoryTitle = teStoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatbotOriginalityStoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatbotOriginalityStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the new root rather than parent; a
    // caller asking to attach with a null parent gets a NullPointerException from addView.
    View root = inflater.inflate(R.layout.ai_chatbot_originality_story_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatbotOriginalityStoryItemBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's id.
    int id;
    // Labeled block used as an early exit: a break skips construction and lands on the error path
    // with id still set to the failed lookup.
    missingId: {
      id = R.id.ivDecoration;
      ImageView ivDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivDecoration == null) {
        break missingId;
      }

      id = R.id.iv_only_one;
      ImageView ivOnlyOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlyOne == null) {
        break missingId;
      }

      id = R.id.rv_story_gallery;
      RecyclerView rvStoryGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvStoryGallery == null) {
        break missingId;
      }

      // If ivDecoration, iv_only_one and rv_story_gallery resolve but teDate does not, id stays
      // R.id.teDate and the two TextView lookups after it never run.
      id = R.id.teDate;
      TextView teDate = ViewBindings.findChildViewById(rootView, id);
      if (teDate == null) {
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

      // Cast happens after all six lookups, so a root of the wrong type surfaces as
      // ClassCastException rather than the missing-view message.
      return new AiChatbotOriginalityStoryItemBinding((LinearLayout) rootView, ivDecoration,
          ivOnlyOne, rvStoryGallery, teDate, teStoryIntro, teStoryTitle);
    }
    // Only reachable by a break, so id always holds an id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
