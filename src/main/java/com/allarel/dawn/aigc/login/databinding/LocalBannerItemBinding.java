/*
 * Wraps the local_banner_item layout, whose root is itself an ImageView. bind casts the given view
 * rather than searching below it, so rootView and imgView hold the same object.
 */
package com.allarel.dawn.aigc.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allarel.dawn.aigc.login.R;

public final class LocalBannerItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgView;

  private LocalBannerItemBinding(@NonNull ImageView rootView, @NonNull ImageView imgView) {
    this.rootView = rootView;
    this.imgView = imgView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, when asked, is done by addView so that
    // the returned root stays the ImageView.
    View root = inflater.inflate(R.layout.local_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalBannerItemBinding bind(@NonNull View rootView) {
    // An explicit check makes a null root fail with a message naming rootView; a non-null view
    // that is not an ImageView fails with ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView imgView = (ImageView) rootView;

    return new LocalBannerItemBinding((ImageView) rootView, imgView);
  }
}
