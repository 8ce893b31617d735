/*
 * Holds typed references to the member_coin_dialog_source layout, whose root is a
 * RoundCornerConstraintLayout holding a CoinDialogHeader and a RecyclerView. Both inflate
 * overloads inflate without attaching, add the root to parent themselves when asked, and pass the
 * root to bind. bind finds the two children by id and wraps them.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.RoundCornerConstraintLayout;
import com.allarel.dawn.aigc.my.member.R;
import com.allarel.dawn.aigc.wallet.view.CoinDialogHeader;

public final class MemberCoinDialogSourceBinding implements ViewBinding {
  @NonNull
  private final RoundCornerConstraintLayout rootView;

  @NonNull
  public final CoinDialogHeader coinInfoView;

  @NonNull
  public final RecyclerView recyclerView;

  private MemberCoinDialogSourceBinding(@NonNull RoundCornerConstraintLayout rootView,
      @NonNull CoinDialogHeader coinInfoView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.coinInfoView = coinInfoView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberCoinDialogSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Use this overload when there is no parent: the root gets no parent-derived layout params and
    // is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberCoinDialogSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than the inflater, so bind always receives the
    // layout's own root and never parent.
    View root = inflater.inflate(R.layout.member_coin_dialog_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberCoinDialogSourceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coin_info_view;
      CoinDialogHeader coinInfoView = ViewBindings.findChildViewById(rootView, id);
      if (coinInfoView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RoundCornerConstraintLayout, and
      // it only runs after both children were found.
      return new MemberCoinDialogSourceBinding((RoundCornerConstraintLayout) rootView, coinInfoView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
