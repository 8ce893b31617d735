/*
 * Binds local_widget_banner into a parent the caller supplies. inflate adds the layout's views
 * into that parent and then binds the parent itself, so getRoot returns the parent and pager is
 * found beneath it.
 */
package com.allarel.dawn.aigc.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.allarel.dawn.aigc.login.R;

public final class LocalWidgetBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager2 pager;

  private LocalWidgetBannerBinding(@NonNull View rootView, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalWidgetBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the inflated views are attached to it and it becomes the root;
    // null is rejected with an exception naming parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the result to parent, so no addView
    // is needed.
    inflater.inflate(R.layout.local_widget_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static LocalWidgetBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View whose subtree holds the pager id can be
      // bound.
      return new LocalWidgetBannerBinding(rootView, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
