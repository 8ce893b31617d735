/*
 * Binds the sq_role_action layout to typed fields: a chat text view and a follow image view under
 * a ConstraintLayout root. inflate creates the tree and passes its root to bind. bind finds
 * chat_view and then follow_view, and throws naming whichever is missing first.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.square.R;

public final class SqRoleActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatView;

  @NonNull
  public final ImageView followView;

  /**
   * Reached only from bind once both children are found, so neither field can hold null.
   */
  private SqRoleActionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chatView,
      @NonNull ImageView followView) {
    this.rootView = rootView;
    this.chatView = chatView;
    this.followView = followView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SqRoleActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SqRoleActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent with attachToRoot false lets the container supply layout params; the root is added,
    // if at all, only by the addView below.
    View root = inflater.inflate(R.layout.sq_role_action, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SqRoleActionBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // A null lookup breaks out of this block with id left on the missing view. If chat_view is
    // present but follow_view is not, the message names follow_view.
    missingId: {
      id = R.id.chat_view;
      TextView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.follow_view;
      ImageView followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      return new SqRoleActionBinding((ConstraintLayout) rootView, chatView, followView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
