/*
 * Binds the error layout variant: a FrameLayout root, an icon, a container, title and subtitle
 * texts, and a black and a white text button. Both inflate overloads route to bind, which looks up
 * six children in a fixed order. It returns a holder with all of them, or throws on the first one
 * missing. errorLayoutRoot and getRoot() give back the same FrameLayout, so either reference
 * reaches the whole error view.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.R;

public final class LayoutErrorBlackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout errorLayoutRoot;

  @NonNull
  public final ImageView icError;

  @NonNull
  public final LinearLayout lineError;

  @NonNull
  public final TextView teErrorBlackButton;

  @NonNull
  public final TextView teErrorSubTitle;

  @NonNull
  public final TextView teErrorTitle;

  @NonNull
  public final TextView teErrorWhiteButton;

  private LayoutErrorBlackBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout errorLayoutRoot, @NonNull ImageView icError,
      @NonNull LinearLayout lineError, @NonNull TextView teErrorBlackButton,
      @NonNull TextView teErrorSubTitle, @NonNull TextView teErrorTitle,
      @NonNull TextView teErrorWhiteButton) {
    this.rootView = rootView;
    this.errorLayoutRoot = errorLayoutRoot;
    this.icError = icError;
    this.lineError = lineError;
    this.teErrorBlackButton = teErrorBlackButton;
    this.teErrorSubTitle = teErrorSubTitle;
    this.teErrorTitle = teErrorTitle;
    this.teErrorWhiteButton = teErrorWhiteButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching means the root carries layout params fit for
    // that parent type, yet it is added only if attachToParent is true, and then the parent must
    // not be null.
    View root = inflater.inflate(R.layout.layout_error_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBlackBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Reusing the root by cast means the layout's own root needs no id lookup; a root of another
      // type throws ClassCastException.
      FrameLayout errorLayoutRoot = (FrameLayout) rootView;

      // Because ic_error is checked first, a layout missing every child reports ic_error;
      // te_error_white_button is reported only when the five before it are all present.
      id = R.id.ic_error;
      ImageView icError = ViewBindings.findChildViewById(rootView, id);
      if (icError == null) {
        break missingId;
      }

      id = R.id.line_error;
      LinearLayout lineError = ViewBindings.findChildViewById(rootView, id);
      if (lineError == null) {
        break missingId;
      }

      id = R.id.te_error_black_button;
      TextView teErrorBlackButton = ViewBindings.findChildViewById(rootView, id);
      if (teErrorBlackButton == null) {
        break missingId;
      }

      id = R.id.te_error_sub_title;
      TextView teErrorSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (teErrorSubTitle == null) {
        break missingId;
      }

      id = R.id.te_error_title;
      TextView teErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (teErrorTitle == null) {
        break missingId;
      }

      id = R.id.te_error_white_button;
      TextView teErrorWhiteButton = ViewBindings.findChildViewById(rootView, id);
      if (teErrorWhiteButton == null) {
        break missingId;
      }

      // Reaching this line proves all six lookups succeeded, which is what makes the @NonNull
      // fields hold.
      return new LayoutErrorBlackBinding((FrameLayout) rootView, errorLayoutRoot, icError, lineError,
          teErrorBlackButton, teErrorSubTitle, teErrorTitle, teErrorWhiteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
