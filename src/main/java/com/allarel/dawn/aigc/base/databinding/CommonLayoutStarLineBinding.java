/*
 * Inflates or wraps the common_layout_star_line layout and exposes its LinearLayout root and four
 * ImageView children as final fields. Both inflate overloads end in bind, which looks up each
 * child by resource id and builds the binding only when all four are present.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.R;

public final class CommonLayoutStarLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rightsSplit1;

  @NonNull
  public final ImageView rightsSplit2;

  @NonNull
  public final ImageView rightsSplitStar1;

  @NonNull
  public final ImageView rightsSplitStar2;

  private CommonLayoutStarLineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rightsSplit1, @NonNull ImageView rightsSplit2,
      @NonNull ImageView rightsSplitStar1, @NonNull ImageView rightsSplitStar2) {
    this.rootView = rootView;
    this.rightsSplit1 = rightsSplit1;
    this.rightsSplit2 = rightsSplit2;
    this.rightsSplitStar1 = rightsSplitStar1;
    this.rightsSplitStar2 = rightsSplitStar2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutStarLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutStarLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root takes layout params from parent without being added to
    // it. The addView step below then does the attaching, and it throws if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.common_layout_star_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutStarLineBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    // findChildViewById searches below rootView, not rootView itself. A null at any step skips the
    // later lookups. For example, if rights_split_2 and rights_split_star_1 are both absent, only
    // rights_split_2 is reported.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException even after all
      // four children were found.
      return new CommonLayoutStarLineBinding((LinearLayout) rootView, rightsSplit1, rightsSplit2,
          rightsSplitStar1, rightsSplitStar2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
