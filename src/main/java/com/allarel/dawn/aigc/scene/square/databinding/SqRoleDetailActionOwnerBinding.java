/*
 * Binds the sq_role_detail_action_owner layout to three MaterialButton fields: chat_view,
 * create_daily_view and create_story_view, under a ConstraintLayout root. Either inflate overload
 * inflates the layout and hands its root to bind. bind looks the buttons up in that order and
 * returns a binding only when all three are found; otherwise it throws naming the first missing
 * id.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.square.R;
import com.google.android.material.button.MaterialButton;

public final class SqRoleDetailActionOwnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton chatView;

  @NonNull
  public final MaterialButton createDailyView;

  @NonNull
  public final MaterialButton createStoryView;

  /**
   * Private so every instance comes from bind with all three buttons already resolved.
   */
  private SqRoleDetailActionOwnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton chatView, @NonNull MaterialButton createDailyView,
      @NonNull MaterialButton createStoryView) {
    this.rootView = rootView;
    this.chatView = chatView;
    this.createDailyView = createDailyView;
    this.createStoryView = createStoryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SqRoleDetailActionOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SqRoleDetailActionOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only provides layout params and bind always gets the layout
    // root.
    View root = inflater.inflate(R.layout.sq_role_detail_action_owner, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SqRoleDetailActionOwnerBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Each null lookup breaks out of this block with id on that button. If create_daily_view is
    // absent, chat_view was already found, create_story_view is never checked and the message
    // names create_daily_view.
    missingId: {
      id = R.id.chat_view;
      MaterialButton chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.create_daily_view;
      MaterialButton createDailyView = ViewBindings.findChildViewById(rootView, id);
      if (createDailyView == null) {
        break missingId;
      }

      id = R.id.create_story_view;
      MaterialButton createStoryView = ViewBindings.findChildViewById(rootView, id);
      if (createStoryView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new SqRoleDetailActionOwnerBinding((ConstraintLayout) rootView, chatView,
          createDailyView, createStoryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
