/*
 * Gives typed access to every widget in the fragment_test layout through public final fields.
 * Callers either use inflate, which inflates the layout and passes the root to bind, or call bind
 * on a root they already hold. bind resolves each id under that root and stops at the first lookup
 * that returns null. It calls the private constructor only when all lookups succeed, so every view
 * field of a returned instance comes from a successful lookup. The root is a RelativeLayout,
 * reachable through both getRoot and the rlAll field.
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
import com.allarel.dawn.aigc.personal.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * Meets the ViewBinding contract by exposing the inflated hierarchy through getRoot. Instances
 * exist only through bind, because the constructor is private and both inflate overloads end in
 * bind.
 */
public final class FragmentTestBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. bind passes the same cast object for this field and for rlAll,
   * so the two fields hold one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the other fields, this is not found by id. It is the root itself, so changes made
   * through rlAll show on getRoot() too.
   */
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final LinearLayout lineAuthId;

  @NonNull
  public final LinearLayout lineFans;

  @NonNull
  public final LinearLayout lineFollow;

  @NonNull
  public final LinearLayout lineFriends;

  @NonNull
  public final LinearLayout lineLikeCount;

  @NonNull
  public final LinearLayout lineMore;

  @NonNull
  public final FrameLayout visitEdit;

  @NonNull
  public final RelativeLayout editContainer;

  @NonNull
  public final FrameLayout newPersonContainer;

  @NonNull
  public final RelativeLayout likeContainer;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final CollapsingToolbarLayout collapsToolBar;

  /**
   * Typed as plain View, so a view of any class carrying the header_background id satisfies bind's
   * lookup.
   */
  @NonNull
  public final View headerBackground;

  @NonNull
  public final ShapeableImageView imgUserAvatar;

  @NonNull
  public final LinearLayout authorInfo;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final ImageView ivAuthorId;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final LinearLayout followContainer;

  @NonNull
  public final TextView tvAuthorId;

  @NonNull
  public final TextView tvFollowed;

  @NonNull
  public final TextView tvFolllow;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView authorSignature;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Plain View as well, so any class of view with the view_eee id is accepted.
   */
  @NonNull
  public final View viewEee;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPersonTip;

  @NonNull
  public final ShapeableImageView toolbarAuthorAvatar;

  @NonNull
  public final LinearLayout toolbarAuthorInfo;

  @NonNull
  public final TextView tvPinUerName;

  @NonNull
  public final TextView tvFellowCount;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFriendsCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvUserEdit;

  @NonNull
  public final TextView toolbarFollow;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Parameters come in alphabetical order of name, with rootView first, while the assignments
   * below follow field order. Many parameters share a type (TextView, ImageView, LinearLayout), so
   * swapping two same-typed arguments in bind would still compile but wire the wrong view. Keep
   * bind's argument list in step with this signature.
   */
  private FragmentTestBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbarlayout,
      @NonNull LinearLayout authorInfo, @NonNull TextView authorName,
      @NonNull TextView authorSignature, @NonNull CollapsingToolbarLayout collapsToolBar,
      @NonNull RelativeLayout editContainer, @NonNull ErrorView errorView,
      @NonNull LinearLayout followContainer, @NonNull View headerBackground,
      @NonNull ShapeableImageView imgUserAvatar, @NonNull ImageView ivAuthorId,
      @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull ImageView ivPersonTip,
      @NonNull ImageView ivReport, @NonNull RelativeLayout likeContainer,
      @NonNull LinearLayout lineAuthId, @NonNull LinearLayout lineFans,
      @NonNull LinearLayout lineFollow, @NonNull LinearLayout lineFriends,
      @NonNull LinearLayout lineLikeCount, @NonNull LinearLayout lineMore,
      @NonNull FrameLayout newPersonContainer, @NonNull RelativeLayout rlAll,
      @NonNull ImageView scan, @NonNull ImageView search, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull ShapeableImageView toolbarAuthorAvatar,
      @NonNull LinearLayout toolbarAuthorInfo, @NonNull TextView toolbarFollow,
      @NonNull TextView tvAuthorId, @NonNull TextView tvChat, @NonNull TextView tvFansCount,
      @NonNull TextView tvFellowCount, @NonNull TextView tvFolllow, @NonNull TextView tvFollowed,
      @NonNull TextView tvFriendsCount, @NonNull TextView tvLikeCount,
      @NonNull TextView tvPinUerName, @NonNull TextView tvUserEdit, @NonNull View viewEee,
      @NonNull ViewPager2 viewpager, @NonNull FrameLayout visitEdit) {
    this.rootView = rootView;
    this.rlAll = rlAll;
    this.lineAuthId = lineAuthId;
    this.lineFans = lineFans;
    this.lineFollow = lineFollow;
    this.lineFriends = lineFriends;
    this.lineLikeCount = lineLikeCount;
    this.lineMore = lineMore;
    this.visitEdit = visitEdit;
    this.editContainer = editContainer;
    this.newPersonContainer = newPersonContainer;
    this.likeContainer = likeContainer;
    this.appbarlayout = appbarlayout;
    this.collapsToolBar = collapsToolBar;
    this.headerBackground = headerBackground;
    this.imgUserAvatar = imgUserAvatar;
    this.authorInfo = authorInfo;
    this.authorName = authorName;
    this.ivAuthorId = ivAuthorId;
    this.ivReport = ivReport;
    this.followContainer = followContainer;
    this.tvAuthorId = tvAuthorId;
    this.tvFollowed = tvFollowed;
    this.tvFolllow = tvFolllow;
    this.tvChat = tvChat;
    this.authorSignature = authorSignature;
    this.viewpager = viewpager;
    this.viewEee = viewEee;
    this.toolbar = toolbar;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivPersonTip = ivPersonTip;
    this.toolbarAuthorAvatar = toolbarAuthorAvatar;
    this.toolbarAuthorInfo = toolbarAuthorInfo;
    this.tvPinUerName = tvPinUerName;
    this.tvFellowCount = tvFellowCount;
    this.tvFansCount = tvFansCount;
    this.tvFriendsCount = tvFriendsCount;
    this.tvLikeCount = tvLikeCount;
    this.tvUserEdit = tvUserEdit;
    this.toolbarFollow = toolbarFollow;
    this.errorView = errorView;
    this.scan = scan;
    this.search = search;
    this.tabLayout = tabLayout;
  }

  /**
   * Declared to return RelativeLayout, narrower than the View that ViewBinding.getRoot declares,
   * so callers need no cast to use RelativeLayout methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout attributes are not turned into layout params
   * for any container. The view is left detached, and the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent is still passed so the
    // root gets layout params generated from it. With attachToRoot true, LayoutInflater would
    // return the parent, and bind would then receive the parent instead of this layout's root; the
    // explicit addView below avoids that.
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been attached, so a missing-view exception leaves the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the fragment_test ids, whether it came from inflate or
   * was inflated elsewhere. The root itself must be a RelativeLayout.
   */
  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it; only the
    // return at its end leaves without reaching that code. id is reassigned before each lookup, so
    // after a break it holds the id that failed. For example, if author_name is absent, id equals
    // R.id.author_name and the message names that entry.
    missingId: {
      // Lookups run in alphabetical order of field name, not layout order. If several ids are
      // missing, the message names the alphabetically first one: missing both toolbar and scan
      // reports scan.
      id = R.id.appbarlayout;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // matches. Its result is generic, so a view of a different class under that id fails with
      // ClassCastException at this assignment rather than taking the missing-view path.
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

      id = R.id.edit_container;
      RelativeLayout editContainer = ViewBindings.findChildViewById(rootView, id);
      if (editContainer == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.follow_container;
      LinearLayout followContainer = ViewBindings.findChildViewById(rootView, id);
      if (followContainer == null) {
        break missingId;
      }

      id = R.id.header_background;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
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

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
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

      id = R.id.line_friends;
      LinearLayout lineFriends = ViewBindings.findChildViewById(rootView, id);
      if (lineFriends == null) {
        break missingId;
      }

      id = R.id.line_like_count;
      LinearLayout lineLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (lineLikeCount == null) {
        break missingId;
      }

      id = R.id.line_more;
      LinearLayout lineMore = ViewBindings.findChildViewById(rootView, id);
      if (lineMore == null) {
        break missingId;
      }

      id = R.id.new_person_container;
      FrameLayout newPersonContainer = ViewBindings.findChildViewById(rootView, id);
      if (newPersonContainer == null) {
        break missingId;
      }

      // The root's class is checked here, in the middle of the lookups. A root that is not a
      // RelativeLayout throws ClassCastException only if every lookup above succeeded. For
      // example, a wrong root class with appbarlayout missing reports the missing view, but a
      // wrong root class with only scan missing throws the cast exception.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.scan;
      ImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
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

      id = R.id.tv_followed;
      TextView tvFollowed = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowed == null) {
        break missingId;
      }

      id = R.id.tv_friends_count;
      TextView tvFriendsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendsCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_pin_uer_name;
      TextView tvPinUerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPinUerName == null) {
        break missingId;
      }

      id = R.id.tv_user_edit;
      TextView tvUserEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEdit == null) {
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

      id = R.id.visit_edit;
      FrameLayout visitEdit = ViewBindings.findChildViewById(rootView, id);
      if (visitEdit == null) {
        break missingId;
      }

      // Arguments follow the constructor's alphabetical parameter order. rlAll appears twice:
      // first as rootView and again as the rlAll field.
      return new FragmentTestBinding(rlAll, appbarlayout, authorInfo, authorName,
          authorSignature, collapsToolBar, editContainer, errorView, followContainer,
          headerBackground, imgUserAvatar, ivAuthorId, ivBack, ivMore, ivPersonTip, ivReport,
          likeContainer, lineAuthId, lineFans, lineFollow, lineFriends, lineLikeCount, lineMore,
          newPersonContainer, rlAll, scan, search, tabLayout, toolbar, toolbarAuthorAvatar,
          toolbarAuthorInfo, toolbarFollow, tvAuthorId, tvChat, tvFansCount, tvFellowCount,
          tvFolllow, tvFollowed, tvFriendsCount, tvLikeCount, tvPinUerName, tvUserEdit, viewEee,
          viewpager, visitEdit);
    }
    // Reached only through a break from the block above. getResourceName turns the failed id into
    // its full resource name of package, type and entry, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and inflate yield either a binding with every
    // view present or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
