/*
 * Binds a RelativeLayout with a label image and a right-name text view to typed fields. Callers
 * either inflate the layout through inflate, which then calls bind, or bind an existing view. In
 * both cases the two children must be present, or bind throws NullPointerException with the
 * missing id's resource name.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.my.member.R;

public final class RoleRightViewholderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNewLabel;

  @NonNull
  public final TextView tvRightName;

  private RoleRightViewholderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNewLabel, @NonNull TextView tvRightName) {
    this.rootView = rootView;
    this.imgNewLabel = imgNewLabel;
    this.tvRightName = tvRightName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoleRightViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoleRightViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root. A non-null parent still
    // determines the layout params used.
    View root = inflater.inflate(R.layout.role_right_viewholder, parent, false);
    if (attachToParent) {
      // The parent is needed here, so passing null with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoleRightViewholderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // img_new_label is looked up before tv_right_name. A break keeps id on whichever was not found
    // first, and that id is reported below.
    missingId: {
      id = R.id.img_new_label;
      ImageView imgNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgNewLabel == null) {
        break missingId;
      }

      id = R.id.tv_right_name;
      TextView tvRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new RoleRightViewholderBinding((RelativeLayout) rootView, imgNewLabel, tvRightName);
    }
    // The resource name of the missing id makes the exception identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
