/*
 * Binds the unsupported-tag layout, whose only bound view is its ConstraintLayout root, reachable
 * through getRoot() and through the root field. bind looks up no children, so it fails only on a
 * null root or on a root of another type.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allarel.dawn.aigc.aichat.R;

public final class AiChatbotLayoutTagViewUnsupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  private AiChatbotLayoutTagViewUnsupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatbotLayoutTagViewUnsupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatbotLayoutTagViewUnsupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so the returned view is the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.ai_chatbot_layout_tag_view_unsupport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatbotLayoutTagViewUnsupportBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // One object backs both root and rootView, and a root of any other type throws
    // ClassCastException here.
    ConstraintLayout root = (ConstraintLayout) rootView;

    return new AiChatbotLayoutTagViewUnsupportBinding((ConstraintLayout) rootView, root);
  }
}
