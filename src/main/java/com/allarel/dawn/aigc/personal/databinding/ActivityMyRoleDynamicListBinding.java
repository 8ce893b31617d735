/*
 * Binds the activity_my_role_dynamic_list layout, rooted in a LinearLayout, to a FrameLayout, an
 * ImageView and a TextView. inflate creates the view tree and passes it to bind. bind checks the
 * three children in a set order and either returns a binding holding all of them or throws
 * NullPointerException naming the first absent id. The fields are final, so a binding keeps
 * referring to the same views.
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

public final class ActivityMyRoleDynamicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding adds no children to this FrameLayout.
   */
  @NonNull
  public final FrameLayout flRoleDynamic;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView teCreateRoleDynamic;

  private ActivityMyRoleDynamicListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flRoleDynamic, @NonNull ImageView ivBack,
      @NonNull TextView teCreateRoleDynamic) {
    this.rootView = rootView;
    this.flRoleDynamic = flRoleDynamic;
    this.ivBack = ivBack;
    this.teCreateRoleDynamic = teCreateRoleDynamic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRoleDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRoleDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false whatever the flag says, so the returned view is this layout's
    // root, which bind needs for its LinearLayout cast. Asked to attach, inflate would return
    // parent instead.
    View root = inflater.inflate(R.layout.activity_my_role_dynamic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRoleDynamicListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.flRoleDynamic;
      FrameLayout flRoleDynamic = ViewBindings.findChildViewById(rootView, id);
      if (flRoleDynamic == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.teCreateRoleDynamic;
      TextView teCreateRoleDynamic = ViewBindings.findChildViewById(rootView, id);
      if (teCreateRoleDynamic == null) {
        break missingId;
      }

      return new ActivityMyRoleDynamicListBinding((LinearLayout) rootView, flRoleDynamic, ivBack,
          teCreateRoleDynamic);
    }
    // Reached only through a break, so id still holds the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
