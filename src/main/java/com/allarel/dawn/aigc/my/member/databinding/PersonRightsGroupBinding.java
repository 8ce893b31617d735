/*
 * Binds the person_rights_group layout, exposing a divider view, group name text, RightsGroupView
 * list and ShapeableImageView corner on a ConstraintLayout root. inflate builds the view tree and
 * then hands it to bind, the one place where the four children are looked up. bind either returns
 * a binding with all four set or throws naming the first absent id, never a partial result.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.my.member.R;
import com.allarel.dawn.aigc.rights.RightsGroupView;
import com.google.android.material.imageview.ShapeableImageView;

public final class PersonRightsGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View groupDivider;

  @NonNull
  public final TextView groupName;

  /**
   * Typed as the custom RightsGroupView, so bind fails if the list_view id belongs to a view of
   * another class.
   */
  @NonNull
  public final RightsGroupView listView;

  @NonNull
  public final ShapeableImageView svCorner;

  private PersonRightsGroupBinding(@NonNull ConstraintLayout rootView, @NonNull View groupDivider,
      @NonNull TextView groupName, @NonNull RightsGroupView listView,
      @NonNull ShapeableImageView svCorner) {
    this.rootView = rootView;
    this.groupDivider = groupDivider;
    this.groupName = groupName;
    this.listView = listView;
    this.svCorner = svCorner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonRightsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate; the returned root has no parent and default layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonRightsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching layout params without attaching it; the
    // explicit addView below then attaches only when asked, so a null parent is allowed only with
    // attachToParent false.
    View root = inflater.inflate(R.layout.person_rights_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonRightsGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Leaving this block early means a child was not found; reaching the return means all four
    // lookups succeeded.
    missingId: {
      id = R.id.group_divider;
      View groupDivider = ViewBindings.findChildViewById(rootView, id);
      if (groupDivider == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.list_view;
      RightsGroupView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.svCorner;
      ShapeableImageView svCorner = ViewBindings.findChildViewById(rootView, id);
      if (svCorner == null) {
        break missingId;
      }

      // bind accepts any View, but this cast requires the root to be the layout's
      // ConstraintLayout.
      return new PersonRightsGroupBinding((ConstraintLayout) rootView, groupDivider, groupName,
          listView, svCorner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
