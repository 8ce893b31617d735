/*
 * Binds the dialog_role_select_item layout, whose root is a ConstraintLayout, to five typed child
 * fields. The inflate overloads create the tree and hand its root to bind, which resolves each
 * child or throws naming the first missing id.
 */
package com.allarel.dawn.aigc.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.personal.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogRoleSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the Material ShapeableImageView type, so the layout must declare that class or a subclass
   * under the avatar id.
   */
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView nameTxt;

  /**
   * Field name comes from the role_selected id, converted to camelCase.
   */
  @NonNull
  public final ImageView roleSelected;

  /**
   * Plain View type, so any widget with the stateSplit id binds.
   */
  @NonNull
  public final View stateSplit;

  @NonNull
  public final TextView stateTxt;

  /**
   * Argument order must match the call in bind. nameTxt and stateTxt are both TextView, so
   * swapping them compiles but binds the wrong text.
   */
  private DialogRoleSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull TextView nameTxt,
      @NonNull ImageView roleSelected, @NonNull View stateSplit, @NonNull TextView stateTxt) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameTxt = nameTxt;
    this.roleSelected = roleSelected;
    this.stateSplit = stateSplit;
    this.stateTxt = stateTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoleSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoleSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root, not parent, comes back for bind.
    View root = inflater.inflate(R.layout.dialog_role_select_item, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoleSelectItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.role_selected;
      ImageView roleSelected = ViewBindings.findChildViewById(rootView, id);
      if (roleSelected == null) {
        break missingId;
      }

      id = R.id.stateSplit;
      View stateSplit = ViewBindings.findChildViewById(rootView, id);
      if (stateSplit == null) {
        break missingId;
      }

      id = R.id.stateTxt;
      TextView stateTxt = ViewBindings.findChildViewById(rootView, id);
      if (stateTxt == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new DialogRoleSelectItemBinding((ConstraintLayout) rootView, avatar, nameTxt,
          roleSelected, stateSplit, stateTxt);
    }
    // Example: if avatar and nameTxt resolve but role_selected does not, id is R.id.role_selected
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
