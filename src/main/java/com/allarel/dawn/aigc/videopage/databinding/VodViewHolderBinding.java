/*
 * Binds the vod_view_holder layout, a RelativeLayout root holding a FeedDetailBottomView and a
 * controller root RelativeLayout. Either inflate method creates the root and passes it to bind,
 * which finds both children in order. It returns a binding only when both are present and
 * otherwise throws, naming the missing child.
 */
package com.allarel.dawn.aigc.videopage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.videofeed.view.FeedDetailBottomView;
import com.allarel.dawn.aigc.videopage.R;

public final class VodViewHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FeedDetailBottomView bottomContent;

  @NonNull
  public final RelativeLayout controllerRoot;

  private VodViewHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull FeedDetailBottomView bottomContent, @NonNull RelativeLayout controllerRoot) {
    this.rootView = rootView;
    this.bottomContent = bottomContent;
    this.controllerRoot = controllerRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value, which bind needs. Attaching,
    // if asked for, is done by addView below.
    View root = inflater.inflate(R.layout.vod_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodViewHolderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names the missing view.
    int id;
    missingId: {
      id = R.id.bottom_content;
      FeedDetailBottomView bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.controller_root;
      RelativeLayout controllerRoot = ViewBindings.findChildViewById(rootView, id);
      if (controllerRoot == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout, or the cast throws ClassCastException.
      return new VodViewHolderBinding((RelativeLayout) rootView, bottomContent, controllerRoot);
    }
    // For example, if bottom_content is found but controller_root is not, id still holds
    // R.id.controller_root, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
