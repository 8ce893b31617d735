/*
 * Binds the one_activity_role layout, a FrameLayout root with one required LinearLayout
 * lin_content, to typed fields. inflate creates the tree and calls bind, which throws
 * NullPointerException naming lin_content when that child is absent.
 */
package com.allarel.dawn.aigc.scene.role.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.role.R;

public final class OneActivityRoleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The sole child reference, found under the root by R.id.lin_content.
   */
  @NonNull
  public final LinearLayout linContent;

  private OneActivityRoleBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linContent) {
    this.rootView = rootView;
    this.linContent = linContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneActivityRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneActivityRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater give the root layout params from the
    // parent. Attaching is done by addView below only when asked, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.one_activity_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneActivityRoleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.lin_content;
      LinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      // The root given to bind must be a FrameLayout for this cast.
      return new OneActivityRoleBinding((FrameLayout) rootView, linContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
