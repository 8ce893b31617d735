/*
 * Wraps the coin_sign_random_layout layout, whose root is a ComposeView, and exposes only that
 * root because no child ids are bound. Both inflate overloads end in bind, which throws
 * NullPointerException for a null root and otherwise casts it to ComposeView.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.allarel.dawn.aigc.my.member.R;

public final class CoinSignRandomLayoutBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private CoinSignRandomLayoutBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinSignRandomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinSignRandomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coin_sign_random_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinSignRandomLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here. A root that is not a ComposeView throws ClassCastException at
    // this cast.
    return new CoinSignRandomLayoutBinding((ComposeView) rootView);
  }
}
