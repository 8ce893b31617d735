/*
 * Binds the activity_my_role_list layout, rooted in a LinearLayout, to a FrameLayout, an ImageView
 * and a TextView. inflate builds the tree and passes it to bind. bind resolves the three children
 * in order and fails with a NullPointerException naming the first missing id, so a returned
 * binding never holds a null view.
 */
package com.allarel.dawn.aigc.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.personal.R;

public final class ActivityMyRoleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRole;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView teCreateRole;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityMyRoleListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRole,
      @NonNull ImageView ivBack, @NonNull TextView teCreateRole) {
    this.rootView = rootView;
    this.flRole = flRole;
    this.ivBack = ivBack;
    this.teCreateRole = teCreateRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRoleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When it
   * is false, parent may be null and the root is returned unattached.
   */
  @NonNull
  public static ActivityMyRoleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_role_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRoleListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Example: if teCreateRole is the only missing view, flRole and ivBack are found, id becomes
    // R.id.teCreateRole, and the message ends with that id's resource name.
    missingId: {
      id = R.id.flRole;
      FrameLayout flRole = ViewBindings.findChildViewById(rootView, id);
      if (flRole == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.teCreateRole;
      TextView teCreateRole = ViewBindings.findChildViewById(rootView, id);
      if (teCreateRole == null) {
        break missingId;
      }

      return new ActivityMyRoleListBinding((LinearLayout) rootView, flRole, ivBack, teCreateRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
