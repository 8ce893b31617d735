/*
 * Binds the aiedit_conversation_item_unknown_receive layout, whose root is a single TextView that
 * is also exposed as thinkcontentTextView. With no child lookups, bind fails only on a null root
 * or a root that is not a TextView.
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

public final class AieditConversationItemUnknownReceiveBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView thinkcontentTextView;

  private AieditConversationItemUnknownReceiveBinding(@NonNull TextView rootView,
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
  public static AieditConversationItemUnknownReceiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AieditConversationItemUnknownReceiveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiedit_conversation_item_unknown_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AieditConversationItemUnknownReceiveBinding bind(@NonNull View rootView) {
    // This check gives a null root a NullPointerException with the message "rootView", since the
    // NonNull annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // thinkcontentTextView is the root itself, so writing to either field changes the same view; a
    // non-TextView root throws ClassCastException here.
    TextView thinkcontentTextView = (TextView) rootView;

    return new AieditConversationItemUnknownReceiveBinding((TextView) rootView,
        thinkcontentTextView);
  }
}
