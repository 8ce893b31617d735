/*
 * Inflates or wraps the user_edit_area layout and keeps direct references to its FrameLayout root,
 * the add_friend_container RelativeLayout and two TextViews. Both inflate overloads lead to bind,
 * which looks up the three children by id in a fixed order. It builds the binding only if all
 * three are found; otherwise it throws, naming the first missing id.
 */
package com.allarel.dawn.aigc.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.my.R;

public final class UserEditAreaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout addFriendContainer;

  @NonNull
  public final TextView tvAddFriend;

  @NonNull
  public final TextView tvFriendEdit;

  private UserEditAreaBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout addFriendContainer, @NonNull TextView tvAddFriend,
      @NonNull TextView tvFriendEdit) {
    this.rootView = rootView;
    this.addFriendContainer = addFriendContainer;
    this.tvAddFriend = tvAddFriend;
    this.tvFriendEdit = tvFriendEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserEditAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserEditAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_edit_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserEditAreaBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out of this block leaves id pointing at the
    // view that was not found.
    missingId: {
      id = R.id.add_friend_container;
      RelativeLayout addFriendContainer = ViewBindings.findChildViewById(rootView, id);
      if (addFriendContainer == null) {
        break missingId;
      }

      id = R.id.tv_add_friend;
      TextView tvAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriend == null) {
        break missingId;
      }

      id = R.id.tv_friend_edit;
      TextView tvFriendEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendEdit == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new UserEditAreaBinding((FrameLayout) rootView, addFriendContainer, tvAddFriend,
          tvFriendEdit);
    }
    // Turns the numeric id into its resource name, in the form package:id/name, so the exception
    // message names the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
