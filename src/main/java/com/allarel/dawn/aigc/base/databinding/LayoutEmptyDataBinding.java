/*
 * Binds the empty-data placeholder layout: a FrameLayout root holding an icon, a container, a
 * title, a subtitle and two text buttons. Both inflate overloads hand the root to bind, which
 * checks six child ids in turn and stops at the first one absent, naming it in a
 * NullPointerException. On success every field is non-null and final, so one binding stays valid
 * for the life of its view tree. emptyLayoutRoot is the same object that getRoot returns.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.R;

public final class LayoutEmptyDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout emptyLayoutRoot;

  @NonNull
  public final ImageView icEmpty;

  @NonNull
  public final LinearLayout lineEmpty;

  @NonNull
  public final TextView teEmptyBlackButton;

  @NonNull
  public final TextView teEmptyButton;

  @NonNull
  public final TextView teEmptySubTitle;

  @NonNull
  public final TextView teEmptyTitle;

  private LayoutEmptyDataBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout emptyLayoutRoot, @NonNull ImageView icEmpty,
      @NonNull LinearLayout lineEmpty, @NonNull TextView teEmptyBlackButton,
      @NonNull TextView teEmptyButton, @NonNull TextView teEmptySubTitle,
      @NonNull TextView teEmptyTitle) {
    this.rootView = rootView;
    this.emptyLayoutRoot = emptyLayoutRoot;
    this.icEmpty = icEmpty;
    this.lineEmpty = lineEmpty;
    this.teEmptyBlackButton = teEmptyBlackButton;
    this.teEmptyButton = teEmptyButton;
    this.teEmptySubTitle = teEmptySubTitle;
    this.teEmptyTitle = teEmptyTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent shape the root's layout params while
    // leaving the add to the branch below; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_empty_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyDataBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root itself serves as emptyLayoutRoot, so no id is searched for it; the cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout emptyLayoutRoot = (FrameLayout) rootView;

      // Lookups run in this order, so with ic_empty and te_empty_title both absent the message
      // names ic_empty only.
      id = R.id.ic_empty;
      ImageView icEmpty = ViewBindings.findChildViewById(rootView, id);
      if (icEmpty == null) {
        break missingId;
      }

      id = R.id.line_empty;
      LinearLayout lineEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lineEmpty == null) {
        break missingId;
      }

      id = R.id.te_empty_black_button;
      TextView teEmptyBlackButton = ViewBindings.findChildViewById(rootView, id);
      if (teEmptyBlackButton == null) {
        break missingId;
      }

      id = R.id.te_empty_button;
      TextView teEmptyButton = ViewBindings.findChildViewById(rootView, id);
      if (teEmptyButton == null) {
        break missingId;
      }

      id = R.id.te_empty_sub_title;
      TextView teEmptySubTitle = ViewBindings.findChildViewById(rootView, id);
      if (teEmptySubTitle == null) {
        break missingId;
      }

      id = R.id.te_empty_title;
      TextView teEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (teEmptyTitle == null) {
        break missingId;
      }

      return new LayoutEmptyDataBinding((FrameLayout) rootView, emptyLayoutRoot, icEmpty, lineEmpty,
          teEmptyBlackButton, teEmptyButton, teEmptySubTitle, teEmptyTitle);
    }
    // getResourceName turns the int id back into its full resource name, a package prefix followed
    // by a name such as id/te_empty_button, so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
