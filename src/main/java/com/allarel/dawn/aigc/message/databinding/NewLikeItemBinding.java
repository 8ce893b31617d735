/*
 * Wraps the new_like_item layout, whose root is a RelativeLayout, in an object with a typed field
 * per view. inflate creates the view tree and then calls bind, and bind alone can wrap a root that
 * is already inflated. bind looks up six children by id in a fixed order and stops at the first
 * null, throwing a NullPointerException with that id's resource name. The remaining field, main,
 * is the root itself, so it needs no lookup and always equals getRoot().
 */
package com.allarel.dawn.aigc.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.message.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class NewLikeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ShapeableImageView imFocus;

  @NonNull
  public final ShapeableImageView likePic;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView timeTv;

  private NewLikeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull ShapeableImageView imFocus,
      @NonNull ShapeableImageView likePic, @NonNull RelativeLayout main,
      @NonNull TextView messageTv, @NonNull TextView name, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.imFocus = imFocus;
    this.likePic = likePic;
    this.main = main;
    this.messageTv = messageTv;
    this.name = name;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. Attaching happens below, so when
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.new_like_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLikeItemBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the resource id that was not found.
    int id;
    // Every failed lookup breaks out with id still set to the view that was not found. If like_pic
    // and timeTv are both missing, the first two lookups succeed and the error names like_pic.
    missingId: {
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.im_focus;
      // The generic lookup casts to ShapeableImageView, so a view with this id of another class
      // raises ClassCastException rather than the missing-view error.
      ShapeableImageView imFocus = ViewBindings.findChildViewById(rootView, id);
      if (imFocus == null) {
        break missingId;
      }

      id = R.id.like_pic;
      ShapeableImageView likePic = ViewBindings.findChildViewById(rootView, id);
      if (likePic == null) {
        break missingId;
      }

      // main is the root cast to RelativeLayout, not a searched child, so it has no null check.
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

      return new NewLikeItemBinding((RelativeLayout) rootView, constraint, imFocus, likePic, main,
          messageTv, name, timeTv);
    }
    // Turns the first missing id into its "package:type/entry" name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
