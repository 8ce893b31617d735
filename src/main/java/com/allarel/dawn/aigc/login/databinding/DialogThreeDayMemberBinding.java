/*
 * Binds the three-day member dialog layout. Its StateLayout root holds two Lottie animation views,
 * a close ImageView, a content ConstraintLayout, several TextViews and five included item rows.
 * bind resolves the plain views directly. For each included row, it finds the row's root View and
 * wraps it with DialogThreeDayMemberItemBinding.bind. The outer and nested bindings are built
 * together in one pass, and a missing view at either level aborts the whole bind.
 */
package com.allarel.dawn.aigc.login.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.login.R;

public final class DialogThreeDayMemberBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final LottieAnimationView bgAnim;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView dayNum;

  @NonNull
  public final TextView dayView;

  /**
   * memberItemLayout0 to memberItemLayout4 are separate bindings over one shared row layout, and
   * each reaches its own item_name, item_desc and item_icon.
   */
  @NonNull
  public final DialogThreeDayMemberItemBinding memberItemLayout0;

  @NonNull
  public final DialogThreeDayMemberItemBinding memberItemLayout1;

  @NonNull
  public final DialogThreeDayMemberItemBinding memberItemLayout2;

  @NonNull
  public final DialogThreeDayMemberItemBinding memberItemLayout3;

  @NonNull
  public final DialogThreeDayMemberItemBinding memberItemLayout4;

  @NonNull
  public final LottieAnimationView starAnim;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView viewDetail;

  /**
   * Private, so only bind constructs this, after every lookup and nested bind has succeeded.
   */
  private DialogThreeDayMemberBinding(@NonNull StateLayout rootView,
      @NonNull LottieAnimationView bgAnim, @NonNull ImageView close,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView dayNum,
      @NonNull TextView dayView, @NonNull DialogThreeDayMemberItemBinding memberItemLayout0,
      @NonNull DialogThreeDayMemberItemBinding memberItemLayout1,
      @NonNull DialogThreeDayMemberItemBinding memberItemLayout2,
      @NonNull DialogThreeDayMemberItemBinding memberItemLayout3,
      @NonNull DialogThreeDayMemberItemBinding memberItemLayout4,
      @NonNull LottieAnimationView starAnim, @NonNull TextView tip1,
      @NonNull TextView viewDetail) {
    this.rootView = rootView;
    this.bgAnim = bgAnim;
    this.close = close;
    this.contentLayout = contentLayout;
    this.dayNum = dayNum;
    this.dayView = dayView;
    this.memberItemLayout0 = memberItemLayout0;
    this.memberItemLayout1 = memberItemLayout1;
    this.memberItemLayout2 = memberItemLayout2;
    this.memberItemLayout3 = memberItemLayout3;
    this.memberItemLayout4 = memberItemLayout4;
    this.starAnim = starAnim;
    this.tip1 = tip1;
    this.viewDetail = viewDetail;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThreeDayMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThreeDayMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then calls addView only on request, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.dialog_three_day_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThreeDayMemberBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it naming the failed view. Lookups
    // run in field order, from bgAnim through viewDetail.
    missingId: {
      id = R.id.bgAnim;
      LottieAnimationView bgAnim = ViewBindings.findChildViewById(rootView, id);
      if (bgAnim == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.day_num;
      TextView dayNum = ViewBindings.findChildViewById(rootView, id);
      if (dayNum == null) {
        break missingId;
      }

      id = R.id.dayView;
      TextView dayView = ViewBindings.findChildViewById(rootView, id);
      if (dayView == null) {
        break missingId;
      }

      id = R.id.member_item_layout_0;
      // The included row is fetched as a plain View and is cast to LinearLayout only inside the
      // nested bind.
      View memberItemLayout0 = ViewBindings.findChildViewById(rootView, id);
      if (memberItemLayout0 == null) {
        break missingId;
      }
      // A failure inside the nested bind throws from DialogThreeDayMemberItemBinding with the
      // row's missing child ID, such as item_desc, rather than member_item_layout_0. The later
      // lookups here then never run.
      DialogThreeDayMemberItemBinding binding_memberItemLayout0 = DialogThreeDayMemberItemBinding.bind(memberItemLayout0);

      id = R.id.member_item_layout_1;
      View memberItemLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (memberItemLayout1 == null) {
        break missingId;
      }
      DialogThreeDayMemberItemBinding binding_memberItemLayout1 = DialogThreeDayMemberItemBinding.bind(memberItemLayout1);

      id = R.id.member_item_layout_2;
      View memberItemLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (memberItemLayout2 == null) {
        break missingId;
      }
      // Every row repeats the same two steps, so each row must exist and must itself contain all
      // three item children.
      DialogThreeDayMemberItemBinding binding_memberItemLayout2 = DialogThreeDayMemberItemBinding.bind(memberItemLayout2);

      id = R.id.member_item_layout_3;
      View memberItemLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (memberItemLayout3 == null) {
        break missingId;
      }
      DialogThreeDayMemberItemBinding binding_memberItemLayout3 = DialogThreeDayMemberItemBinding.bind(memberItemLayout3);

      id = R.id.member_item_layout_4;
      View memberItemLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (memberItemLayout4 == null) {
        break missingId;
      }
      DialogThreeDayMemberItemBinding binding_memberItemLayout4 = DialogThreeDayMemberItemBinding.bind(memberItemLayout4);

      // starAnim is searched only after all five rows bind, so a missing row masks any later
      // missing view.
      id = R.id.starAnim;
      LottieAnimationView starAnim = ViewBindings.findChildViewById(rootView, id);
      if (starAnim == null) {
        break missingId;
      }

      id = R.id.tip1;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.viewDetail;
      TextView viewDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a StateLayout. The nested bindings, not the
      // raw row views, are the values stored.
      return new DialogThreeDayMemberBinding((StateLayout) rootView, bgAnim, close, contentLayout,
          dayNum, dayView, binding_memberItemLayout0, binding_memberItemLayout1,
          binding_memberItemLayout2, binding_memberItemLayout3, binding_memberItemLayout4,
          starAnim, tip1, viewDetail);
    }
    // Only failed outer lookups reach here. Nested failures have already thrown with the item
    // binding's own message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
