/*
 * Wraps the open-share dialog layout, whose root is a RelativeLayout, and exposes no child views,
 * so bind only checks and casts the root. The inflate overloads inflate without attaching, attach
 * by hand when asked, and pass the layout root to bind.
 */
package com.allarel.dawn.aigc.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allarel.dawn.aigc.share.R;

public final class DialogOpenShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DialogOpenShareBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_open_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenShareBinding bind(@NonNull View rootView) {
    // Null input fails here with a message naming the parameter, before the cast is reached. A
    // root that is not a RelativeLayout fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogOpenShareBinding((RelativeLayout) rootView);
  }
}
