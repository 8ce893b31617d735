/*
 * Binds the sent-text conversation item. inflate creates the layout without attaching it, adds it
 * to the parent only on request, and hands the root to bind. bind requires a single TextView child
 * with id contentTextView and pairs it with the FrameLayout root. If that child is absent, bind
 * throws a NullPointerException carrying its resource name.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;

public final class ConversationItemTextSendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView contentTextView;

  private ConversationItemTextSendBinding(@NonNull FrameLayout rootView,
      @NonNull TextView contentTextView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemTextSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemTextSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so addView below is the only place the root joins the
    // parent.
    View root = inflater.inflate(R.layout.conversation_item_text_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemTextSendBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout.
      return new ConversationItemTextSendBinding((FrameLayout) rootView, contentTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
