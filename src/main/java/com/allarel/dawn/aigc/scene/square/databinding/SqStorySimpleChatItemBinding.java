/*
 * Binds the sq_story_simple_chat_item layout. inflate builds the view tree from the resource, and
 * bind looks up the single TextView with id any_view under the FrameLayout root, then wraps both
 * in a holder whose fields are final. Callers inflate once, place getRoot in the hierarchy and use
 * anyView to set the text. No lookups happen after construction.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.square.R;

public final class SqStorySimpleChatItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView anyView;

  private SqStorySimpleChatItemBinding(@NonNull FrameLayout rootView, @NonNull TextView anyView) {
    this.rootView = rootView;
    this.anyView = anyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SqStorySimpleChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SqStorySimpleChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params for the root.
    // Attaching happens separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.sq_story_simple_chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SqStorySimpleChatItemBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.any_view;
      TextView anyView = ViewBindings.findChildViewById(rootView, id);
      if (anyView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even when any_view
      // was found.
      return new SqStorySimpleChatItemBinding((FrameLayout) rootView, anyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
