/*
 * Binds the chat_container_receive_story layout, whose only required child is contentViewStub, to
 * one final field alongside the root. Both inflate overloads build the tree and hand its root to
 * bind. The one-argument form passes a null parent, so the root gets no parent layout params. bind
 * returns a binding only when the stub is found and otherwise throws NullPointerException with
 * that id's resource name.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;

public final class ChatContainerReceiveStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewStub contentViewStub;

  private ChatContainerReceiveStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub contentViewStub) {
    this.rootView = rootView;
    this.contentViewStub = contentViewStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatContainerReceiveStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatContainerReceiveStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; inflating with attach
    // set would return parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.chat_container_receive_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatContainerReceiveStoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.contentViewStub;
      ViewStub contentViewStub = ViewBindings.findChildViewById(rootView, id);
      if (contentViewStub == null) {
        break missingId;
      }

      return new ChatContainerReceiveStoryBinding((ConstraintLayout) rootView, contentViewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
