/*
 * Wraps login_viewstub_banner, whose root view is a LocalImgBanner. bind casts that root instead
 * of searching its children, so rootView and banner refer to the same instance, and getRoot
 * returns it.
 */
package com.allarel.dawn.aigc.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allarel.dawn.aigc.login.R;
import com.allarel.dawn.aigc.login.widget.LocalImgBanner;

public final class LoginViewstubBannerBinding implements ViewBinding {
  @NonNull
  private final LocalImgBanner rootView;

  @NonNull
  public final LocalImgBanner banner;

  private LoginViewstubBannerBinding(@NonNull LocalImgBanner rootView,
      @NonNull LocalImgBanner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public LocalImgBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginViewstubBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginViewstubBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the LocalImgBanner as the returned view; parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.login_viewstub_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginViewstubBannerBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with a message naming rootView before the cast; a
    // root of another type fails on the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LocalImgBanner banner = (LocalImgBanner) rootView;

    return new LoginViewstubBannerBinding((LocalImgBanner) rootView, banner);
  }
}
