/*
 * Binds the item_swipe_card layout, a RelativeLayout root holding a container layout and a
 * RoundedImageView. inflate builds the tree and passes it to bind, which looks up both children by
 * ID and either returns the binding or throws naming the first missing one.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.square.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemSwipeCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A separate view found by ID below the root, not the root itself, which getRoot returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RoundedImageView iv;

  private ItemSwipeCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull RoundedImageView iv) {
    this.rootView = rootView;
    this.container = container;
    this.iv = iv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwipeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwipeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand only when asked, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_swipe_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwipeCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById returns null when rootView is not a ViewGroup, so a childless root fails
      // here and the message names container.
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundedImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The cast runs after both lookups succeed; a root of another type throws
      // ClassCastException.
      return new ItemSwipeCardBinding((RelativeLayout) rootView, container, iv);
    }
    // id still holds the ID whose lookup returned null when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
