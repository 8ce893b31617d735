/*
 * Holds typed references to the id-bearing views of the fragment_personal layout, so callers can
 * reach them without repeated lookups. The inflate overloads build the layout and pass its root to
 * bind. bind looks up each required child by id and stops at the first one that is absent,
 * throwing a NullPointerException that names it. Only when every lookup succeeds does it call the
 * private constructor, which stores the views in final fields, so each binding stays tied to one
 * inflated tree.
 */
package com.allarel.dawn.aigc.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.allarel.dawn.aigc.base.widget.ErrorView;
import com.allarel.dawn.aigc.base.widget.LevelTextView;
import com.allarel.dawn.aigc.personal.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances come only from inflate or bind, because the constructor is private; once built, a
 * binding cannot be re-pointed at other views.
 */
public final class FragmentPersonalBinding implements ViewBinding {
  /**
   * The layout's root, exposed through getRoot; bind stores the very same object in rlAll as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final LinearLayout authorInfo;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView authorSignature;

  @NonNull
  public final CollapsingToolbarLayout collapsToolBar;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ShapeableImageView imgUserAvatar;

  @NonNull
  public final ImageView ivAuthorId;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMemberLevel;

  @NonNull
  public final ImageView ivPersonTip;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivUserMedal;

  @NonNull
  public final RelativeLayout likeContainer;

  @NonNull
  public final LinearLayout lineAuthId;

  @NonNull
  public final LinearLayout lineAuthInfo;

  @NonNull
  public final LinearLayout lineFans;

  @NonNull
  public final LinearLayout lineFollow;

  @NonNull
  public final LinearLayout lineLikeCount;

  @NonNull
  public final LinearLayout lineUserName;

  @NonNull
  public final FrameLayout newPersonContainer;

  /**
   * Unlike the other fields, this view is never looked up by id; bind casts the root to fill it,
   * so it is always the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LevelTextView teUserLevel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ShapeableImageView toolbarAuthorAvatar;

  @NonNull
  public final LinearLayout toolbarAuthorInfo;

  @NonNull
  public final TextView toolbarFollow;

  @NonNull
  public final TextView tvAuthorId;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFellowCount;

  @NonNull
  public final TextView tvFolllow;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final View viewEee;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Performs no null checks itself and relies on bind having done them. Many parameters share a
   * type (TextView, LinearLayout, ImageView), so swapping two in the call inside bind would still
   * compile but wire the wrong views; the argument order there must match this list exactly.
   */
  private FragmentPersonalBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull LinearLayout authorInfo,
      @NonNull TextView authorName, @NonNull TextView authorSignature,
      @NonNull CollapsingToolbarLayout collapsToolBar, @NonNull View divider3,
      @NonNull View divider4, @NonNull ErrorView errorView,
      @NonNull ShapeableImageView imgUserAvatar, @NonNull ImageView ivAuthorId,
      @NonNull ImageView ivBack, @NonNull ImageView ivMemberLevel,
      @NonNull ImageView ivPersonTip, @NonNull ImageView ivReport, @NonNull ImageView ivTop,
      @NonNull ImageView ivUserMedal, @NonNull RelativeLayout likeContainer,
      @NonNull LinearLayout lineAuthId, @NonNull LinearLayout lineAuthInfo,
      @NonNull LinearLayout lineFans, @NonNull LinearLayout lineFollow,
      @NonNull LinearLayout lineLikeCount, @NonNull LinearLayout lineUserName,
      @NonNull FrameLayout newPersonContainer, @NonNull RelativeLayout rlAll,
      @NonNull RelativeLayout rlHead, @NonNull TabLayout tabLayout,
      @NonNull LevelTextView teUserLevel, @NonNull Toolbar toolbar,
      @NonNull ShapeableImageView toolbarAuthorAvatar, @NonNull LinearLayout toolbarAuthorInfo,
      @NonNull TextView toolbarFollow, @NonNull TextView tvAuthorId,
      @NonNull TextView tvFansCount, @NonNull TextView tvFellowCount, @NonNull TextView tvFolllow,
      @NonNull TextView tvLikeCount, @NonNull View viewEee, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.authorInfo = authorInfo;
    this.authorName = authorName;
    this.authorSignature = authorSignature;
    this.collapsToolBar = collapsToolBar;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.errorView = errorView;
    this.imgUserAvatar = imgUserAvatar;
    this.ivAuthorId = ivAuthorId;
    this.ivBack = ivBack;
    this.ivMemberLevel = ivMemberLevel;
    this.ivPersonTip = ivPersonTip;
    this.ivReport = ivReport;
    this.ivTop = ivTop;
    this.ivUserMedal = ivUserMedal;
    this.likeContainer = likeContainer;
    this.lineAuthId = lineAuthId;
    this.lineAuthInfo = lineAuthInfo;
    this.lineFans = lineFans;
    this.lineFollow = lineFollow;
    this.lineLikeCount = lineLikeCount;
    this.lineUserName = lineUserName;
    this.newPersonContainer = newPersonContainer;
    this.rlAll = rlAll;
    this.rlHead = rlHead;
    this.tabLayout = tabLayout;
    this.teUserLevel = teUserLevel;
    this.toolbar = toolbar;
    this.toolbarAuthorAvatar = toolbarAuthorAvatar;
    this.toolbarAuthorInfo = toolbarAuthorInfo;
    this.toolbarFollow = toolbarFollow;
    this.tvAuthorId = tvAuthorId;
    this.tvFansCount = tvFansCount;
    this.tvFellowCount = tvFellowCount;
    this.tvFolllow = tvFolllow;
    this.tvLikeCount = tvLikeCount;
    this.viewEee = viewEee;
    this.viewpager = viewpager;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers need no cast to use
   * root-specific methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot resolve the root's layout_* attributes against any
    // container, so those values from the layout file are dropped.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies the layout params for the root. If attachToParent is true,
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, which is
    // what bind needs; with true it would return parent, and the id lookups and the cast to
    // RelativeLayout would run against the wrong view.
    View root = inflater.inflate(R.layout.fragment_personal, parent, false);
    if (attachToParent) {
      // The root is added with the layout params that inflate generated from parent, so the result
      // matches attaching during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view that was inflated elsewhere, as long as it is this layout's root. A
   * missing child gives a NullPointerException naming its id. A view of the wrong type, including
   * a root that is not a RelativeLayout, gives a ClassCastException instead.
   */
  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    // Each step writes id before searching, so a break leaves it holding the failed lookup. The
    // order of steps decides which view is reported when several are absent. For example, if both
    // toolbar and viewpager are missing, toolbar is checked first, so its name appears in the
    // message.
    missingId: {
      id = R.id.appbarlayout;
      // findChildViewById searches the descendants of rootView. Its generic result is cast to the
      // declared variable type, so an XML view of an incompatible class fails here with a
      // ClassCastException, not at some later use.
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.author_info;
      LinearLayout authorInfo = ViewBindings.findChildViewById(rootView, id);
      if (authorInfo == null) {
        break missingId;
      }

      id = R.id.author_name;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.author_signature;
      TextView authorSignature = ViewBindings.findChildViewById(rootView, id);
      if (authorSignature == null) {
        break missingId;
      }

      id = R.id.collaps_tool_bar;
      CollapsingToolbarLayout collapsToolBar = ViewBindings.findChildViewById(rootView, id);
      if (collapsToolBar == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.img_user_avatar;
      ShapeableImageView imgUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_author_id;
      ImageView ivAuthorId = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorId == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMemberLevel;
      ImageView ivMemberLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberLevel == null) {
        break missingId;
      }

      id = R.id.iv_person_tip;
      ImageView ivPersonTip = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonTip == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ivUserMedal;
      ImageView ivUserMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivUserMedal == null) {
        break missingId;
      }

      id = R.id.like_container;
      RelativeLayout likeContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeContainer == null) {
        break missingId;
      }

