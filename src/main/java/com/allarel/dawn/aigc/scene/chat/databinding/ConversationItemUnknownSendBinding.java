/*
 * Wraps the conversation_item_unknown_send layout, whose root is itself a TextView, in a
 * ViewBinding. Callers can inflate the layout through either inflate overload, both of which end
 * in bind, or hand an already inflated view directly to bind. bind rejects null and casts the
 * root, so contentTextView and getRoot return the same view.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allarel.dawn.aigc.scene.chat.R;

public final class ConversationItemUnknownSendBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView contentTextView;

  private ConversationItemUnknownSendBinding(@NonNull TextView rootView,
      @NonNull TextView contentTextView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemUnknownSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemUnknownSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.conversation_item_unknown_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemUnknownSendBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView contentTextView = (TextView) rootView;

    return new ConversationItemUnknownSendBinding((TextView) rootView, contentTextView);
  }
}
