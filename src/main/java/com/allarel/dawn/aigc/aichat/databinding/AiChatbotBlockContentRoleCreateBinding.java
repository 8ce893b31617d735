/*
 * Binds the ai_chatbot_block_content_role_create layout, whose LinearLayout root holds a title, a
 * body text and a TagLayout. inflate creates the tree from that layout and routes it into bind.
 * bind resolves the three ids in a fixed order and returns a binding only when all are present.
 * Its fields and checks match the other two block content bindings, so only the inflated layout
 * separates them.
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

public final class AiChatbotBlockContentRoleCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blockTitle;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TagLayout tagLayout;

  private AiChatbotBlockContentRoleCreateBinding(@NonNull LinearLayout rootView,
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
  public static AiChatbotBlockContentRoleCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatbotBlockContentRoleCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attachment is never delegated to the inflater; parent only shapes layout params here, and
    // attaching by hand below requires a non-null parent whenever attachToRoot is true.
    View root = inflater.inflate(R.layout.ai_chatbot_block_content_role_create, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatbotBlockContentRoleCreateBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // Order is blockTitle, contentText, tagLayout; if two are missing, the one checked first is
      // reported.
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
      // The found view is cast to TagLayout on assignment, so a view of another class under this
      // id raises ClassCastException instead of the missing-view message.
      TagLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only after every child was found.
      return new AiChatbotBlockContentRoleCreateBinding((LinearLayout) rootView, blockTitle,
          contentText, tagLayout);
    }
    // Example: if only blockTitle is absent, the block is left at the first check with id equal to
    // R.id.blockTitle, and the message ends with id/blockTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
