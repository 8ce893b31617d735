/*
 * Binds the gai_circle_header layout: a FrameLayout root with a single ShapeableImageView under
 * the id avatar. inflate creates the tree without attaching it, attaches by hand when asked, and
 * then calls bind. bind returns a binding only if avatar is found under the root.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class GaiCircleHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  private GaiCircleHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaiCircleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params stay unresolved until it is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaiCircleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params for that parent type, while still
    // returning the root itself rather than the parent.
    View root = inflater.inflate(R.layout.gai_circle_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaiCircleHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      return new GaiCircleHeaderBinding((FrameLayout) rootView, avatar);
    }
    // Only a missing avatar leads here, so the message always names avatar, in the
    // package:id/avatar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
