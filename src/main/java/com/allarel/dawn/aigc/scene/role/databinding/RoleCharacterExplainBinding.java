/*
 * Provides typed access to the role_character_explain layout, a ConstraintLayout root holding the
 * ImageView close_view, four TextViews and a RatioImageView. inflate builds the view tree, and
 * bind then looks up all six children by ID and constructs the binding only once each is found.
 * Every field is final and non-null after construction, and getRoot returns the same root passed
 * to bind.
 */
package com.allarel.dawn.aigc.scene.role.databinding;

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

import com.allarel.dawn.aigc.base.widget.RatioImageView;
import com.allarel.dawn.aigc.scene.role.R;

public final class RoleCharacterExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final TextView desc2;

  /**
   * bind requires the view with ID ratioImageView to be a RatioImageView from the base widget
   * package.
   */
  @NonNull
  public final RatioImageView ratioImageView;

  @NonNull
  public final TextView title;

  private RoleCharacterExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeView, @NonNull TextView desc, @NonNull TextView desc1,
      @NonNull TextView desc2, @NonNull RatioImageView ratioImageView, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.desc = desc;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.ratioImageView = ratioImageView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoleCharacterExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoleCharacterExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params, while attaching stays a
    // separate addView step. attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.role_character_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoleCharacterExplainBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookups run close_view, desc, desc_1, desc_2, ratioImageView, title. A missing desc_2 stops
    // the scan with id at R.id.desc_2, and title is never checked.
    missingId: {
      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc_1;
      TextView desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.desc_2;
      TextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.ratioImageView;
      RatioImageView ratioImageView = ViewBindings.findChildViewById(rootView, id);
      if (ratioImageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root handed to bind must be a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new RoleCharacterExplainBinding((ConstraintLayout) rootView, closeView, desc, desc1,
          desc2, ratioImageView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
