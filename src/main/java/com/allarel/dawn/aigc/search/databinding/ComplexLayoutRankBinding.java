/*
 * Binds the complex_layout_rank layout, a ConstraintLayout holding nine required child views, into
 * one holder of typed references. inflate builds the view tree and passes it to bind, which looks
 * up each child by id beneath the root in a fixed order and stops at the first one that is absent.
 * When all nine are found, the constructor stores them. Otherwise the resource name of the failing
 * id goes into a NullPointerException, so a layout edit that drops or renames a view fails at bind
 * time rather than on first use.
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
import com.allarel.dawn.aigc.search.module.searchtab.fragment.NestedRecyclerView;

public final class ComplexLayoutRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final View listBg;

  @NonNull
  public final NestedRecyclerView listView;

  @NonNull
  public final TextView moreView;

  @NonNull
  public final ImageView rankImgView;

  @NonNull
  public final TextView rankTypeView;

  @NonNull
  public final TextView topView;

  @NonNull
  public final TextView topicJoinView;

  @NonNull
  public final TextView topicNameView;

  private ComplexLayoutRankBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countView,
      @NonNull View listBg, @NonNull NestedRecyclerView listView, @NonNull TextView moreView,
      @NonNull ImageView rankImgView, @NonNull TextView rankTypeView, @NonNull TextView topView,
      @NonNull TextView topicJoinView, @NonNull TextView topicNameView) {
    this.rootView = rootView;
    this.countView = countView;
    this.listBg = listBg;
    this.listView = listView;
    this.moreView = moreView;
    this.rankImgView = rankImgView;
    this.rankTypeView = rankTypeView;
    this.topView = topView;
    this.topicJoinView = topicJoinView;
    this.topicNameView = topicNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplexLayoutRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplexLayoutRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view. The addView below does the attaching, so a true attachToParent with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.complex_layout_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplexLayoutRankBinding bind(@NonNull View rootView) {
    // id is assigned just before each lookup, so when the block is left early it still holds the
    // id that was not found.
    int id;
    // Every break skips the return and goes to the error path below; only passing all nine checks
    // reaches the constructor.
    missingId: {
      id = R.id.count_view;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.list_bg;
      View listBg = ViewBindings.findChildViewById(rootView, id);
      if (listBg == null) {
        break missingId;
      }

      id = R.id.list_view;
      NestedRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.rank_type_view;
      TextView rankTypeView = ViewBindings.findChildViewById(rootView, id);
      if (rankTypeView == null) {
        break missingId;
      }

      id = R.id.top_view;
      TextView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.topic_join_view;
      TextView topicJoinView = ViewBindings.findChildViewById(rootView, id);
      if (topicJoinView == null) {
        break missingId;
      }

      id = R.id.topic_name_view;
      TextView topicNameView = ViewBindings.findChildViewById(rootView, id);
      if (topicNameView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. Any other root type
      // throws ClassCastException here, even when every child was found.
      return new ComplexLayoutRankBinding((ConstraintLayout) rootView, countView, listBg, listView,
          moreView, rankImgView, rankTypeView, topView, topicJoinView, topicNameView);
    }
    // getResourceName turns the int id into a full name. For example, a missing list_bg yields a
    // message ending in the form package:id/list_bg, and count_view is not reported because it was
    // already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
