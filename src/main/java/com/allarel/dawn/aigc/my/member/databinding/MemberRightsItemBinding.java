/*
 * Binds the member_rights_item layout: a ConstraintLayout root with two background images, an icon
 * and a text view. Both inflate methods end in bind, which finds each required child once and
 * stores it in a final field, so callers read views straight from the fields and never search the
 * tree again. bind can also be called on a view tree inflated elsewhere.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.my.member.R;

public final class MemberRightsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgViewFocus;

  @NonNull
  public final ImageView bgViewNormal;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private MemberRightsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgViewFocus, @NonNull ImageView bgViewNormal, @NonNull ImageView icon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.bgViewFocus = bgViewFocus;
    this.bgViewNormal = bgViewNormal;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberRightsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberRightsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so that the returned view is the layout root, not the parent, and
    // bind searches the right tree; parent still supplies layout params, and must be non-null when
    // attachToParent is true for the addView below.
    View root = inflater.inflate(R.layout.member_rights_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberRightsItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.bgViewFocus;
      ImageView bgViewFocus = ViewBindings.findChildViewById(rootView, id);
      if (bgViewFocus == null) {
        break missingId;
      }

      id = R.id.bgViewNormal;
      ImageView bgViewNormal = ViewBindings.findChildViewById(rootView, id);
      if (bgViewNormal == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout, even when
      // all four children were found.
      return new MemberRightsItemBinding((ConstraintLayout) rootView, bgViewFocus, bgViewNormal,
          icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
