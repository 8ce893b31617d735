/*
 * Binds ai_chatbot_block_content, a LinearLayout holding a title, a body text and a TagLayout.
 * inflate produces the tree and passes it to bind. bind resolves the three ids in turn and
 * constructs the binding only once all are found. The same three ids and the same check order
 * appear in the NoBg and RoleCreate bindings; only the inflated layout differs.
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

public final class AiChatbotBlockContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blockTitle;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TagLayout tagLayout;

  private AiChatbotBlockContentBinding(@NonNull LinearLayout rootView,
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
  public static AiChatbotBlockContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatbotBlockContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // parent, when given, shapes layout params only; attaching happens separately below, so
    // attachToRoot true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.ai_chatbot_block_content, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatbotBlockContentBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // blockTitle is checked first, then contentText, then tagLayout; a root missing several of
      // them reports the earliest.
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
      // Assigning to TagLayout casts the found view, so a different view class under this id
      // throws ClassCastException rather than the missing-view exception.
      TagLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass, so a wrong root type is
      // detected last.
      return new AiChatbotBlockContentBinding((LinearLayout) rootView, blockTitle, contentText,
          tagLayout);
    }
    // Example: if tagLayout is the one absent, id is R.id.tagLayout and the message ends with its
    // resource name, such as id/tagLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
