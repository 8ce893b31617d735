/*
 * Connects a layout whose top view is a RelativeLayout to code. inflate produces the tree, and
 * bind looks up ten child views by id and fills final fields with them. bind also stores the root
 * itself as main. It returns only when every lookup succeeds; otherwise it throws, naming the
 * first id not found. The same root is reachable through both getRoot and main.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;
import com.allarel.dawn.aigc.base.widget.InputNumEdit;

public final class ActivityEditRoleInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InputNumEdit edRoleImagery;

  @NonNull
  public final InputNumEdit edRoleIntro;

  @NonNull
  public final InputNumEdit edRoleName;

  @NonNull
  public final InputNumEdit edRoleSet;

  @NonNull
  public final ImageView ivBack;

  /**
   * Same object as rootView: bind assigns it from the root rather than by a lookup, so main and
   * getRoot return one view.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView teRoleImagery;

  @NonNull
  public final TextView teRoleIntro;

  @NonNull
  public final TextView teRoleSet;

  @NonNull
  public final TextView teSave;

  /**
   * Private; bind is its sole caller and passes only views it has found.
   */
  private ActivityEditRoleInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull InputNumEdit edRoleImagery, @NonNull InputNumEdit edRoleIntro,
      @NonNull InputNumEdit edRoleName, @NonNull InputNumEdit edRoleSet, @NonNull ImageView ivBack,
      @NonNull RelativeLayout main, @NonNull RelativeLayout rlTitle,
      @NonNull TextView teRoleImagery, @NonNull TextView teRoleIntro, @NonNull TextView teRoleSet,
      @NonNull TextView teSave) {
    this.rootView = rootView;
    this.edRoleImagery = edRoleImagery;
    this.edRoleIntro = edRoleIntro;
    this.edRoleName = edRoleName;
    this.edRoleSet = edRoleSet;
    this.ivBack = ivBack;
    this.main = main;
    this.rlTitle = rlTitle;
    this.teRoleImagery = teRoleImagery;
    this.teRoleIntro = teRoleIntro;
    this.teRoleSet = teRoleSet;
    this.teSave = teSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditRoleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and is left for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditRoleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so the returned view is the layout's top view, which bind needs;
    // parent, if given, still sets the root's layout params.
    View root = inflater.inflate(R.layout.activity_edit_role_info, parent, false);
    // parent is dereferenced here, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditRoleInfoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each lookup sets id first; a miss breaks out with id naming that view, and the constructor
    // runs only when all ten are found.
    missingId: {
      id = R.id.edRoleImagery;
      InputNumEdit edRoleImagery = ViewBindings.findChildViewById(rootView, id);
      if (edRoleImagery == null) {
        break missingId;
      }

      id = R.id.edRoleIntro;
      InputNumEdit edRoleIntro = ViewBindings.findChildViewById(rootView, id);
      if (edRoleIntro == null) {
        break missingId;
      }

      id = R.id.edRoleName;
      InputNumEdit edRoleName = ViewBindings.findChildViewById(rootView, id);
      if (edRoleName == null) {
        break missingId;
      }

      id = R.id.edRoleSet;
      InputNumEdit edRoleSet = ViewBindings.findChildViewById(rootView, id);
      if (edRoleSet == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // main is the root itself, not a child: findChildViewById looks only below rootView, so the
      // root is taken directly and cast. A root that is not a RelativeLayout fails here, before
      // rlTitle is searched. id is not changed by this step, and the next lookup resets it before
      // it can be read.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.teRoleImagery;
      TextView teRoleImagery = ViewBindings.findChildViewById(rootView, id);
      if (teRoleImagery == null) {
        break missingId;
      }

      id = R.id.teRoleIntro;
      TextView teRoleIntro = ViewBindings.findChildViewById(rootView, id);
      if (teRoleIntro == null) {
        break missingId;
      }

      id = R.id.teRoleSet;
      TextView teRoleSet = ViewBindings.findChildViewById(rootView, id);
      if (teRoleSet == null) {
        break missingId;
      }

      id = R.id.teSave;
      TextView teSave = ViewBindings.findChildViewById(rootView, id);
      if (teSave == null) {
        break missingId;
      }

      // rootView is cast again here; by this point the cast for main has already confirmed its
      // type.
      return new ActivityEditRoleInfoBinding((RelativeLayout) rootView, edRoleImagery, edRoleIntro,
          edRoleName, edRoleSet, ivBack, main, rlTitle, teRoleImagery, teRoleIntro, teRoleSet,
          teSave);
    }
    // Example: if the four InputNumEdit views and iv_back are found but rlTitle is not, id is
    // R.id.rlTitle and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
