/*
 * Gives typed access to the views of the dialog_spu_info_fragment layout, whose root is a
 * RoundCornerFrameLayout containing an ImageView and a MaxHeightRecyclerView. Either inflate
 * overload inflates the layout detached and hands the root to bind. bind looks up both children by
 * ID and throws naming the first one absent; otherwise it casts the root and builds the binding.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.MaxHeightRecyclerView;
import com.allarel.dawn.aigc.base.widget.RoundCornerFrameLayout;
import com.allarel.dawn.aigc.my.member.R;

public final class DialogSpuInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final RoundCornerFrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  private DialogSpuInfoFragmentBinding(@NonNull RoundCornerFrameLayout rootView,
      @NonNull ImageView close, @NonNull MaxHeightRecyclerView recyclerView) {
    this.rootView = rootView;
    this.close = close;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RoundCornerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpuInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpuInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because an attaching inflater returns the parent rather than the layout
    // root. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_spu_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpuInfoFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID still in "id".
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MaxHeightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a RoundCornerFrameLayout throws ClassCastException here, after both
      // lookups have passed.
      return new DialogSpuInfoFragmentBinding((RoundCornerFrameLayout) rootView, close,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
