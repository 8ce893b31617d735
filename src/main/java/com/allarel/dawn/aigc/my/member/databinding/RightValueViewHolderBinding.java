/*
 * Binds a RelativeLayout holding an ImageView and a TextView that show a right's icon and value.
 * The ImageView field is named tvRightIcon. inflate inflates the layout resource and passes the
 * root to bind. bind fills both fields or throws NullPointerException naming the first absent id.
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

public final class RightValueViewHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tvRightIcon;

  @NonNull
  public final TextView tvRightValue;

  private RightValueViewHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tvRightIcon, @NonNull TextView tvRightValue) {
    this.rootView = rootView;
    this.tvRightIcon = tvRightIcon;
    this.tvRightValue = tvRightValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightValueViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightValueViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not the parent, is returned and bound. The parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.right_value_view_holder, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightValueViewHolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The icon is checked before the value. If neither is present, the message names
    // tv_right_icon, because id is not updated after the first break.
    missingId: {
      id = R.id.tv_right_icon;
      // The view with this id is expected to be an ImageView despite the field name. Another class
      // would raise ClassCastException on this assignment.
      ImageView tvRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_right_value;
      TextView tvRightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRightValue == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root view is not a RelativeLayout.
      return new RightValueViewHolderBinding((RelativeLayout) rootView, tvRightIcon, tvRightValue);
    }
    // Only reached after a break, with id naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
