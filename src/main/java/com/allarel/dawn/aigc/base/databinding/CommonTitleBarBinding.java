/*
 * Binds the common_title_bar layout: a RelativeLayout root with back and right icons, right-side
 * text, a split view and a title. Both inflate overloads reach bind, which resolves the five
 * looked-up children in order and builds the binding only when all succeed. toolbarRoot is never
 * looked up by id; it is the root itself, so it and getRoot return the same view.
 */
package com.allarel.dawn.aigc.base.databinding;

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

import com.allarel.dawn.aigc.base.R;

public final class CommonTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ImageView toolbarRight;

  @NonNull
  public final TextView toolbarRightTxt;

  @NonNull
  public final RelativeLayout toolbarRoot;

  @NonNull
  public final View toolbarSplit;

  @NonNull
  public final TextView toolbarTitle;

  private CommonTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView toolbarBack,
      @NonNull ImageView toolbarRight, @NonNull TextView toolbarRightTxt,
      @NonNull RelativeLayout toolbarRoot, @NonNull View toolbarSplit,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarBack = toolbarBack;
    this.toolbarRight = toolbarRight;
    this.toolbarRightTxt = toolbarRightTxt;
    this.toolbarRoot = toolbarRoot;
    this.toolbarSplit = toolbarSplit;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached title bar with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and addView runs separately, so the root receives parent's layout
    // params while attaching stays optional. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.common_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBarBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      // The checks run in this order, so when several children are missing the error names the
      // earliest one. For example, toolbar_right is reported before toolbar_title.
      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_right;
      ImageView toolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRight == null) {
        break missingId;
      }

      id = R.id.toolbar_right_txt;
      TextView toolbarRightTxt = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightTxt == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root view is taken by a cast
      // instead of an id lookup. If the root is not a RelativeLayout, this cast throws before the
      // last two lookups run.
      RelativeLayout toolbarRoot = (RelativeLayout) rootView;

      id = R.id.toolbar_split;
      View toolbarSplit = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSplit == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new CommonTitleBarBinding((RelativeLayout) rootView, toolbarBack, toolbarRight,
          toolbarRightTxt, toolbarRoot, toolbarSplit, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
