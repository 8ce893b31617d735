/*
 * Binds one history entry row rooted at a ConstraintLayout: a word text, a sign icon, a clear icon
 * and a separate clear_click view. Rows are made through inflate, which inflates the row layout
 * and calls bind, or by calling bind on a row view that is already inflated. bind checks the four
 * IDs in a fixed order and reports the first missing one by name.
 */
package com.allarel.dawn.aigc.search.databinding;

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

import com.allarel.dawn.aigc.search.R;

public final class SearchHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods such as click listeners are available without a
   * cast; it is a distinct view from clearView.
   */
  @NonNull
  public final View clearClick;

  @NonNull
  public final ImageView clearView;

  @NonNull
  public final ImageView signView;

  @NonNull
  public final TextView wordView;

  private SearchHistoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull View clearClick,
      @NonNull ImageView clearView, @NonNull ImageView signView, @NonNull TextView wordView) {
    this.rootView = rootView;
    this.clearClick = clearClick;
    this.clearView = clearView;
    this.signView = signView;
    this.wordView = wordView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no parent-based layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view is added at most once, by the addView below when
    // attachToParent is true; a view that already has a parent cannot be added again.
    View root = inflater.inflate(R.layout.search_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      // Lookups run in the order clear_click, clear_view, sign_view, word_view. For example, with
      // sign_view and word_view both absent, the message names sign_view.
      id = R.id.clear_click;
      View clearClick = ViewBindings.findChildViewById(rootView, id);
      if (clearClick == null) {
        break missingId;
      }

      id = R.id.clear_view;
      ImageView clearView = ViewBindings.findChildViewById(rootView, id);
      if (clearView == null) {
        break missingId;
      }

      id = R.id.sign_view;
      ImageView signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
        break missingId;
      }

      id = R.id.word_view;
      TextView wordView = ViewBindings.findChildViewById(rootView, id);
      if (wordView == null) {
        break missingId;
      }

      // Requires the row root to be a ConstraintLayout, or a ClassCastException is thrown.
      return new SearchHistoryItemBinding((ConstraintLayout) rootView, clearClick, clearView,
          signView, wordView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
