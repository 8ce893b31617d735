/*
 * Binds the sq_role_detail_action layout to a chat text view and a follow image view under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves chat_view first and follow_view second, then builds the binding or throws naming the
 * first absent id.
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

public final class SqRoleDetailActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatView;

  @NonNull
  public final ImageView followView;

  /**
   * Private; bind calls it only after both lookups succeed, so both fields are non-null.
   */
  private SqRoleDetailActionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chatView,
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
  public static SqRoleDetailActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SqRoleDetailActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView below; a parent passed here only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.sq_role_detail_action, parent, false);
    // A null parent with attachToParent true fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SqRoleDetailActionBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Breaking out leaves id on the view that was not found, so the message below names it.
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

      // Casting requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new SqRoleDetailActionBinding((ConstraintLayout) rootView, chatView, followView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
