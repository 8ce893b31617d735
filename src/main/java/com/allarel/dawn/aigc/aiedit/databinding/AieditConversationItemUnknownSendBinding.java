/*
 * Binds the aiedit_conversation_item_unknown_send layout, whose root is a single TextView exposed
 * again as thinkcontentTextView. It works the same way as the receive-side binding, but inflates
 * its own layout resource.
 */
package com.allarel.dawn.aigc.aiedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allarel.dawn.aigc.aiedit.R;

public final class AieditConversationItemUnknownSendBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView thinkcontentTextView;

  private AieditConversationItemUnknownSendBinding(@NonNull TextView rootView,
      @NonNull TextView thinkcontentTextView) {
    this.rootView = rootView;
    this.thinkcontentTextView = thinkcontentTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AieditConversationItemUnknownSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AieditConversationItemUnknownSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiedit_conversation_item_unknown_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AieditConversationItemUnknownSendBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message "rootView"; the annotation alone would not stop it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and the root refer to one TextView; a root of any other type throws
    // ClassCastException here.
    TextView thinkcontentTextView = (TextView) rootView;

    return new AieditConversationItemUnknownSendBinding((TextView) rootView, thinkcontentTextView);
  }
}
