/*
 * Binds the wallet fragment layout's LinearLayout root to one StateLayout and three nested
 * bindings: the common title bar, the newer wallet bottom section and the wallet top section. bind
 * finds the root of each nested section by id and hands it to that section's own bind, so fields
 * reach views two levels deep. Checks run in order. An exception thrown by a nested bind leaves
 * this method at once, before later ids here are looked up.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.databinding.CommonTitleBarBinding;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.my.member.R;

public final class WalletFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * This field holds a binding rather than a view; the title bar's own root view is reached
   * through its getRoot.
   */
  @NonNull
  public final CommonTitleBarBinding titleBar;

  /**
   * This field is typed to WalletBottomLayoutNewBinding, so the view under wallet_bottom_root must
   * carry the ten children that class's bind requires.
   */
  @NonNull
  public final WalletBottomLayoutNewBinding walletBottomRoot;

  @NonNull
  public final WalletTopLayoutBinding walletTopRoot;

  private WalletFragmentBinding(@NonNull LinearLayout rootView, @NonNull StateLayout stateLayout,
      @NonNull CommonTitleBarBinding titleBar, @NonNull WalletBottomLayoutNewBinding walletBottomRoot,
      @NonNull WalletTopLayoutBinding walletTopRoot) {
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.walletBottomRoot = walletBottomRoot;
    this.walletTopRoot = walletTopRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs, and not
    // the parent.
    View root = inflater.inflate(R.layout.wallet_fragment, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs before wallet_bottom_root is looked up. Any exception it throws
      // propagates unchanged, and this method's own missing-id message is not built.
      CommonTitleBarBinding binding_titleBar = CommonTitleBarBinding.bind(titleBar);

      id = R.id.wallet_bottom_root;
      View walletBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (walletBottomRoot == null) {
        break missingId;
      }
      // A missing child inside the bottom section fails here, even when wallet_top_root is also
      // missing, because checks stop at the first failure.
      WalletBottomLayoutNewBinding binding_walletBottomRoot = WalletBottomLayoutNewBinding.bind(walletBottomRoot);

      id = R.id.wallet_top_root;
      View walletTopRoot = ViewBindings.findChildViewById(rootView, id);
      if (walletTopRoot == null) {
        break missingId;
      }
      WalletTopLayoutBinding binding_walletTopRoot = WalletTopLayoutBinding.bind(walletTopRoot);

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // lookups succeed.
      return new WalletFragmentBinding((LinearLayout) rootView, stateLayout, binding_titleBar,
          binding_walletBottomRoot, binding_walletTopRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
