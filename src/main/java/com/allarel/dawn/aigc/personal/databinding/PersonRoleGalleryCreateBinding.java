/*
 * Holds typed references to the six child views of the person_role_gallery_create layout, whose
 * root is a LinearLayout. inflate builds the view tree and passes it to bind. bind resolves each
 * child under that root in a fixed order and constructs the holder only when all six are present.
 * The first absent child stops the walk, so the error names that one ID even if later ones are
 * also missing.
 */
package com.allarel.dawn.aigc.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.personal.R;
import com.allarel.dawn.aigc.personal.viewholder.RoleMoreView;

public final class PersonRoleGalleryCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout moreGroup;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final RoleMoreView moreView;

  @NonNull
  public final TextView txtView;

  private PersonRoleGalleryCreateBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull ConstraintLayout content, @NonNull LinearLayout moreGroup,
      @NonNull ImageView moreIcon, @NonNull RoleMoreView moreView, @NonNull TextView txtView) {
    this.rootView = rootView;
    this.add = add;
    this.content = content;
    this.moreGroup = moreGroup;
    this.moreIcon = moreIcon;
    this.moreView = moreView;
    this.txtView = txtView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonRoleGalleryCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonRoleGalleryCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the layout's own layout parameters be resolved against it, while false
    // keeps the inflater from attaching. Attaching is done by hand, so the method still returns
    // the inflated root.
    View root = inflater.inflate(R.layout.person_role_gallery_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonRoleGalleryCreateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup so that, on a break, it identifies exactly the child
      // that was missing; keep this pattern when adding a view.
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.more_group;
      LinearLayout moreGroup = ViewBindings.findChildViewById(rootView, id);
      if (moreGroup == null) {
        break missingId;
      }

      id = R.id.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.more_view;
      RoleMoreView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.txt_view;
      TextView txtView = ViewBindings.findChildViewById(rootView, id);
      if (txtView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new PersonRoleGalleryCreateBinding((LinearLayout) rootView, add, content, moreGroup,
          moreIcon, moreView, txtView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
