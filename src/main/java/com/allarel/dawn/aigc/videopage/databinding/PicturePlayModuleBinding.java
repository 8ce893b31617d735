/*
 * Binds the picture_play_module layout, a RelativeLayout root holding a Banner, a gesture view, an
 * indicator container and a background view, and exposes each child as a public field. Both
 * inflate methods end in bind, which is also the entry point for a root that is already inflated.
 * bind finds all four children and returns a binding only when every one is present; otherwise it
 * throws.
 */
package com.allarel.dawn.aigc.videopage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.videofeed.controller.module.widget.GAIControllerGestureView;
import com.allarel.dawn.aigc.videopage.R;
import com.youth.banner.Banner;

public final class PicturePlayModuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final GAIControllerGestureView gestureView;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final View rankBg;

  private PicturePlayModuleBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull GAIControllerGestureView gestureView, @NonNull LinearLayout indicatorContainer,
      @NonNull View rankBg) {
    this.rootView = rootView;
    this.banner = banner;
    this.gestureView = gestureView;
    this.indicatorContainer = indicatorContainer;
    this.rankBg = rankBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicturePlayModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicturePlayModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent instead of the inflated root and bind would then search the wrong view. The parent is
    // still passed so the root gets layout params that match it.
    View root = inflater.inflate(R.layout.picture_play_module, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicturePlayModuleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names the missing view.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.gesture_view;
      GAIControllerGestureView gestureView = ViewBindings.findChildViewById(rootView, id);
      if (gestureView == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.rank_bg;
      View rankBg = ViewBindings.findChildViewById(rootView, id);
      if (rankBg == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; binding a root of another type
      // throws ClassCastException.
      return new PicturePlayModuleBinding((RelativeLayout) rootView, banner, gestureView,
          indicatorContainer, rankBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
