/*
 * Binds the image_item layout. inflate builds the tree and hands it to bind, which looks up the
 * one required image child and throws with that ID's name if it is absent.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.square.R;

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagView;

  /**
   * Same object as the private rootView, taken by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  private ImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imagView,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.imagView = imagView;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imag_view;
      ImageView imagView = ViewBindings.findChildViewById(rootView, id);
      if (imagView == null) {
        break missingId;
      }

      // A cast, not a lookup, because findChildViewById searches only below rootView and never
      // matches rootView itself.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ImageItemBinding((ConstraintLayout) rootView, imagView, root);
    }
    // Reached only by the break, with id still equal to R.id.imag_view, the one lookup that can
    // fail here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
