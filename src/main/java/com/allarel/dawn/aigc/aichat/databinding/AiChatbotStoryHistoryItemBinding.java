/*
 * Wraps the ai_chatbot_story_history_item layout and exposes its root RelativeLayout plus one
 * ImageView and three TextViews. Each inflate overload delegates to bind. bind resolves the four
 * children by id in a fixed order and returns the holder only when every one is found, otherwise
 * it throws an exception with the missing id's name.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;

public final class AiChatbotStoryHistoryItemBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout; bind casts the given root to that type, so the layout's root element
   * must stay a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDecoration;

  @NonNull
  public final TextView teDate;

  @NonNull
  public final TextView teStoryIntro;

  @NonNull
  public final TextView teStoryTitle;

  private AiChatbotStoryHistoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDecoration, @NonNull TextView teDate, @NonNull TextView teStoryIntro,
      @NonNull TextView teStoryTitle) {
    this.rootView = rootView;
    this.ivDecoration = ivDecoration;
    this.teDate = teDate;
    this.teStoryIntro = teStoryIntro;
    this.teStoryTitle = teStoryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatbotStoryHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatbotStoryHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item root itself and still applies parent's
    // layout params; addView attaches it only when asked, and throws NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.ai_chatbot_story_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatbotStoryHistoryItemBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's id.
    int id;
    // A break from this block carries id straight to the error path; the constructor call at its
    // end runs only when all four lookups return non-null.
    missingId: {
      id = R.id.ivDecoration;
      ImageView ivDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivDecoration == null) {
        break missingId;
      }

      id = R.id.teDate;
      TextView teDate = ViewBindings.findChildViewById(rootView, id);
      if (teDate == null) {
        break missingId;
      }

      // Example: with ivDecoration and teDate found but teStoryIntro absent, id stays
      // R.id.teStoryIntro and teStoryTitle is never looked up.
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

      // The RelativeLayout cast follows the four lookups, so a mismatched root type throws
      // ClassCastException instead of the missing-view message.
      return new AiChatbotStoryHistoryItemBinding((RelativeLayout) rootView, ivDecoration, teDate,
          teStoryIntro, teStoryTitle);
    }
    // The resource name, not the raw int, goes into the message, so the failure identifies the
    // child by its layout id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
