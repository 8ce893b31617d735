/*
 * Gives typed access to the views of the top_profile_layout resource, so callers use fields
 * instead of repeated id lookups. Either inflate overload builds the tree from that layout and
 * hands its root to bind. bind looks up each required child by id in a fixed order, stops at the
 * first one it cannot find and throws a NullPointerException naming that id. When every lookup
 * succeeds, bind passes the root and the found children to the private constructor, which stores
 * them in final fields, and getRoot returns that same root.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.MyView2Pager2;

import com.allarel.dawn.aigc.base.widget.RoleProfileBadgeView;
import com.allarel.dawn.aigc.scene.square.R;
import com.allarel.dawn.aigc.scene.square.module.profile.topprofile.swipecardmodule.CardContainerView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private,
 * so every field of one instance refers into the single view tree that bind searched.
 */
public final class TopProfileLayoutBinding implements ViewBinding {
  /**
   * Set once from the view passed to bind and never reassigned, so getRoot always returns that
   * exact view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The first id bind checks, so a tree missing this view reports bannner even when other required
   * views are missing too.
   */
  @NonNull
  public final MyView2Pager2 bannner;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final CardContainerView cardContainer;

  @NonNull
  public final RelativeLayout chatContainer;

  @NonNull
  public final LinearLayout currIndicatorContainer;

  @NonNull
  public final View docLine;

  @NonNull
  public final FrameLayout findicator;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ShapeableImageView imgAuthor;

  @NonNull
  public final ImageView imgChatHint;

  @NonNull
  public final ImageView imgMoreArrow;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final RoleProfileBadgeView ivBadge;

  @NonNull
  public final LinearLayout lineRoleTag;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final FrameLayout nameContainer;

  @NonNull
  public final RelativeLayout nsfwContainer;

  @NonNull
  public final LinearLayout photo;

  @NonNull
  public final TextView photoText;

  @NonNull
  public final View secondLine;

  @NonNull
  public final FlexboxLayout tagView;

  @NonNull
  public final TextView teOriginal;

  @NonNull
  public final View titleHot;

  @NonNull
  public final RelativeLayout topInfo;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBrief;

  /**
   * A FrameLayout, not a TextView, so text methods are not reachable through this field;
   * tvChatLock and tvTitle are likewise layout containers.
   */
  @NonNull
  public final FrameLayout tvChat;

  @NonNull
  public final RelativeLayout tvChatLock;

  @NonNull
  public final TextView tvChatLockText;

  @NonNull
  public final TextView tvChatNolock;

  @NonNull
  public final TextView tvCollection;

  /**
   * Held as an ImageView, so only ImageView methods are reachable through this field.
   */
  @NonNull
  public final ImageView tvFollow;

  @NonNull
  public final TextView tvMoreReview;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RelativeLayout tvTitle;

  @NonNull
  public final View vBgLight;

  @NonNull
  public final View vFirstLine;

