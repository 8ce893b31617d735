/*
 * Binds a tab layout with a RelativeLayout root and four required child views. Inflation always
 * goes through bind, which resolves the children in a fixed sequence. It either returns a fully
 * populated binding or throws a NullPointerException that names the first missing ID.
 */
package com.allarel.dawn.aigc.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.topic.R;

public final class RankSearchTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout logoContainer;

  @NonNull
  public final ImageView tabLogo;

  @NonNull
  public final TextView tvTabTitle;

  @NonNull
  public final View vBottomBar;

  private RankSearchTabBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout logoContainer, @NonNull ImageView tabLogo,
      @NonNull TextView tvTabTitle, @NonNull View vBottomBar) {
    this.rootView = rootView;
    this.logoContainer = logoContainer;
    this.tabLogo = tabLogo;
    this.tvTabTitle = tvTabTitle;
    this.vBottomBar = vBottomBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankSearchTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With false the inflater doesn't attach the
    // root, so the root is added to parent at most once, below.
    View root = inflater.inflate(R.layout.rank_search_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankSearchTabBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.logo_container;
      LinearLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.tab_logo;
      ImageView tabLogo = ViewBindings.findChildViewById(rootView, id);
      if (tabLogo == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom_bar;
      // Fetched as a plain View, so a widget of any type with this ID satisfies the lookup.
      View vBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root cast fails with ClassCastException if
      // the layout's root isn't a RelativeLayout.
      return new RankSearchTabBinding((RelativeLayout) rootView, logoContainer, tabLogo,
          tvTabTitle, vBottomBar);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
