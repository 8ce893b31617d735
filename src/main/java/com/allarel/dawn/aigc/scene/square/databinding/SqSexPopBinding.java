/*
 * Binds the sq_sex_pop layout to its list_view LinearLayout and its mask view under a
 * ConstraintLayout root. The inflate overloads build the tree and pass the root to bind. bind
 * finds list_view and then mask, and returns a binding only if both exist; otherwise it throws
 * naming the first missing id.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.square.R;

public final class SqSexPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout listView;

  @NonNull
  public final View mask;

  /**
   * Private so that bind, after both lookups succeed, is the only way to create an instance.
   */
  private SqSexPopBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout listView,
      @NonNull View mask) {
    this.rootView = rootView;
    this.listView = listView;
    this.mask = mask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SqSexPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SqSexPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a parent here gives layout params only; attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.sq_sex_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SqSexPopBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // A null lookup breaks out with id on that view, so a tree missing mask reports mask after
    // list_view was found.
    missingId: {
      id = R.id.list_view;
      LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new SqSexPopBinding((ConstraintLayout) rootView, listView, mask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
