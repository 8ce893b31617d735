/*
 * Holds typed references to the layout_role_profile_badge resource: a FrameLayout root with a
 * RoleBadgeLevelView and a TextView inside. Callers get an instance from either inflate overload
 * or from bind on an existing view. Every path runs the same ID lookups, checking ivRoleBadge
 * before teBadge.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.R;
import com.allarel.dawn.aigc.base.widget.RoleBadgeLevelView;

public final class LayoutRoleProfileBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoleBadgeLevelView ivRoleBadge;

  @NonNull
  public final TextView teBadge;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private LayoutRoleProfileBadgeBinding(@NonNull FrameLayout rootView,
      @NonNull RoleBadgeLevelView ivRoleBadge, @NonNull TextView teBadge) {
    this.rootView = rootView;
    this.ivRoleBadge = ivRoleBadge;
    this.teBadge = teBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoleProfileBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a null parent and attachToParent false, the view is built without parent layout params
   * and stays detached until the caller adds getRoot().
   */
  @NonNull
  public static LayoutRoleProfileBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_role_profile_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoleProfileBadgeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivRoleBadge;
      RoleBadgeLevelView ivRoleBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivRoleBadge == null) {
        break missingId;
      }

      // Order matters for error reporting: if both views are missing, the exception names
      // ivRoleBadge because it is checked first.
      id = R.id.teBadge;
      TextView teBadge = ViewBindings.findChildViewById(rootView, id);
      if (teBadge == null) {
        break missingId;
      }

      return new LayoutRoleProfileBadgeBinding((FrameLayout) rootView, ivRoleBadge, teBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
