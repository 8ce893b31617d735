/*
 * Binds complex_layout_user, a ConstraintLayout root with three required children: a LinearLayout,
 * an ImageView and a TextView. Both inflate overloads produce the view tree and pass it to bind.
 * bind checks list_view, more_view and user_label in that order, then either returns a holder with
 * all three or throws naming the first absent id.
 */
package com.allarel.dawn.aigc.search.databinding;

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

import com.allarel.dawn.aigc.search.R;

public final class ComplexLayoutUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout listView;

  @NonNull
  public final ImageView moreView;

  @NonNull
  public final TextView userLabel;

  private ComplexLayoutUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout listView, @NonNull ImageView moreView, @NonNull TextView userLabel) {
    this.rootView = rootView;
    this.listView = listView;
    this.moreView = moreView;
    this.userLabel = userLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplexLayoutUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplexLayoutUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.complex_layout_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplexLayoutUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_view;
      // The lookup's return type is inferred from this variable, so a view with this id that is
      // not a LinearLayout fails with ClassCastException rather than being treated as missing.
      LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.more_view;
      ImageView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.user_label;
      TextView userLabel = ViewBindings.findChildViewById(rootView, id);
      if (userLabel == null) {
        break missingId;
      }

      return new ComplexLayoutUserBinding((ConstraintLayout) rootView, listView, moreView,
          userLabel);
    }
    // Reached only through a break. If more_view were missing, id would still equal R.id.more_view
    // and the message would name it, even though list_view had been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
