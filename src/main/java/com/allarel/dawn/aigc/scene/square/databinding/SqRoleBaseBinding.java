/*
 * Binds the sq_role_base layout to fields for the create_avatar, create_name_view, fans_view,
 * name_view and tag_view children. inflate adds the layout's content straight into a caller-given
 * parent and then binds that parent, so getRoot returns the parent rather than a view created by
 * inflation. bind checks the five children in order and throws naming the first one missing.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.square.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class SqRoleBaseBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever view bind was given; after inflate it is the parent
   * container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeableImageView createAvatar;

  @NonNull
  public final TextView createNameView;

  @NonNull
  public final TextView fansView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView tagView;

  private SqRoleBaseBinding(@NonNull View rootView, @NonNull ShapeableImageView createAvatar,
      @NonNull TextView createNameView, @NonNull TextView fansView, @NonNull TextView nameView,
      @NonNull TextView tagView) {
    this.rootView = rootView;
    this.createAvatar = createAvatar;
    this.createNameView = createNameView;
    this.fansView = fansView;
    this.nameView = nameView;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload, and it requires a parent because the inflated views go directly
   * into it.
   */
  @NonNull
  public static SqRoleBaseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced at run time; failing here names the
    // argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent.
    inflater.inflate(R.layout.sq_role_base, parent);
    // Binding parent means the lookups search all of parent's descendants, including any views it
    // held before this inflation.
    return bind(parent);
  }

  @NonNull
  public static SqRoleBaseBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // A null lookup breaks out with id on the missing view. For example, a tree lacking fans_view
    // throws after the avatar and the creator name were already found.
    missingId: {
      id = R.id.create_avatar;
      ShapeableImageView createAvatar = ViewBindings.findChildViewById(rootView, id);
      if (createAvatar == null) {
        break missingId;
      }

      id = R.id.create_name_view;
      TextView createNameView = ViewBindings.findChildViewById(rootView, id);
      if (createNameView == null) {
        break missingId;
      }

      id = R.id.fans_view;
      TextView fansView = ViewBindings.findChildViewById(rootView, id);
      if (fansView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      return new SqRoleBaseBinding(rootView, createAvatar, createNameView, fansView, nameView,
          tagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
