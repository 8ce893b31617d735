/*
 * Binds the popup_down_layout resource, whose LinearLayout root contains an arrow ImageView and a
 * tvDe TextView. Inflation leads into bind, which finds the two children by ID and exposes the
 * root twice, through getRoot and through the root field.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.R;

public final class PopupDownLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Same object as rootView; assigned from the cast in bind, not looked up by ID.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDe;

  private PopupDownLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull LinearLayout root, @NonNull TextView tvDe) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.root = root;
    this.tvDe = tvDe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout params; addView below does the
    // attaching when it is asked for.
    View root = inflater.inflate(R.layout.popup_down_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDownLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so the root view is taken by a direct
      // cast instead of a search; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      // Checked after arrow, so if both are absent the message names arrow.
      id = R.id.tv_de;
      TextView tvDe = ViewBindings.findChildViewById(rootView, id);
      if (tvDe == null) {
        break missingId;
      }

      return new PopupDownLayoutBinding((LinearLayout) rootView, arrow, root, tvDe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
