/*
 * Gives typed access to the views of R.layout.activity_chat: a ConstraintLayout root plus nine
 * children found by id, among them a LottieAnimationView, a StateLayout, a ChatEnterView and a
 * ChatTitleBar. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up each child in a fixed order and either returns a binding with every field set or throws,
 * naming the first id it could not find. bind can also be called directly on a tree inflated
 * elsewhere, as long as that tree's root is a ConstraintLayout.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.scene.chat.R;
import com.allarel.dawn.aigc.scene.chat.ui.ChatEnterView;
import com.allarel.dawn.aigc.scene.chat.ui.ChatTitleBar;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts whatever root it is given to
   * ConstraintLayout, so any other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backDelegate;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView coverView2;

  @NonNull
  public final ChatEnterView enterView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ChatTitleBar titleBar;

  @NonNull
  public final View topMask;

  /**
   * Private, so bind is the only caller, and it passes each view only after its null check; every
   * public field is therefore non-null.
   */
  private ActivityChatBinding(@NonNull ConstraintLayout rootView, @NonNull View backDelegate,
      @NonNull ImageView backView, @NonNull FrameLayout content, @NonNull ImageView coverView2,
      @NonNull ChatEnterView enterView, @NonNull LottieAnimationView lottieView,
      @NonNull StateLayout stateLayout, @NonNull ChatTitleBar titleBar, @NonNull View topMask) {
    this.rootView = rootView;
    this.backDelegate = backDelegate;
    this.backView = backView;
    this.content = content;
    this.coverView2 = coverView2;
    this.enterView = enterView;
    this.lottieView = lottieView;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.topMask = topMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params come from no container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is what bind needs, while a supplied parent still shapes its layout params.
    // When attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A break from any check skips the return below and falls through to the throw. Because the
    // lookups run in this order, only the first missing view is reported even when several are
    // absent.
    missingId: {
      id = R.id.back_delegate;
      // findChildViewById searches the views below the root but does not match the root itself.
      View backDelegate = ViewBindings.findChildViewById(rootView, id);
      if (backDelegate == null) {
        break missingId;
      }

      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cover_view2;
      ImageView coverView2 = ViewBindings.findChildViewById(rootView, id);
      if (coverView2 == null) {
        break missingId;
      }

      id = R.id.enter_view;
      ChatEnterView enterView = ViewBindings.findChildViewById(rootView, id);
      if (enterView == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ChatTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_mask;
      View topMask = ViewBindings.findChildViewById(rootView, id);
      if (topMask == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new ActivityChatBinding((ConstraintLayout) rootView, backDelegate, backView, content,
          coverView2, enterView, lottieView, stateLayout, titleBar, topMask);
    }
    // Converts the int id still held in id into its package-qualified resource name, so the
    // message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as a NullPointerException at bind time instead of a null field failing later at
    // first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