      id = R.id.line_auth_id;
      LinearLayout lineAuthId = ViewBindings.findChildViewById(rootView, id);
      if (lineAuthId == null) {
        break missingId;
      }

      id = R.id.line_auth_info;
      LinearLayout lineAuthInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineAuthInfo == null) {
        break missingId;
      }

      id = R.id.line_fans;
      LinearLayout lineFans = ViewBindings.findChildViewById(rootView, id);
      if (lineFans == null) {
        break missingId;
      }

      id = R.id.line_follow;
      LinearLayout lineFollow = ViewBindings.findChildViewById(rootView, id);
      if (lineFollow == null) {
        break missingId;
      }

      id = R.id.line_like_count;
      LinearLayout lineLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (lineLikeCount == null) {
        break missingId;
      }

      id = R.id.lineUserName;
      LinearLayout lineUserName = ViewBindings.findChildViewById(rootView, id);
      if (lineUserName == null) {
        break missingId;
      }

      id = R.id.new_person_container;
      FrameLayout newPersonContainer = ViewBindings.findChildViewById(rootView, id);
      if (newPersonContainer == null) {
        break missingId;
      }

      // No lookup and no null check are needed, because the root itself is the view. The cast
      // happens here, between the lookups for newPersonContainer and rlHead.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.rlHead;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.teUserLevel;
      LevelTextView teUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (teUserLevel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_author_avatar;
      ShapeableImageView toolbarAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.toolbar_author_info;
      LinearLayout toolbarAuthorInfo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAuthorInfo == null) {
        break missingId;
      }

      id = R.id.toolbar_follow;
      TextView toolbarFollow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFollow == null) {
        break missingId;
      }

      id = R.id.tv_author_id;
      TextView tvAuthorId = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorId == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_fellow_count;
      TextView tvFellowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFellowCount == null) {
        break missingId;
      }

      id = R.id.tv_folllow;
      TextView tvFolllow = ViewBindings.findChildViewById(rootView, id);
      if (tvFolllow == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.view_eee;
      View viewEee = ViewBindings.findChildViewById(rootView, id);
      if (viewEee == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after every required lookup has returned non-null. rootView is cast again and
      // passed as the first argument, while rlAll carries the same object into its own field.
      return new FragmentPersonalBinding((RelativeLayout) rootView, appbarlayout, authorInfo,
          authorName, authorSignature, collapsToolBar, divider3, divider4, errorView, imgUserAvatar,
          ivAuthorId, ivBack, ivMemberLevel, ivPersonTip, ivReport, ivTop, ivUserMedal,
          likeContainer, lineAuthId, lineAuthInfo, lineFans, lineFollow, lineLikeCount,
          lineUserName, newPersonContainer, rlAll, rlHead, tabLayout, teUserLevel, toolbar,
          toolbarAuthorAvatar, toolbarAuthorInfo, toolbarFollow, tvAuthorId, tvFansCount,
          tvFellowCount, tvFolllow, tvLikeCount, viewEee, viewpager);
    }
    // getResources().getResourceName turns the int id into a readable "package:type/entry" string,
    // for example one ending in id/tab_layout, so the message points at the layout entry rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The only way out of bind other than a finished binding. A caller therefore never receives a
    // partly filled object: it gets either all fields set or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
