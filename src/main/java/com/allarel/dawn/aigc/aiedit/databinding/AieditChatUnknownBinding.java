/*
 * Binds the aiedit_chat_unknown layout, whose root is itself a TextView, so the binding finds no
 * children and exposes the root a second time as contentTextView. It can only fail on a null root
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

public final class AieditChatUnknownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView contentTextView;

  private AieditChatUnknownBinding(@NonNull TextView rootView, @NonNull TextView contentTextView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AieditChatUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AieditChatUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiedit_chat_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AieditChatUnknownBinding bind(@NonNull View rootView) {
    // The explicit check throws with the message "rootView" even though the parameter is annotated
    // NonNull, because annotations alone do not stop a null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentTextView and the root are the same object, so text set through either field shows in
    // the single view; a non-TextView root throws ClassCastException here.
    TextView contentTextView = (TextView) rootView;

    return new AieditChatUnknownBinding((TextView) rootView, contentTextView);
  }
}
