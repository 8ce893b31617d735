/*
 * Binds the person_role_gallery_item layout to named fields: a barrier, three text labels, a frame
 * image, a TopImageView and the root itself. bind checks six children under the root in order,
 * then builds the holder; the first one missing aborts with its resource name. The returned object
 * exposes the root twice, through getRoot and slantedView.
 */
package com.allarel.dawn.aigc.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.TopImageView;
import com.allarel.dawn.aigc.personal.R;

public final class PersonRoleGalleryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView fansView;

  @NonNull
  public final ImageView frame;

  @NonNull
  public final TopImageView iconView;

  @NonNull
  public final TextView payView;

  @NonNull
  public final TextView privateView;

  /**
   * Refers to the same ConstraintLayout instance as rootView, so changes made through it apply to
   * the whole item.
   */
  @NonNull
  public final ConstraintLayout slantedView;

  private PersonRoleGalleryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView fansView, @NonNull ImageView frame,
      @NonNull TopImageView iconView, @NonNull TextView payView, @NonNull TextView privateView,
      @NonNull ConstraintLayout slantedView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.fansView = fansView;
    this.frame = frame;
    this.iconView = iconView;
    this.payView = payView;
    this.privateView = privateView;
    this.slantedView = slantedView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonRoleGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonRoleGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.person_role_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonRoleGalleryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The Barrier is looked up and required like any visible child; removing it from the layout
      // makes bind throw.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.fans_view;
      TextView fansView = ViewBindings.findChildViewById(rootView, id);
      if (fansView == null) {
        break missingId;
      }

      id = R.id.frame;
      ImageView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.icon_view;
      TopImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.pay_view;
      TextView payView = ViewBindings.findChildViewById(rootView, id);
      if (payView == null) {
        break missingId;
      }

      id = R.id.private_view;
      TextView privateView = ViewBindings.findChildViewById(rootView, id);
      if (privateView == null) {
        break missingId;
      }

      // This view is the root itself, so it is taken from rootView instead of looked up;
      // findChildViewById only searches the root's descendants and would not find it. This step
      // cannot fail.
      ConstraintLayout slantedView = (ConstraintLayout) rootView;

      return new PersonRoleGalleryItemBinding((ConstraintLayout) rootView, barrier, fansView, frame,
          iconView, payView, privateView, slantedView);
    }
    // Reached only by a break. getResourceName turns the integer id into its package:type/name
    // string so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
