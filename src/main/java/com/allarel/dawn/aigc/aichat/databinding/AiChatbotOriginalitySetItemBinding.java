/*
 * Wraps the ai_chatbot_originality_set_item layout and gives typed access to its root
 * LinearLayout, one TagLayout and one TextView. Both inflate overloads end in bind. bind looks up
 * each child by id, and it either builds the holder with every field non-null or throws an
 * exception naming the first child it could not find.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;
import com.allarel.dawn.aigc.aichat.taglayout.TagLayout;

public final class AiChatbotOriginalitySetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagLayout tagLayout;

  @NonNull
  public final TextView teStoryIntro;

  private AiChatbotOriginalitySetItemBinding(@NonNull LinearLayout rootView,
      @NonNull TagLayout tagLayout, @NonNull TextView teStoryIntro) {
    this.rootView = rootView;
    this.tagLayout = tagLayout;
    this.teStoryIntro = teStoryIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatbotOriginalitySetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatbotOriginalitySetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params taken from parent without attaching
    // it, so bind receives the inflated root and not the parent; with attachToParent true and a
    // null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.ai_chatbot_originality_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatbotOriginalitySetItemBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's id.
    int id;
    missingId: {
      // Lookups run in field order, so the error names the first missing child: with tagLayout
      // present and teStoryIntro absent, id ends as R.id.teStoryIntro.
      id = R.id.tagLayout;
      TagLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.teStoryIntro;
      TextView teStoryIntro = ViewBindings.findChildViewById(rootView, id);
      if (teStoryIntro == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a LinearLayout throws
      // ClassCastException here instead.
      return new AiChatbotOriginalitySetItemBinding((LinearLayout) rootView, tagLayout,
          teStoryIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
