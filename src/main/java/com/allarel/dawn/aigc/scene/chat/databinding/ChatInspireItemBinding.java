/*
 * Gives typed access to the chat_inspire_item layout, whose root is itself a TextView. The binding
 * therefore holds that single view twice, as the root and as txtView. No children are searched
 * for, so binding can fail only on a null root or on a root that is not a TextView.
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

public final class ChatInspireItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtView;

  private ChatInspireItemBinding(@NonNull TextView rootView, @NonNull TextView txtView) {
    this.rootView = rootView;
    this.txtView = txtView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInspireItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInspireItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_inspire_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInspireItemBinding bind(@NonNull View rootView) {
    // There are no child lookups that would fail first, so this check is what turns a null root
    // into an exception with a named message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the very same object as the root, not a child; the cast throws ClassCastException
    // for any view that is not a TextView.
    TextView txtView = (TextView) rootView;

    return new ChatInspireItemBinding((TextView) rootView, txtView);
  }
}
