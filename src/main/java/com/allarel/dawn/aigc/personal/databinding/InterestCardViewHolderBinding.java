/*
 * Holds the inflated interest_card_view_holder tree and exposes its root and three child views as
 * final fields. Both inflate overloads end in bind, which is the only place an instance is built,
 * and bind can also wrap a tree inflated elsewhere. If a child is missing, bind throws rather than
 * return a partial binding.
 */
package com.allarel.dawn.aigc.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.personal.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class InterestCardViewHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPlayCount;

  @NonNull
  public final RoundedImageView roundedImageView;

  @NonNull
  public final TextView tvInterestTitle;

  private InterestCardViewHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPlayCount, @NonNull RoundedImageView roundedImageView,
      @NonNull TextView tvInterestTitle) {
    this.rootView = rootView;
    this.imgPlayCount = imgPlayCount;
    this.roundedImageView = roundedImageView;
    this.tvInterestTitle = tvInterestTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterestCardViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterestCardViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. Passing parent still lets the inflater create layout params of the parent's type.
    View root = inflater.inflate(R.layout.interest_card_view_holder, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterestCardViewHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_play_count;
      ImageView imgPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayCount == null) {
        break missingId;
      }

      id = R.id.rounded_image_view;
      RoundedImageView roundedImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundedImageView == null) {
        break missingId;
      }

      id = R.id.tv_interest_title;
      TextView tvInterestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view. The cast fails with ClassCastException
      // if the layout's root is not a RelativeLayout.
      return new InterestCardViewHolderBinding((RelativeLayout) rootView, imgPlayCount,
          roundedImageView, tvInterestTitle);
    }
    // Example: with img_play_count present but rounded_image_view absent, id still holds
    // R.id.rounded_image_view and tv_interest_title is never searched. The message then carries
    // that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
