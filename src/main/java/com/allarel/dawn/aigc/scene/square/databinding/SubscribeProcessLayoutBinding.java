/*
 * Binds subscribe_process_layout, which has a RelativeLayout root, a LinearLayout container and a
 * RelativeLayout subscribe_container. Either inflate overload inflates the resource and hands the
 * root to bind. bind resolves both children once and throws naming the first missing id. Its
 * fields and checks are the same as SubscribeDeleteLayoutBinding's; only the layout resource
 * differs.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.square.R;

public final class SubscribeProcessLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout subscribeContainer;

  private SubscribeProcessLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull RelativeLayout subscribeContainer) {
    this.rootView = rootView;
    this.container = container;
    this.subscribeContainer = subscribeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeProcessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so attachToParent has no effect and the caller is responsible for adding
    // getRoot to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeProcessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscribe_process_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeProcessLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.subscribe_container;
      RelativeLayout subscribeContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscribeContainer == null) {
        break missingId;
      }

      // Both casts rely on the resource: the root must be a RelativeLayout, and subscribeContainer
      // was already cast on assignment above.
      return new SubscribeProcessLayoutBinding((RelativeLayout) rootView, container,
          subscribeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
