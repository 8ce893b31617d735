/*
 * Binds the create_story_content layout to typed view references, including several widgets from
 * the app's own modules and the Material library. Either inflate overload inflates the layout and
 * passes the root to bind. bind resolves eighteen required children by id, in a fixed order, and
 * gives them with the root to the private constructor, so a binding exists only when all of them
 * were found. The first missing child stops the process and is named in a NullPointerException.
 * The binding holds only final references and adds no behaviour of its own.
 */
package com.allarel.dawn.aigc.scene.adventure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.InputExpandEditView;
import com.allarel.dawn.aigc.base.widget.InputNumEdit;
import com.allarel.dawn.aigc.picselect.lib.widget.RoundCornerConstraintLayout;
import com.allarel.dawn.aigc.scene.adventure.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot without knowing this
 * layout's type.
 */
public final class CreateStoryContentBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be a LinearLayout or a
   * subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addPic;

  /**
   * ShapeableImageView is the Material component class; the XML element with this id must be of
   * that type for the assignment in bind to succeed.
   */
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ConstraintLayout imageviewConstraintLayout;

  @NonNull
  public final ImageView img;

  /**
   * Typed as the app's InputNumEdit. The generic lookup in bind assigns whatever view has this id,
   * so if the XML element is a different class, the implicit cast at that assignment throws
   * ClassCastException instead of returning null.
   */
  @NonNull
  public final InputNumEdit inputDescripe;

  /**
   * Unlike the three InputNumEdit fields, this one is an InputExpandEditView, so code that treats
   * all text inputs alike cannot use a single type for it.
   */
  @NonNull
  public final InputExpandEditView inputOpen;

  @NonNull
  public final InputNumEdit inputStoryBackground;

  @NonNull
  public final InputNumEdit inputTitle;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout linStoryBackground;

  @NonNull
  public final FrameLayout picContainer;

  /**
   * Comes from the picselect library package rather than this module, so changing that widget's
   * class can break this lookup.
   */
  @NonNull
  public final RoundCornerConstraintLayout picSelected;

  @NonNull
  public final TextView picTitle;

  @NonNull
  public final ImageView psIvDelete;

  @NonNull
  public final ConstraintLayout roleLayout;

  @NonNull
  public final TextView roleName;

  @NonNull
  public final TextView roleRight;

  @NonNull
  public final TextView selectRoleTxt;

  private CreateStoryContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView addPic,
      @NonNull ShapeableImageView avatar, @NonNull ConstraintLayout imageviewConstraintLayout,
      @NonNull ImageView img, @NonNull InputNumEdit inputDescripe,
      @NonNull InputExpandEditView inputOpen, @NonNull InputNumEdit inputStoryBackground,
      @NonNull InputNumEdit inputTitle, @NonNull ImageView ivBg,
      @NonNull LinearLayout linStoryBackground, @NonNull FrameLayout picContainer,
      @NonNull RoundCornerConstraintLayout picSelected, @NonNull TextView picTitle,
      @NonNull ImageView psIvDelete, @NonNull ConstraintLayout roleLayout,
      @NonNull TextView roleName, @NonNull TextView roleRight, @NonNull TextView selectRoleTxt) {
    this.rootView = rootView;
    this.addPic = addPic;
    this.avatar = avatar;
    this.imageviewConstraintLayout = imageviewConstraintLayout;
    this.img = img;
    this.inputDescripe = inputDescripe;
    this.inputOpen = inputOpen;
    this.inputStoryBackground = inputStoryBackground;
    this.inputTitle = inputTitle;
    this.ivBg = ivBg;
    this.linStoryBackground = linStoryBackground;
    this.picContainer = picContainer;
    this.picSelected = picSelected;
    this.picTitle = picTitle;
    this.psIvDelete = psIvDelete;
    this.roleLayout = roleLayout;
    this.roleName = roleName;
    this.roleRight = roleRight;
    this.selectRoleTxt = selectRoleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view passed to bind, typed as LinearLayout to match the cast made there.
    return rootView;
  }

  @NonNull
  public static CreateStoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params are not resolved
    // against any container and the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateStoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent supplies layout params for the root
    // while inflate still returns the layout root rather than the parent; attaching is then done
    // by hand below.
    View root = inflater.inflate(R.layout.create_story_content, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, even though the parameter is
      // @Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateStoryContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the
    // block and is reported by its resource name.
    int id;
    // id always holds the id being looked up, so after a break it names the first view that was
    // not found. For example, if addPic, avatar and imageview_constraintLayout resolve but img
    // does not, the block exits with id equal to R.id.img, and later ids such as inputDescripe are
    // never checked.
    missingId: {
      id = R.id.addPic;
      ImageView addPic = ViewBindings.findChildViewById(rootView, id);
      if (addPic == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.imageview_constraintLayout;
      ConstraintLayout imageviewConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageviewConstraintLayout == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.inputDescripe;
      InputNumEdit inputDescripe = ViewBindings.findChildViewById(rootView, id);
      if (inputDescripe == null) {
        break missingId;
      }

      id = R.id.inputOpen;
      InputExpandEditView inputOpen = ViewBindings.findChildViewById(rootView, id);
      if (inputOpen == null) {
        break missingId;
      }

      id = R.id.input_story_background;
      InputNumEdit inputStoryBackground = ViewBindings.findChildViewById(rootView, id);
      if (inputStoryBackground == null) {
        break missingId;
      }

      id = R.id.input_title;
      InputNumEdit inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.lin_story_background;
      LinearLayout linStoryBackground = ViewBindings.findChildViewById(rootView, id);
      if (linStoryBackground == null) {
        break missingId;
      }

      id = R.id.pic_container;
      FrameLayout picContainer = ViewBindings.findChildViewById(rootView, id);
      if (picContainer == null) {
        break missingId;
      }

      id = R.id.picSelected;
      RoundCornerConstraintLayout picSelected = ViewBindings.findChildViewById(rootView, id);
      if (picSelected == null) {
        break missingId;
      }

      id = R.id.pic_title;
      TextView picTitle = ViewBindings.findChildViewById(rootView, id);
      if (picTitle == null) {
        break missingId;
      }

      id = R.id.ps_iv_delete;
      ImageView psIvDelete = ViewBindings.findChildViewById(rootView, id);
      if (psIvDelete == null) {
        break missingId;
      }

      id = R.id.roleLayout;
      ConstraintLayout roleLayout = ViewBindings.findChildViewById(rootView, id);
      if (roleLayout == null) {
        break missingId;
      }

      id = R.id.roleName;
      TextView roleName = ViewBindings.findChildViewById(rootView, id);
      if (roleName == null) {
        break missingId;
      }

      id = R.id.roleRight;
      TextView roleRight = ViewBindings.findChildViewById(rootView, id);
      if (roleRight == null) {
        break missingId;
      }

      id = R.id.selectRoleTxt;
      TextView selectRoleTxt = ViewBindings.findChildViewById(rootView, id);
      if (selectRoleTxt == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view; the cast throws ClassCastException
      // if the inflated root is not a LinearLayout.
      return new CreateStoryContentBinding((LinearLayout) rootView, addPic, avatar,
          imageviewConstraintLayout, img, inputDescripe, inputOpen, inputStoryBackground,
          inputTitle, ivBg, linStoryBackground, picContainer, picSelected, picTitle, psIvDelete,
          roleLayout, roleName, roleRight, selectRoleTxt);
    }
    // Turns the integer id into its package:type/entry resource name so the message points at the
    // XML id to check.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller that wants to recover must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
