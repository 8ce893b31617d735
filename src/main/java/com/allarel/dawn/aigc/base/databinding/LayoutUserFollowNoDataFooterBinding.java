/*
 * Binds the layout_user_follow_no_data_footer resource: a FrameLayout root plus one required
 * ImageView, ivDecoration. Inflation returns through bind, so a missing view shows up as an
 * exception rather than as a null field.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.R;

public final class LayoutUserFollowNoDataFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set once in the constructor; never null on an instance that bind returned.
   */
  @NonNull
  public final ImageView ivDecoration;

  private LayoutUserFollowNoDataFooterBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDecoration) {
    this.rootView = rootView;
    this.ivDecoration = ivDecoration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): the result is detached and has no parent layout
   * params.
   */
  @NonNull
  public static LayoutUserFollowNoDataFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserFollowNoDataFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_user_follow_no_data_footer, parent, false);
    // Adding after inflation, rather than passing attachToRoot true, keeps the returned root equal
    // to the inflated view and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserFollowNoDataFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivDecoration;
      ImageView ivDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivDecoration == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new LayoutUserFollowNoDataFooterBinding((FrameLayout) rootView, ivDecoration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
