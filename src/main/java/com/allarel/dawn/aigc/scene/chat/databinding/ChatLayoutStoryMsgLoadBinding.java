/*
 * Binds a layout whose children are inflated straight into a caller-supplied parent, so the
 * binding's root is that parent, not a new view. inflate adds the layout's views to the parent,
 * then binds against the parent by finding the loading dot view and the speed text view by id.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;
import com.allarel.dawn.aigc.scene.chat.widget.LoadingDotView;
import com.allarel.dawn.aigc.scene.chat.widget.PlusTextView;

public final class ChatLayoutStoryMsgLoadBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LoadingDotView dotView;

  @NonNull
  public final PlusTextView speedView;

  private ChatLayoutStoryMsgLoadBinding(@NonNull View rootView, @NonNull LoadingDotView dotView,
      @NonNull PlusTextView speedView) {
    this.rootView = rootView;
    this.dotView = dotView;
    this.speedView = speedView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutStoryMsgLoadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs at runtime despite @NonNull, since the layout's views are attached to parent
    // and later found there.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.chat_layout_story_msg_load, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatLayoutStoryMsgLoadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dot_view;
      LoadingDotView dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.speed_view;
      PlusTextView speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so no cast is made and any view containing both children
      // binds.
      return new ChatLayoutStoryMsgLoadBinding(rootView, dotView, speedView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
