/*
 * Binds the feature_no_more_item layout, a FrameLayout holding one required TextView, teSeeMore.
 * Both inflate methods and direct calls go through bind, which throws if that view is absent.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.my.member.R;

public final class FeatureNoMoreItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView teSeeMore;

  private FeatureNoMoreItemBinding(@NonNull FrameLayout rootView, @NonNull TextView teSeeMore) {
    this.rootView = rootView;
    this.teSeeMore = teSeeMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the view is detached.
   */
  @NonNull
  public static FeatureNoMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the view itself after inflating unattached; attachToParent true with a null parent fails
   * at addView.
   */
  @NonNull
  public static FeatureNoMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feature_no_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single check, any failure always names teSeeMore.
   */
  @NonNull
  public static FeatureNoMoreItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.teSeeMore;
      TextView teSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (teSeeMore == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new FeatureNoMoreItemBinding((FrameLayout) rootView, teSeeMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
