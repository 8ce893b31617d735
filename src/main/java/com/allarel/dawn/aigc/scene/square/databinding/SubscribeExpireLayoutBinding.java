/*
 * Binds subscribe_expire_layout: a RelativeLayout root with two LinearLayouts, container and
 * subscribe_container, and two TextViews, tv_buy_hint and tv_expire_hint. bind looks up the four
 * children in declaration order and stops at the first missing one. The holder exposes them as
 * final fields for the caller to fill. Both inflate overloads end in bind, so a layout edit that
 * drops or renames any of these ids surfaces as an exception at inflation time rather than later.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.square.R;

public final class SubscribeExpireLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout subscribeContainer;

  @NonNull
  public final TextView tvBuyHint;

  @NonNull
  public final TextView tvExpireHint;

  private SubscribeExpireLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout subscribeContainer,
      @NonNull TextView tvBuyHint, @NonNull TextView tvExpireHint) {
    this.rootView = rootView;
    this.container = container;
    this.subscribeContainer = subscribeContainer;
    this.tvBuyHint = tvBuyHint;
    this.tvExpireHint = tvExpireHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeExpireLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Suited to callers that add getRoot to a container themselves; until then the root carries no
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeExpireLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscribe_expire_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeExpireLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.subscribe_container;
      // Here subscribe_container is a LinearLayout, whereas the delete and process layouts declare
      // a RelativeLayout under the same id. Each binding casts to its own layout's type.
      LinearLayout subscribeContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscribeContainer == null) {
        break missingId;
      }

      id = R.id.tv_buy_hint;
      TextView tvBuyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyHint == null) {
        break missingId;
      }

      id = R.id.tv_expire_hint;
      TextView tvExpireHint = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireHint == null) {
        break missingId;
      }

      // Every reference passed in has been null-checked above, which is what backs the @NonNull
      // fields.
      return new SubscribeExpireLayoutBinding((RelativeLayout) rootView, container,
          subscribeContainer, tvBuyHint, tvExpireHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
