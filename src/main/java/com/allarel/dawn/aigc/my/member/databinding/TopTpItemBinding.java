/*
 * Binds a ConstraintLayout item whose only required child is a mask view. inflate inflates the
 * layout and calls bind. With one lookup, bind checks it directly instead of using a labeled
 * block.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.my.member.R;

public final class TopTpItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View vMask;

  private TopTpItemBinding(@NonNull ConstraintLayout rootView, @NonNull View vMask) {
    this.rootView = rootView;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopTpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopTpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the item root itself because attachToRoot is false, which bind relies
    // on.
    View root = inflater.inflate(R.layout.top_tp_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopTpItemBinding bind(@NonNull View rootView) {
    int id = R.id.v_mask;
    View vMask = ViewBindings.findChildViewById(rootView, id);
    // A missing v_mask is reported by its resource name in a NullPointerException.
    if (vMask == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root view must be a ConstraintLayout for this cast to succeed.
    return new TopTpItemBinding((ConstraintLayout) rootView, vMask);
  }
}
