/*
 * Wraps the chat_fragment_recorder layout, holding its add_tone button and state_view label next
 * to the ConstraintLayout root. The inflate overloads and bind follow the same sequence as the
 * other bindings. The tree is inflated detached and attached on request. bind resolves add_tone
 * before state_view and throws NullPointerException naming the first one absent.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;

public final class ChatFragmentRecorderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addTone;

  @NonNull
  public final TextView stateView;

  private ChatFragmentRecorderBinding(@NonNull ConstraintLayout rootView, @NonNull Button addTone,
      @NonNull TextView stateView) {
    this.rootView = rootView;
    this.addTone = addTone;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root keeps only its default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attach is false; the parent argument only provides
    // layout params for that root.
    View root = inflater.inflate(R.layout.chat_fragment_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentRecorderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.add_tone;
      Button addTone = ViewBindings.findChildViewById(rootView, id);
      if (addTone == null) {
        break missingId;
      }

      id = R.id.state_view;
      TextView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // Both views were found, so the binding is built; a root that is not a ConstraintLayout
      // fails this cast.
      return new ChatFragmentRecorderBinding((ConstraintLayout) rootView, addTone, stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
