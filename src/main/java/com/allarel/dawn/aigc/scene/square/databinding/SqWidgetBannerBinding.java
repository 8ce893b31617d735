/*
 * Attaches the sq_widget_banner layout's children directly to a parent given by the caller, then
 * binds the ImageIndicator and ViewPager2 found there. Unlike a standalone layout, the binding's
 * root is the parent itself, so getRoot returns the container passed to inflate. There is no
 * inflate overload without a parent.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.allarel.dawn.aigc.scene.square.R;
import com.allarel.dawn.aigc.scene.square.view.ImageIndicator;

public final class SqWidgetBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageIndicator indicatorView;

  @NonNull
  public final ViewPager2 pager;

  private SqWidgetBannerBinding(@NonNull View rootView, @NonNull ImageIndicator indicatorView,
      @NonNull ViewPager2 pager) {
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
  public static SqWidgetBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException named parent before
    // inflation, because the content has no root of its own to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so bind searches parent
    // for the children rather than a separate root.
    inflater.inflate(R.layout.sq_widget_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static SqWidgetBannerBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.indicator_view;
      ImageIndicator indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // No cast is needed here, since any View can serve as root; bind on a view lacking either id
      // still throws.
      return new SqWidgetBannerBinding(rootView, indicatorView, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
