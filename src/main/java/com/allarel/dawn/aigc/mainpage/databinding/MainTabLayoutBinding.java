/*
 * Binds the views of the main_tab_layout layout, whose root is a ConstraintLayout with text, image
 * and frame children, to typed fields. inflate creates the layout and passes its root to bind.
 * bind looks up six required children by id in a fixed order and only then calls the private
 * constructor. A missing child stops binding with a NullPointerException that names that view's
 * resource, so a returned binding has every field set.
 */
package com.allarel.dawn.aigc.mainpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.mainpage.R;

public final class MainTabLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView betaSign;

  @NonNull
  public final TextView focusSize;

  @NonNull
  public final ImageView imgPublish;

  @NonNull
  public final ImageView ivTab;

  @NonNull
  public final FrameLayout reddotContainer;

  @NonNull
  public final TextView tvTab;

  private MainTabLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView betaSign,
      @NonNull TextView focusSize, @NonNull ImageView imgPublish, @NonNull ImageView ivTab,
      @NonNull FrameLayout reddotContainer, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.betaSign = betaSign;
    this.focusSize = focusSize;
    this.imgPublish = imgPublish;
    this.ivTab = ivTab;
    this.reddotContainer = reddotContainer;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the root is left detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so root stays the layout's
    // own view and bind searches the right tree; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.main_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if both betaSign and tv_tab are absent, the error names
      // betaSign because it is checked first.
      id = R.id.betaSign;
      TextView betaSign = ViewBindings.findChildViewById(rootView, id);
      if (betaSign == null) {
        break missingId;
      }

      id = R.id.focus_size;
      TextView focusSize = ViewBindings.findChildViewById(rootView, id);
      if (focusSize == null) {
        break missingId;
      }

      id = R.id.img_publish;
      ImageView imgPublish = ViewBindings.findChildViewById(rootView, id);
      if (imgPublish == null) {
        break missingId;
      }

      id = R.id.iv_tab;
      ImageView ivTab = ViewBindings.findChildViewById(rootView, id);
      if (ivTab == null) {
        break missingId;
      }

      id = R.id.reddot_container;
      FrameLayout reddotContainer = ViewBindings.findChildViewById(rootView, id);
      if (reddotContainer == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong type shows up as
      // a ClassCastException rather than as a missing-view error.
      return new MainTabLayoutBinding((ConstraintLayout) rootView, betaSign, focusSize, imgPublish,
          ivTab, reddotContainer, tvTab);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
