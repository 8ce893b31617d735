/*
 * Holds typed references to the views of the hot_role_view_holder layout so callers reach them
 * through fields instead of repeated lookups. Either inflate overload builds the view tree and
 * passes it to bind. bind finds each required child by ID and builds the object only when all of
 * them are present; otherwise it throws, naming the first missing ID. getRoot exposes the
 * top-level view as a RelativeLayout.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.square.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Only bind creates instances, because the constructor is private, and each field is assigned once
 * there.
 */
public final class HotRoleViewHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final ShapeableImageView imgAuthor;

  @NonNull
  public final View lineMask;

  @NonNull
  public final TextView roleName;

  @NonNull
  public final LinearLayout tagView;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvNpcIntroduction;

  private HotRoleViewHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView img, @NonNull ShapeableImageView imgAuthor,
      @NonNull View lineMask, @NonNull TextView roleName, @NonNull LinearLayout tagView,
      @NonNull TextView tvAuthor, @NonNull TextView tvCollection, @NonNull TextView tvFollow,
      @NonNull TextView tvNpcIntroduction) {
    this.rootView = rootView;
    this.img = img;
    this.imgAuthor = imgAuthor;
    this.lineMask = lineMask;
    this.roleName = roleName;
    this.tagView = tagView;
    this.tvAuthor = tvAuthor;
    this.tvCollection = tvCollection;
    this.tvFollow = tvFollow;
    this.tvNpcIntroduction = tvNpcIntroduction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotRoleViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotRoleViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for that
    // parent without adding the view. The view is added by hand below, so attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.hot_role_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotRoleViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the ID that returned null.
    // Lookups run in field order: if tv_collection is missing, img through tv_author are found,
    // the break happens there, and tv_follow is never looked up.
    missingId: {
      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_author;
      ShapeableImageView imgAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthor == null) {
        break missingId;
      }

      id = R.id.line_mask;
      View lineMask = ViewBindings.findChildViewById(rootView, id);
      if (lineMask == null) {
        break missingId;
      }

      id = R.id.role_name;
      TextView roleName = ViewBindings.findChildViewById(rootView, id);
      if (roleName == null) {
        break missingId;
      }

      id = R.id.tag_view;
      LinearLayout tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_npc_introduction;
      TextView tvNpcIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvNpcIntroduction == null) {
        break missingId;
      }

      // The cast runs only after every child is found; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new HotRoleViewHolderBinding((RelativeLayout) rootView, img, imgAuthor, lineMask,
          roleName, tagView, tvAuthor, tvCollection, tvFollow, tvNpcIntroduction);
    }
    // Reached only by a break. getResourceName turns the numeric ID into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
