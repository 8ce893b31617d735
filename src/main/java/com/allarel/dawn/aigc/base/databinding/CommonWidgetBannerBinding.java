/*
 * Inflates the common_widget_banner content straight into a caller's parent and binds the
 * ImageIndicator and ViewPager2 placed there. The parent then acts as the binding's root, so
 * getRoot returns the view the caller passed in.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.allarel.dawn.aigc.base.R;
import com.allarel.dawn.aigc.base.widget.ImageIndicator;

public final class CommonWidgetBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageIndicator indicatorView;

  @NonNull
  public final ViewPager2 pager;

  private CommonWidgetBannerBinding(@NonNull View rootView,
      @NonNull ImageIndicator indicatorView, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonWidgetBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, since this class offers no detached inflate to fall back
    // on.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent.
    // bind must therefore search parent rather than the returned view.
    inflater.inflate(R.layout.common_widget_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonWidgetBannerBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.indicator_view;
      ImageIndicator indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.pager;
      // Both children are required. indicator_view is checked first, so it is the id reported when
      // both are absent.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new CommonWidgetBannerBinding(rootView, indicatorView, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