  private TopProfileLayoutBinding(@NonNull RelativeLayout rootView, @NonNull MyView2Pager2 bannner,
      @NonNull View bottomLine, @NonNull CardContainerView cardContainer,
      @NonNull RelativeLayout chatContainer, @NonNull LinearLayout currIndicatorContainer,
      @NonNull View docLine, @NonNull FrameLayout findicator, @NonNull ImageView imageArrow,
      @NonNull ShapeableImageView imgAuthor, @NonNull ImageView imgChatHint,
      @NonNull ImageView imgMoreArrow, @NonNull LinearLayout indicatorContainer,
      @NonNull RoleProfileBadgeView ivBadge, @NonNull LinearLayout lineRoleTag,
      @NonNull LinearLayout llInfo, @NonNull FrameLayout nameContainer,
      @NonNull RelativeLayout nsfwContainer, @NonNull LinearLayout photo,
      @NonNull TextView photoText, @NonNull View secondLine, @NonNull FlexboxLayout tagView,
      @NonNull TextView teOriginal, @NonNull View titleHot, @NonNull RelativeLayout topInfo,
      @NonNull TextView tvAuthor, @NonNull TextView tvBrief, @NonNull FrameLayout tvChat,
      @NonNull RelativeLayout tvChatLock, @NonNull TextView tvChatLockText,
      @NonNull TextView tvChatNolock, @NonNull TextView tvCollection, @NonNull ImageView tvFollow,
      @NonNull TextView tvMoreReview, @NonNull TextView tvName, @NonNull RelativeLayout tvTitle,
      @NonNull View vBgLight, @NonNull View vFirstLine) {
    this.rootView = rootView;
    this.bannner = bannner;
    this.bottomLine = bottomLine;
    this.cardContainer = cardContainer;
    this.chatContainer = chatContainer;
    this.currIndicatorContainer = currIndicatorContainer;
    this.docLine = docLine;
    this.findicator = findicator;
    this.imageArrow = imageArrow;
    this.imgAuthor = imgAuthor;
    this.imgChatHint = imgChatHint;
    this.imgMoreArrow = imgMoreArrow;
    this.indicatorContainer = indicatorContainer;
    this.ivBadge = ivBadge;
    this.lineRoleTag = lineRoleTag;
    this.llInfo = llInfo;
    this.nameContainer = nameContainer;
    this.nsfwContainer = nsfwContainer;
    this.photo = photo;
    this.photoText = photoText;
    this.secondLine = secondLine;
    this.tagView = tagView;
    this.teOriginal = teOriginal;
    this.titleHot = titleHot;
    this.topInfo = topInfo;
    this.tvAuthor = tvAuthor;
    this.tvBrief = tvBrief;
    this.tvChat = tvChat;
    this.tvChatLock = tvChatLock;
    this.tvChatLockText = tvChatLockText;
    this.tvChatNolock = tvChatNolock;
    this.tvCollection = tvCollection;
    this.tvFollow = tvFollow;
    this.tvMoreReview = tvMoreReview;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.vBgLight = vBgLight;
    this.vFirstLine = vFirstLine;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers can use the root's
   * layout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so LayoutInflater does not turn the root's layout_
   * attributes into layout parameters; the caller adds the root to a container itself.
   */
  @NonNull
  public static TopProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent lets LayoutInflater build matching layout parameters for the root. Attachment
   * is done separately, so the inflater returns the layout's root rather than the parent, and bind
   * always receives the layout's root.
   */
  @NonNull
  public static TopProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_profile_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a required child is missing, the root stays added to
    // parent when bind throws.
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere. The lookup order only decides which id the
   * exception names when several are missing; it has no other effect.
   */
  @NonNull
  public static TopProfileLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A failed check jumps past the block with id still holding the id it just tried. Success
    // returns from inside the block, so the lines after it run only on failure.
    missingId: {
      id = R.id.bannner;
      // findChildViewById searches only below rootView, so the root itself never matches an id,
      // and a root that is not a ViewGroup finds nothing and fails here at bannner. The result is
      // generic and is cast at this assignment, so a view of an unrelated class under an id throws
      // ClassCastException rather than being reported as missing; this holds for every lookup
      // below.
      MyView2Pager2 bannner = ViewBindings.findChildViewById(rootView, id);
      if (bannner == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.card_container;
      CardContainerView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.chat_container;
      RelativeLayout chatContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatContainer == null) {
        break missingId;
      }

      id = R.id.curr_indicator_container;
      LinearLayout currIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (currIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.doc_line;
      View docLine = ViewBindings.findChildViewById(rootView, id);
      if (docLine == null) {
        break missingId;
      }

      id = R.id.findicator;
      FrameLayout findicator = ViewBindings.findChildViewById(rootView, id);
      if (findicator == null) {
        break missingId;
      }

      id = R.id.image_arrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.img_author;
      ShapeableImageView imgAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthor == null) {
        break missingId;
      }

      id = R.id.img_chat_hint;
      ImageView imgChatHint = ViewBindings.findChildViewById(rootView, id);
      if (imgChatHint == null) {
        break missingId;
      }

      id = R.id.img_more_arrow;
      ImageView imgMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreArrow == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      // Here and at the next lookups, a null only means no view with this id exists below the
      // root. Views found earlier are dropped, and nothing partial is returned.
      id = R.id.ivBadge;
      RoleProfileBadgeView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.lineRoleTag;
      LinearLayout lineRoleTag = ViewBindings.findChildViewById(rootView, id);
      if (lineRoleTag == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.name_container;
      FrameLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.nsfw_container;
      RelativeLayout nsfwContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsfwContainer == null) {
        break missingId;
      }

      id = R.id.photo;
      LinearLayout photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photo_text;
      TextView photoText = ViewBindings.findChildViewById(rootView, id);
      if (photoText == null) {
        break missingId;
      }

      id = R.id.second_line;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.tag_view;
      FlexboxLayout tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.teOriginal;
      TextView teOriginal = ViewBindings.findChildViewById(rootView, id);
      if (teOriginal == null) {
        break missingId;
      }

      id = R.id.title_hot;
      View titleHot = ViewBindings.findChildViewById(rootView, id);
      if (titleHot == null) {
        break missingId;
      }

      id = R.id.top_info;
      RelativeLayout topInfo = ViewBindings.findChildViewById(rootView, id);
      if (topInfo == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_brief;
      TextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      FrameLayout tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_chat_lock;
      RelativeLayout tvChatLock = ViewBindings.findChildViewById(rootView, id);
      if (tvChatLock == null) {
        break missingId;
      }

      id = R.id.tv_chat_lock_text;
      TextView tvChatLockText = ViewBindings.findChildViewById(rootView, id);
      if (tvChatLockText == null) {
        break missingId;
      }

      id = R.id.tv_chat_nolock;
      TextView tvChatNolock = ViewBindings.findChildViewById(rootView, id);
      if (tvChatNolock == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      ImageView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_more_review;
      TextView tvMoreReview = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreReview == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Cast to RelativeLayout, so the layout must put a RelativeLayout or one of its subclasses
      // under tv_title, even though the name suggests text.
      id = R.id.tv_title;
      RelativeLayout tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg_light;
      View vBgLight = ViewBindings.findChildViewById(rootView, id);
      if (vBgLight == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means every required child was found.
      id = R.id.v_first_line;
      View vFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (vFirstLine == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a RelativeLayout
      // surfaces as a ClassCastException here, not as a missing-id error.
      return new TopProfileLayoutBinding((RelativeLayout) rootView, bannner, bottomLine,
          cardContainer, chatContainer, currIndicatorContainer, docLine, findicator, imageArrow,
          imgAuthor, imgChatHint, imgMoreArrow, indicatorContainer, ivBadge, lineRoleTag, llInfo,
          nameContainer, nsfwContainer, photo, photoText, secondLine, tagView, teOriginal, titleHot,
          topInfo, tvAuthor, tvBrief, tvChat, tvChatLock, tvChatLockText, tvChatNolock, tvCollection,
          tvFollow, tvMoreReview, tvName, tvTitle, vBgLight, vFirstLine);
    }
    // getResourceName gives the id in the form package:id/entry, so a missing tv_name yields a
    // message that contains id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than returning null, so the declared @NonNull result
    // always holds for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
