/*
 * Binds the video_feed_container layout, whose FrameLayout root holds a full-screen detail
 * container, a SmartRefreshLayout, a StateLayout and a ViewPager2. inflate builds the root,
 * optionally attaches it, and passes it to bind. bind finds the four children in a fixed order and
 * returns a binding holding them all, or throws a NullPointerException whose message names the
 * first missing child's resource entry.
 */
package com.allarel.dawn.aigc.videopage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.videopage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class VideoFeedContainerBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot, whose declared type here is
   * FrameLayout, unlike the RelativeLayout roots of the sibling bindings.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout detailFullScreenContainer;

  @NonNull
  public final SmartRefreshLayout smartResfreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ViewPager2 viewpager;

  private VideoFeedContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout detailFullScreenContainer,
      @NonNull SmartRefreshLayout smartResfreshLayout, @NonNull StateLayout stateLayout,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.detailFullScreenContainer = detailFullScreenContainer;
    this.smartResfreshLayout = smartResfreshLayout;
    this.stateLayout = stateLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFeedContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFeedContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's own root. If it
    // were true, LayoutInflater would return the parent and bind would look for the children in
    // the wrong view.
    View root = inflater.inflate(R.layout.video_feed_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFeedContainerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names the missing view.
    int id;
    missingId: {
      // Each lookup first stores its id so that, if the view is absent, the code after the block
      // can turn that id into a readable resource name.
      id = R.id.detail_full_screen_container;
      FrameLayout detailFullScreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailFullScreenContainer == null) {
        break missingId;
      }

      id = R.id.smart_resfresh_layout;
      SmartRefreshLayout smartResfreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartResfreshLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; a root of any other type throws
      // ClassCastException.
      return new VideoFeedContainerBinding((FrameLayout) rootView, detailFullScreenContainer,
          smartResfreshLayout, stateLayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
