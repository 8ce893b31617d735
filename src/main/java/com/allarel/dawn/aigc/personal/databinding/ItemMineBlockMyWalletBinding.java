/*
 * Binds the item_mine_block_my_wallet layout and exposes its root along with ivWalletNew,
 * rlWalletIntro and teCenterShop. inflate turns the layout resource into views, optionally
 * attaches them to a parent, and hands the root to bind. bind resolves the three children by id
 * and builds the immutable binding. A missing child, or a root that is not a ConstraintLayout,
 * makes bind throw.
 */
package com.allarel.dawn.aigc.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.personal.R;

public final class ItemMineBlockMyWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWalletNew;

  /**
   * Declared as a TextView, and bind looks it up with that type, so the layout's view with this id
   * must be a TextView.
   */
  @NonNull
  public final TextView rlWalletIntro;

  @NonNull
  public final TextView teCenterShop;

  private ItemMineBlockMyWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWalletNew, @NonNull TextView rlWalletIntro,
      @NonNull TextView teCenterShop) {
    this.rootView = rootView;
    this.ivWalletNew = ivWalletNew;
    this.rlWalletIntro = rlWalletIntro;
    this.teCenterShop = teCenterShop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineBlockMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineBlockMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root, while the parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.item_mine_block_my_wallet, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineBlockMyWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivWalletNew;
      ImageView ivWalletNew = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletNew == null) {
        break missingId;
      }

      id = R.id.rlWalletIntro;
      TextView rlWalletIntro = ViewBindings.findChildViewById(rootView, id);
      if (rlWalletIntro == null) {
        break missingId;
      }

      id = R.id.teCenterShop;
      TextView teCenterShop = ViewBindings.findChildViewById(rootView, id);
      if (teCenterShop == null) {
        break missingId;
      }

      return new ItemMineBlockMyWalletBinding((ConstraintLayout) rootView, ivWalletNew,
          rlWalletIntro, teCenterShop);
    }
    // Reached only after a break, so id always holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
