/*
 * Wraps the chat_container_receive_free layout and keeps direct references to its checkbox,
 * content area and content stub, so callers skip repeated id lookups. Either inflate overload
 * creates the view tree and passes its root to bind. bind resolves each required child in turn and
 * builds the instance only when all three are found. A missing child ends in a
 * NullPointerException naming that id. Fields are final and set once in the private constructor,
 * so a binding always describes one fixed tree.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;

public final class ChatContainerReceiveFreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final View contentArea;

  @NonNull
  public final ViewStub contentViewStub;

  private ChatContainerReceiveFreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull View contentArea,
      @NonNull ViewStub contentViewStub) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.contentArea = contentArea;
    this.contentViewStub = contentViewStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatContainerReceiveFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatContainerReceiveFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here even when a parent is given. The parent only supplies
    // layout params, and attaching is done below, so bind receives the new root rather than the
    // parent that inflate would return on attach.
    View root = inflater.inflate(R.layout.chat_container_receive_free, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatContainerReceiveFreeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.content_area;
      View contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.contentViewStub;
      ViewStub contentViewStub = ViewBindings.findChildViewById(rootView, id);
      if (contentViewStub == null) {
        break missingId;
      }

      return new ChatContainerReceiveFreeBinding((ConstraintLayout) rootView, checkbox, contentArea,
          contentViewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
