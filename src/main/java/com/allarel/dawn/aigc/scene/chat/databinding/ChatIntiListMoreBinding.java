/*
 * Binds a layout whose root is a single TextView, so no child lookups are needed, and moreView and
 * getRoot return the same view. inflate creates that view, and bind only checks and casts it.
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

public final class ChatIntiListMoreBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView moreView;

  private ChatIntiListMoreBinding(@NonNull TextView rootView, @NonNull TextView moreView) {
    this.rootView = rootView;
    this.moreView = moreView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatIntiListMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatIntiListMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for LayoutParams, and adding it is left to the flag
    // check below.
    View root = inflater.inflate(R.layout.chat_inti_list_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatIntiListMoreBinding bind(@NonNull View rootView) {
    // This check throws a NullPointerException with the message rootView before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for a root that is not a TextView. The same reference then fills
    // both constructor arguments.
    TextView moreView = (TextView) rootView;

    return new ChatIntiListMoreBinding((TextView) rootView, moreView);
  }
}
