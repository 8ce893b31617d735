/*
 * Wraps the member_coin_detail_item layout, a ConstraintLayout whose three TextViews, dateView,
 * numView and sourceView, are exposed as fields. inflate creates the layout without attaching it,
 * optionally adds it to the given parent, and then calls bind. bind looks up the three children in
 * order and returns an instance only when none is missing. The child ids match those of
 * MemberCoinDetailHeaderBinding, but this class inflates the item layout.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.my.member.R;

public final class MemberCoinDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView numView;

  @NonNull
  public final TextView sourceView;

  private MemberCoinDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateView, @NonNull TextView numView, @NonNull TextView sourceView) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.numView = numView;
    this.sourceView = sourceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberCoinDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberCoinDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so only for a true attachToParent, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.member_coin_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberCoinDetailItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id assigned just before each search is the one reported if that search fails. For
    // example, a missing source_view, after date_view and num_view are found, leaves id as
    // R.id.source_view.
    missingId: {
      id = R.id.date_view;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.num_view;
      TextView numView = ViewBindings.findChildViewById(rootView, id);
      if (numView == null) {
        break missingId;
      }

      id = R.id.source_view;
      TextView sourceView = ViewBindings.findChildViewById(rootView, id);
      if (sourceView == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root passed to bind is not a ConstraintLayout.
      return new MemberCoinDetailItemBinding((ConstraintLayout) rootView, dateView, numView,
          sourceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
