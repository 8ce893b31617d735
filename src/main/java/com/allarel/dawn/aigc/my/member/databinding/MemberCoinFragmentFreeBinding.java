/*
 * Holds typed references to the member_coin_fragment_free layout, whose StateLayout root contains
 * a CoinAdView, a CoinInviteView, a ComposeView and a CoinTaskView. The inflate overloads inflate
 * unattached, add the root to parent when attachToParent is true, and then bind the root. bind
 * finds the four children by id and reuses the root as stateLayout. It throws a
 * NullPointerException naming the first id not found.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.my.member.R;
import com.allarel.dawn.aigc.wallet.view.CoinAdView;
import com.allarel.dawn.aigc.wallet.view.CoinInviteView;
import com.allarel.dawn.aigc.wallet.view.CoinTaskView;

public final class MemberCoinFragmentFreeBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final CoinAdView adView;

  @NonNull
  public final CoinInviteView inviteView;

  /**
   * Because this is a ComposeView, its content is supplied through Jetpack Compose rather than by
   * layout inflation.
   */
  @NonNull
  public final ComposeView signView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final CoinTaskView taskView;

  private MemberCoinFragmentFreeBinding(@NonNull StateLayout rootView,
      @NonNull CoinAdView adView, @NonNull CoinInviteView inviteView,
      @NonNull ComposeView signView, @NonNull StateLayout stateLayout,
      @NonNull CoinTaskView taskView) {
    this.rootView = rootView;
    this.adView = adView;
    this.inviteView = inviteView;
    this.signView = signView;
    this.stateLayout = stateLayout;
    this.taskView = taskView;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberCoinFragmentFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberCoinFragmentFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.member_coin_fragment_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberCoinFragmentFreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_view;
      CoinAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.invite_view;
      CoinInviteView inviteView = ViewBindings.findChildViewById(rootView, id);
      if (inviteView == null) {
        break missingId;
      }

      id = R.id.sign_view;
      ComposeView signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
        break missingId;
      }

      // The root is taken between the sign_view and task_view lookups. Because the cast runs
      // before task_view is checked, a root of the wrong type fails with ClassCastException even
      // if task_view is also missing.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.task_view;
      CoinTaskView taskView = ViewBindings.findChildViewById(rootView, id);
      if (taskView == null) {
        break missingId;
      }

      return new MemberCoinFragmentFreeBinding((StateLayout) rootView, adView, inviteView, signView,
          stateLayout, taskView);
    }
    // id still holds the failed lookup here. If task_view is absent, the message names task_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
