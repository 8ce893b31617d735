/*
 * Wraps the member_coin_detail_header layout, a ConstraintLayout with three TextViews: dateView,
 * numView and sourceView. inflate builds the layout detached, adds it to a parent only when
 * attachToParent is true, and passes the root to bind. bind finds the three views by id and
 * constructs the binding only when all of them are present. It uses the same three child ids as
 * MemberCoinDetailItemBinding and differs only in the layout it inflates.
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

public final class MemberCoinDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView numView;

  @NonNull
  public final TextView sourceView;

  private MemberCoinDetailHeaderBinding(@NonNull ConstraintLayout rootView,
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
  public static MemberCoinDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberCoinDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is accepted unless attachToParent is true, in which case addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.member_coin_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberCoinDetailHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If date_view is found but num_view is not, id still holds R.id.num_view at the break and the
    // message carries that resource name. source_view is then never searched.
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

      // The cast requires a ConstraintLayout root, so binding a view of another type throws
      // ClassCastException.
      return new MemberCoinDetailHeaderBinding((ConstraintLayout) rootView, dateView, numView,
          sourceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
