/*
 * Binds one image item layout, which has a RelativeLayout root. bind finds a RoundedImageView and
 * a plain View by ID and returns them together with the root, and inflate creates the tree and
 * delegates to bind.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemReplacementImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivReplacementImg;

  /**
   * Typed as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewSelect;

  private ItemReplacementImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivReplacementImg, @NonNull View viewSelect) {
    this.rootView = rootView;
    this.ivReplacementImg = ivReplacementImg;
    this.viewSelect = viewSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplacementImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplacementImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params, and attach is false so inflate returns the new
    // root rather than the parent. The addView that follows requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_replacement_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplacementImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null. If ivReplacementImg is missing, id still holds its ID and
    // the message names it even when viewSelect is missing too. A root that is not a
    // RelativeLayout fails with ClassCastException only after both lookups succeed.
    missingId: {
      id = R.id.ivReplacementImg;
      RoundedImageView ivReplacementImg = ViewBindings.findChildViewById(rootView, id);
      if (ivReplacementImg == null) {
        break missingId;
      }

      id = R.id.viewSelect;
      View viewSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewSelect == null) {
        break missingId;
      }

      return new ItemReplacementImageBinding((RelativeLayout) rootView, ivReplacementImg,
          viewSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
