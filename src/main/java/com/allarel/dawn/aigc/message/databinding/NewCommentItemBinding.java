/*
 * Holds typed references to the views of the new_comment_item layout, whose root is a
 * RelativeLayout. inflate creates the view tree and delegates to bind, and bind can also wrap a
 * root the caller already inflated. bind looks up nine children by id in a fixed order and throws
 * a NullPointerException naming the first absent one, so every field of a built object is
 * non-null. The main field is not looked up: it is the root view itself, so main and getRoot()
 * return the same RelativeLayout.
 */
package com.allarel.dawn.aigc.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.message.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class NewCommentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ShapeableImageView imFocus;

  @NonNull
  public final ImageView imLike;

  @NonNull
  public final ShapeableImageView likePic;

  @NonNull
  public final LinearLayout linLike;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvLike;

  private NewCommentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull ShapeableImageView imFocus,
      @NonNull ImageView imLike, @NonNull ShapeableImageView likePic,
      @NonNull LinearLayout linLike, @NonNull RelativeLayout main, @NonNull TextView messageTv,
      @NonNull TextView name, @NonNull TextView timeTv, @NonNull TextView tvLike) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.imFocus = imFocus;
    this.imLike = imLike;
    this.likePic = likePic;
    this.linLike = linLike;
    this.main = main;
    this.messageTv = messageTv;
    this.name = name;
    this.timeTv = timeTv;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attaching is done by hand below. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.new_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCommentItemBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the resource id that was not found.
    int id;
    // Each lookup stores its id before searching, and a null result jumps past the constructor to
    // the error path. For example, if only tv_like is missing, the eight earlier lookups succeed
    // and id is left at R.id.tv_like, which the message then names.
    missingId: {
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.im_focus;
      // findChildViewById is generic, so the result is cast to the variable's type. A view with
      // this id but of another class throws ClassCastException here instead of yielding null.
      ShapeableImageView imFocus = ViewBindings.findChildViewById(rootView, id);
      if (imFocus == null) {
        break missingId;
      }

      id = R.id.im_like;
      ImageView imLike = ViewBindings.findChildViewById(rootView, id);
      if (imLike == null) {
        break missingId;
      }

      id = R.id.like_pic;
      ShapeableImageView likePic = ViewBindings.findChildViewById(rootView, id);
      if (likePic == null) {
        break missingId;
      }

      id = R.id.lin_like;
      LinearLayout linLike = ViewBindings.findChildViewById(rootView, id);
      if (linLike == null) {
        break missingId;
      }

      // No lookup or null check is needed because main is rootView itself. The cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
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

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      // rootView and main are the same object, passed in twice so that both getRoot() and the
      // public main field expose it.
      return new NewCommentItemBinding((RelativeLayout) rootView, constraint, imFocus, imLike,
          likePic, linLike, main, messageTv, name, timeTv, tvLike);
    }
    // The error names the first missing child in "package:type/entry" form, built from the id left
    // by the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
