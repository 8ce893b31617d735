/*
 * Binds the four ImageView children of the layout_star_line layout onto a parent container rather
 * than onto a root of its own. inflate adds the layout's children to the given parent and then
 * binds that parent, so getRoot returns the caller's parent view. There is no detached inflate,
 * and a parent is required. bind fails with a NullPointerException naming the first of the four
 * ids it cannot find.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.my.member.R;

public final class LayoutStarLineBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever container the views were inflated into or passed to
   * bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView rightsSplit1;

  @NonNull
  public final ImageView rightsSplit2;

  @NonNull
  public final ImageView rightsSplitStar1;

  @NonNull
  public final ImageView rightsSplitStar2;

  private LayoutStarLineBinding(@NonNull View rootView, @NonNull ImageView rightsSplit1,
      @NonNull ImageView rightsSplit2, @NonNull ImageView rightsSplitStar1,
      @NonNull ImageView rightsSplitStar2) {
    this.rootView = rootView;
    this.rightsSplit1 = rightsSplit1;
    this.rightsSplit2 = rightsSplit2;
    this.rightsSplitStar1 = rightsSplitStar1;
    this.rightsSplitStar2 = rightsSplitStar2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStarLineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is both the inflation target and the view that bind searches, so a null parent is
    // rejected before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. That is why bind is then
    // given parent and not the inflater's return value.
    inflater.inflate(R.layout.layout_star_line, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutStarLineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rights_split_1;
      ImageView rightsSplit1 = ViewBindings.findChildViewById(rootView, id);
      if (rightsSplit1 == null) {
        break missingId;
      }

      id = R.id.rights_split_2;
      ImageView rightsSplit2 = ViewBindings.findChildViewById(rootView, id);
      if (rightsSplit2 == null) {
        break missingId;
      }

      id = R.id.rights_split_star_1;
      ImageView rightsSplitStar1 = ViewBindings.findChildViewById(rootView, id);
      if (rightsSplitStar1 == null) {
        break missingId;
      }

      id = R.id.rights_split_star_2;
      ImageView rightsSplitStar2 = ViewBindings.findChildViewById(rootView, id);
      if (rightsSplitStar2 == null) {
        break missingId;
      }

      // rootView is stored without a cast, so bind accepts a root of any View type.
      return new LayoutStarLineBinding(rootView, rightsSplit1, rightsSplit2, rightsSplitStar1,
          rightsSplitStar2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
