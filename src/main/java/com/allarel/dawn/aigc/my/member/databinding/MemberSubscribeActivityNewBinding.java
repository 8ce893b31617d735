/*
 * Binds the new member subscription screen layout, a ConstraintLayout root holding an avatar
 * block, a banner, two subscription item views, a buy view, a question section and a state layout
 * among 29 public view references. inflate always inflates detached, attaches by hand if asked and
 * then calls bind. bind checks every required id in a fixed order and returns a binding with every
 * field set, or stops with an exception naming the first id it found absent. The question section
 * is bound through its own binding class, so its children are reached through questionRoot rather
 * than through fields here.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.CommonBanner;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.my.member.R;
import com.allarel.dawn.aigc.my.member.widget.MemeberBuyView;
import com.allarel.dawn.aigc.my.member.widget.SubscribeItemView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every field is final and set once in the constructor, so a binding does not follow views added
 * or replaced after bind ran.
 */
public final class MemberSubscribeActivityNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout so callers get that
   * type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView avatarBg;

  @NonNull
  public final ImageView avatarLeftLine;

  @NonNull
  public final ImageView avatarRightLine;

  @NonNull
  public final ImageView avatarRing;

  @NonNull
  public final CommonBanner banner;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final MemeberBuyView buyView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView history;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * infoLayoutBg, light and splitView are bound as plain View, so only View methods are available
   * on them without a cast.
   */
  @NonNull
  public final View infoLayoutBg;

  @NonNull
  public final View light;

  @NonNull
  public final ImageView lightDot;

  @NonNull
  public final TextView name;

  /**
   * plusItem and premiumItem share the SubscribeItemView type; the constructor and bind tell them
   * apart only by argument position, so swapping them still compiles.
   */
  @NonNull
  public final SubscribeItemView plusItem;

  @NonNull
  public final SubscribeItemView premiumItem;

  /**
   * Holds no direct reference to the question_root view; only the nested binding built from it is
   * kept.
   */
  @NonNull
  public final CommonQuestionsNewBinding questionRoot;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View splitView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView subDesc;

  @NonNull
  public final ImageView subscribeInfoView;

  @NonNull
  public final ConstraintLayout subscribeItemLayout;

  @NonNull
  public final ConstraintLayout subscribedIconLayout;

  @NonNull
  public final ConstraintLayout subscribedNameLayout;

  @NonNull
  public final ConstraintLayout topbar;

  @NonNull
  public final ImageView zsIcon;

  /**
   * Private, so instances come only from bind, which has found every view before this constructor
   * runs.
   */
  private MemberSubscribeActivityNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull ImageView avatarBg,
      @NonNull ImageView avatarLeftLine, @NonNull ImageView avatarRightLine,
      @NonNull ImageView avatarRing, @NonNull CommonBanner banner,
      @NonNull ConstraintLayout bannerLayout, @NonNull MemeberBuyView buyView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView history,
      @NonNull ImageView imgBack, @NonNull ConstraintLayout infoLayout,
      @NonNull View infoLayoutBg, @NonNull View light, @NonNull ImageView lightDot,
      @NonNull TextView name, @NonNull SubscribeItemView plusItem,
      @NonNull SubscribeItemView premiumItem, @NonNull CommonQuestionsNewBinding questionRoot,
      @NonNull NestedScrollView scrollView, @NonNull View splitView,
      @NonNull StateLayout stateLayout, @NonNull TextView subDesc,
      @NonNull ImageView subscribeInfoView, @NonNull ConstraintLayout subscribeItemLayout,
      @NonNull ConstraintLayout subscribedIconLayout,
      @NonNull ConstraintLayout subscribedNameLayout, @NonNull ConstraintLayout topbar,
      @NonNull ImageView zsIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBg = avatarBg;
    this.avatarLeftLine = avatarLeftLine;
    this.avatarRightLine = avatarRightLine;
    this.avatarRing = avatarRing;
    this.banner = banner;
    this.bannerLayout = bannerLayout;
    this.buyView = buyView;
    this.contentLayout = contentLayout;
    this.history = history;
    this.imgBack = imgBack;
    this.infoLayout = infoLayout;
    this.infoLayoutBg = infoLayoutBg;
    this.light = light;
    this.lightDot = lightDot;
    this.name = name;
    this.plusItem = plusItem;
    this.premiumItem = premiumItem;
    this.questionRoot = questionRoot;
    this.scrollView = scrollView;
    this.splitView = splitView;
    this.stateLayout = stateLayout;
    this.subDesc = subDesc;
    this.subscribeInfoView = subscribeInfoView;
    this.subscribeItemLayout = subscribeItemLayout;
    this.subscribedIconLayout = subscribedIconLayout;
    this.subscribedNameLayout = subscribedNameLayout;
    this.topbar = topbar;
    this.zsIcon = zsIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberSubscribeActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberSubscribeActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the screen root that bind expects; parent still
    // supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.member_subscribe_activity_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberSubscribeActivityNewBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // The order of these checks fixes which id the error reports: if both avatarBg and zsIcon
      // are missing, the search stops at avatarBg and the message names it, so zsIcon is never
      // looked up.
      id = R.id.avatar;
      // findChildViewById searches the children of rootView, not rootView itself, so an id placed
      // on the root is reported as missing.
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarBg;
      ImageView avatarBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg == null) {
        break missingId;
      }

      id = R.id.avatarLeftLine;
      ImageView avatarLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (avatarLeftLine == null) {
        break missingId;
      }

      id = R.id.avatarRightLine;
      ImageView avatarRightLine = ViewBindings.findChildViewById(rootView, id);
      if (avatarRightLine == null) {
        break missingId;
      }

      id = R.id.avatarRing;
      ImageView avatarRing = ViewBindings.findChildViewById(rootView, id);
      if (avatarRing == null) {
        break missingId;
      }

      id = R.id.banner;
      CommonBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      // Layout ids with underscores, such as buy_view, img_back, light_dot and question_root, map
      // to camel-case fields; search the layout by the id, not the field name.
      id = R.id.buy_view;
      MemeberBuyView buyView = ViewBindings.findChildViewById(rootView, id);
      if (buyView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.infoLayoutBg;
      View infoLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (infoLayoutBg == null) {
        break missingId;
      }

      id = R.id.light;
      View light = ViewBindings.findChildViewById(rootView, id);
      if (light == null) {
        break missingId;
      }

      id = R.id.light_dot;
      ImageView lightDot = ViewBindings.findChildViewById(rootView, id);
      if (lightDot == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.plusItem;
      SubscribeItemView plusItem = ViewBindings.findChildViewById(rootView, id);
      if (plusItem == null) {
        break missingId;
      }

      id = R.id.premiumItem;
      SubscribeItemView premiumItem = ViewBindings.findChildViewById(rootView, id);
      if (premiumItem == null) {
        break missingId;
      }

      id = R.id.question_root;
      // Looked up as a plain View because it only serves as the root handed to the nested bind
      // below.
      View questionRoot = ViewBindings.findChildViewById(rootView, id);
      if (questionRoot == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind leaves this
      // method before scrollView and the later ids are checked.
      CommonQuestionsNewBinding binding_questionRoot = CommonQuestionsNewBinding.bind(questionRoot);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.splitView;
      View splitView = ViewBindings.findChildViewById(rootView, id);
      if (splitView == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.subDesc;
      TextView subDesc = ViewBindings.findChildViewById(rootView, id);
      if (subDesc == null) {
        break missingId;
      }

      id = R.id.subscribeInfoView;
      ImageView subscribeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (subscribeInfoView == null) {
        break missingId;
      }

      id = R.id.subscribeItemLayout;
      ConstraintLayout subscribeItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeItemLayout == null) {
        break missingId;
      }

      id = R.id.subscribedIconLayout;
      ConstraintLayout subscribedIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribedIconLayout == null) {
        break missingId;
      }

      id = R.id.subscribedNameLayout;
      ConstraintLayout subscribedNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribedNameLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      ConstraintLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.zsIcon;
      ImageView zsIcon = ViewBindings.findChildViewById(rootView, id);
      if (zsIcon == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; seven neighbouring parameters are
      // ConstraintLayout and eight are ImageView, so a misordered call still compiles but puts
      // views in the wrong fields. The cast throws ClassCastException for a root that is not a
      // ConstraintLayout.
      return new MemberSubscribeActivityNewBinding((ConstraintLayout) rootView, avatar, avatarBg,
          avatarLeftLine, avatarRightLine, avatarRing, banner, bannerLayout, buyView, contentLayout,
          history, imgBack, infoLayout, infoLayoutBg, light, lightDot, name, plusItem, premiumItem,
          binding_questionRoot, scrollView, splitView, stateLayout, subDesc, subscribeInfoView,
          subscribeItemLayout, subscribedIconLayout, subscribedNameLayout, topbar, zsIcon);
    }
    // getResourceName gives the full package:type/entry form, so a missing zsIcon yields a message
    // ending in id/zsIcon after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
