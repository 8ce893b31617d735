/*
 * Binds the new_follow_item layout, a RelativeLayout root, to typed final fields: five children
 * found by id, plus main, which is the root itself. inflate builds the view tree and passes its
 * root to bind. bind can also be called directly on an existing root. bind checks each child in
 * turn and throws a NullPointerException naming the first absent id, so a returned binding has no
 * null fields.
 */
package com.allarel.dawn.aigc.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.message.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class NewFollowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView imFocus;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvFollow;

  private NewFollowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView imFocus, @NonNull RelativeLayout main,
      @NonNull TextView messageTv, @NonNull TextView name, @NonNull TextView timeTv,
      @NonNull TextView tvFollow) {
    this.rootView = rootView;
    this.imFocus = imFocus;
    this.main = main;
    this.messageTv = messageTv;
    this.name = name;
    this.timeTv = timeTv;
    this.tvFollow = tvFollow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFollowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent. A
    // true attachToParent then needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.new_follow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFollowItemBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the resource id that was not found.
    int id;
    // The checks run in field order, so id ends at the first view not found. With name and
    // tv_follow both missing, for instance, the message reports name.
    missingId: {
      id = R.id.im_focus;
      ShapeableImageView imFocus = ViewBindings.findChildViewById(rootView, id);
      if (imFocus == null) {
        break missingId;
      }

      // main is taken from the root rather than searched for, so it cannot trigger the
      // missing-view path. A root of another type fails here with ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.messageTv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      return new NewFollowItemBinding((RelativeLayout) rootView, imFocus, main, messageTv, name,
          timeTv, tvFollow);
    }
    // Converts the leftover id to its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
