/*
 * Binds the agreement row layout: a checkbox, a separate view with the cbAgreeClickArea id, and a
 * privacy text, under a ConstraintLayout root. bind needs all three children, and its exception
 * names the first one that is missing.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.R;

public final class CommonAgreeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final View cbAgreeClickArea;

  @NonNull
  public final TextView tvPrivacy;

  private CommonAgreeViewBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull View cbAgreeClickArea, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.cbAgreeClickArea = cbAgreeClickArea;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonAgreeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonAgreeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the flag below decides whether addView puts the root into parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.common_agree_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonAgreeViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cbAgree, cbAgreeClickArea, tv_privacy in that order; a null at any step jumps to
    // the error path with id set to that step's id.
    missingId: {
      id = R.id.cbAgree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.cbAgreeClickArea;
      View cbAgreeClickArea = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeClickArea == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // The root is never searched for; it is cast and must be a ConstraintLayout.
      return new CommonAgreeViewBinding((ConstraintLayout) rootView, cbAgree, cbAgreeClickArea,
          tvPrivacy);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
