/*
 * Wraps the tail layout, whose FrameLayout root is the only view it exposes. Both inflate
 * overloads end in bind, which rejects a null view and casts it to FrameLayout.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allarel.dawn.aigc.scene.chat.R;

public final class GaiTtsListTailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private GaiTtsListTailBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaiTtsListTailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaiTtsListTailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params while
    // inflate still returns the new root. Attaching is done by hand below, so attachToParent may
    // only be true when parent is non-null.
    View root = inflater.inflate(R.layout.gai_tts_list_tail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaiTtsListTailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new GaiTtsListTailBinding((FrameLayout) rootView);
  }
}
