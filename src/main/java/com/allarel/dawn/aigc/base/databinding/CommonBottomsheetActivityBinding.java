/*
 * Binds a layout with a CoordinatorLayout root that holds a FrameLayout found by the peekContent
 * id. The root is exposed twice, through getRoot and through the public root field, and both refer
 * to the same object.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.R;

public final class CommonBottomsheetActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout peekContent;

  @NonNull
  public final CoordinatorLayout root;

  private CommonBottomsheetActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout peekContent, @NonNull CoordinatorLayout root) {
    this.rootView = rootView;
    this.peekContent = peekContent;
    this.root = root;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBottomsheetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBottomsheetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; addView below does it when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.common_bottomsheet_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBottomsheetActivityBinding bind(@NonNull View rootView) {
    int id;
    // Only one child is required, so if peekContent is absent the error path reports that id.
    missingId: {
      id = R.id.peekContent;
      FrameLayout peekContent = ViewBindings.findChildViewById(rootView, id);
      if (peekContent == null) {
        break missingId;
      }

      // The root field is the root view itself, taken by cast because child lookup never returns
      // the root; a root that is not a CoordinatorLayout throws ClassCastException.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      return new CommonBottomsheetActivityBinding((CoordinatorLayout) rootView, peekContent, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
