/*
 * Binds the ai_chatbot_block_content_no_bg layout, a LinearLayout root with a title, a body text
 * and a TagLayout. inflate parses that layout and hands the tree to bind. bind checks the same
 * three ids in the same order as AiChatbotBlockContentBinding and fills the final fields only when
 * every one is found. Code that works with either binding can therefore rely on identical field
 * names and types.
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

public final class AiChatbotBlockContentNoBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blockTitle;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TagLayout tagLayout;

  private AiChatbotBlockContentNoBgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blockTitle, @NonNull TextView contentText, @NonNull TagLayout tagLayout) {
    this.rootView = rootView;
    this.blockTitle = blockTitle;
    this.contentText = contentText;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatbotBlockContentNoBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatbotBlockContentNoBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater never attaches; addView below does it only when asked, and then parent must not
    // be null.
    View root = inflater.inflate(R.layout.ai_chatbot_block_content_no_bg, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatbotBlockContentNoBgBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run blockTitle, contentText, tagLayout; the first one not found stops the block and
      // is the id named in the error.
      id = R.id.blockTitle;
      TextView blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      // The result is cast on assignment, so a view under this id that is not a TagLayout raises
      // ClassCastException.
      TagLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a LinearLayout for this cast
      // to pass.
      return new AiChatbotBlockContentNoBgBinding((LinearLayout) rootView, blockTitle, contentText,
          tagLayout);
    }
    // Example: a root containing blockTitle and tagLayout but no contentText leaves id at
    // R.id.contentText, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
