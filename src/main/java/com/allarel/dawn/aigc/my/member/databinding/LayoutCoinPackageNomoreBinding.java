/*
 * Wraps the root of the layout_coin_package_nomore layout, which exposes no child views, so
 * binding only checks the root and casts it to LinearLayout. inflate builds the layout detached,
 * adds it to a parent only when asked, and then hands it to bind.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allarel.dawn.aigc.my.member.R;

public final class LayoutCoinPackageNomoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutCoinPackageNomoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoinPackageNomoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoinPackageNomoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned root is the layout itself; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_coin_package_nomore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoinPackageNomoreBinding bind(@NonNull View rootView) {
    // This binding does no child lookups, so this check alone keeps a null root from being stored,
    // since casting null would not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCoinPackageNomoreBinding((LinearLayout) rootView);
  }
}
