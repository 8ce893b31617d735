/*
 * Binds the ai_release_bottom_create_role2 layout, rooted at a LinearLayout, to twelve required
 * views. inflate builds the tree, adds it to a parent when asked, and hands the root to bind. bind
 * resolves each view by id in a fixed order and either constructs the holder or throws naming the
 * first id not found. Field names are the ids in camelCase, so aiedit_bg becomes aieditBg while
 * aieditLayout keeps its spelling.
 */
package com.allarel.dawn.aigc.scene.role.databinding;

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

import com.allarel.dawn.aigc.scene.role.R;

public final class AiReleaseBottomCreateRole2Binding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete LinearLayout type; bind casts the layout root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aieditBg;

  @NonNull
  public final ImageView aieditIcon;

  @NonNull
  public final ConstraintLayout aieditLayout;

  @NonNull
  public final TextView aieditTxt;

  @NonNull
  public final View blurView;

  @NonNull
  public final ImageView createRoleBg;

  @NonNull
  public final ImageView createRoleIcon;

  @NonNull
  public final TextView createRoleTxt;

  @NonNull
  public final ImageView line;

  @NonNull
  public final ImageView lineView;

  @NonNull
  public final ConstraintLayout styleOne;

  @NonNull
  public final View topView;

  /**
   * Private so that every instance comes from bind, after all twelve lookups returned views.
   */
  private AiReleaseBottomCreateRole2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView aieditBg, @NonNull ImageView aieditIcon,
      @NonNull ConstraintLayout aieditLayout, @NonNull TextView aieditTxt, @NonNull View blurView,
      @NonNull ImageView createRoleBg, @NonNull ImageView createRoleIcon,
      @NonNull TextView createRoleTxt, @NonNull ImageView line, @NonNull ImageView lineView,
      @NonNull ConstraintLayout styleOne, @NonNull View topView) {
    this.rootView = rootView;
    this.aieditBg = aieditBg;
    this.aieditIcon = aieditIcon;
    this.aieditLayout = aieditLayout;
    this.aieditTxt = aieditTxt;
    this.blurView = blurView;
    this.createRoleBg = createRoleBg;
    this.createRoleIcon = createRoleIcon;
    this.createRoleTxt = createRoleTxt;
    this.line = line;
    this.lineView = lineView;
    this.styleOne = styleOne;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiReleaseBottomCreateRole2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiReleaseBottomCreateRole2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater and attaching is done separately below,
    // so attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.ai_release_bottom_create_role2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, a missing view throws after the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static AiReleaseBottomCreateRole2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is overwritten before each search, so on a break it holds exactly the id that failed.
      // For example, with the four aiedit views present but blurView absent, the fifth check
      // breaks and blurView is reported.
      id = R.id.aiedit_bg;
      ImageView aieditBg = ViewBindings.findChildViewById(rootView, id);
      if (aieditBg == null) {
        break missingId;
      }

      id = R.id.aiedit_icon;
      ImageView aieditIcon = ViewBindings.findChildViewById(rootView, id);
      if (aieditIcon == null) {
        break missingId;
      }

      // Each constant must match the layout's id spelling exactly: aieditLayout is camelCase,
      // while the aiedit_txt check below uses underscores.
      id = R.id.aieditLayout;
      ConstraintLayout aieditLayout = ViewBindings.findChildViewById(rootView, id);
      if (aieditLayout == null) {
        break missingId;
      }

      id = R.id.aiedit_txt;
      TextView aieditTxt = ViewBindings.findChildViewById(rootView, id);
      if (aieditTxt == null) {
        break missingId;
      }

      id = R.id.blurView;
      View blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.createRoleBg;
      ImageView createRoleBg = ViewBindings.findChildViewById(rootView, id);
      if (createRoleBg == null) {
        break missingId;
      }

      id = R.id.createRoleIcon;
      ImageView createRoleIcon = ViewBindings.findChildViewById(rootView, id);
      if (createRoleIcon == null) {
        break missingId;
      }

      id = R.id.createRoleTxt;
      TextView createRoleTxt = ViewBindings.findChildViewById(rootView, id);
      if (createRoleTxt == null) {
        break missingId;
      }

      // line and lineView are distinct ids, both required as ImageView.
      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineView;
      ImageView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.styleOne;
      // styleOne is assigned as a ConstraintLayout, so a view of another type under that id throws
      // ClassCastException instead of returning null.
      ConstraintLayout styleOne = ViewBindings.findChildViewById(rootView, id);
      if (styleOne == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new AiReleaseBottomCreateRole2Binding((LinearLayout) rootView, aieditBg, aieditIcon,
          aieditLayout, aieditTxt, blurView, createRoleBg, createRoleIcon, createRoleTxt, line,
          lineView, styleOne, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
