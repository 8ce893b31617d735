/*
 * Binds one rank card, rooted at a ConstraintLayout, with a name, an icon, an all-ranks text, a
 * more text and a LinearLayout list. It is used on its own through inflate, or as a nested binding
 * built by SearchRankBinding for each of its two included cards. bind searches only below the root
 * it is given, so two cards on one screen each resolve their own children. Five IDs are checked in
 * a fixed order, and the first one missing is named in the exception.
 */
package com.allarel.dawn.aigc.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.search.R;

public final class SearchRankCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allRankView;

  /**
   * Typed as LinearLayout, so callers add and remove its children directly through ViewGroup
   * methods.
   */
  @NonNull
  public final LinearLayout listView;

  /**
   * Typed as TextView in this layout; the same more_view ID is an ImageView in the NPC layout, and
   * each binding casts only within its own layout.
   */
  @NonNull
  public final TextView moreView;

  @NonNull
  public final ImageView rankImgView;

  @NonNull
  public final TextView rankNameView;

  private SearchRankCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allRankView, @NonNull LinearLayout listView, @NonNull TextView moreView,
      @NonNull ImageView rankImgView, @NonNull TextView rankNameView) {
    this.rootView = rootView;
    this.allRankView = allRankView;
    this.listView = listView;
    this.moreView = moreView;
    this.rankImgView = rankImgView;
    this.rankNameView = rankNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false leaves attaching to the single explicit addView below; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_rank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRankCardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      // Lookups run in the order all_rank_view, list_view, more_view, rank_img_view,
      // rank_name_view. For example, if list_view and rank_name_view are absent, only list_view is
      // named.
      id = R.id.all_rank_view;
      TextView allRankView = ViewBindings.findChildViewById(rootView, id);
      if (allRankView == null) {
        break missingId;
      }

      id = R.id.list_view;
      LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.more_view;
      TextView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.rank_img_view;
      ImageView rankImgView = ViewBindings.findChildViewById(rootView, id);
      if (rankImgView == null) {
        break missingId;
      }

      id = R.id.rank_name_view;
      TextView rankNameView = ViewBindings.findChildViewById(rootView, id);
      if (rankNameView == null) {
        break missingId;
      }

      // When bound as a nested card, the root is the included view found by create_rank or
      // hot_rank, which must itself be a ConstraintLayout.
      return new SearchRankCardBinding((ConstraintLayout) rootView, allRankView, listView, moreView,
          rankImgView, rankNameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
