/*
 * Holds typed references to the views of the follow_story_view_holder layout, so callers reach
 * them without doing their own id lookups. An instance comes from inflate, which inflates the
 * layout and passes its root to bind, or from bind called directly on a root that is already
 * inflated. bind resolves twenty-five child views by id in a fixed order. It builds the instance
 * only if every lookup succeeds and throws otherwise, so a returned binding never holds a null
 * view. The root is kept privately and exposed through getRoot.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.RoleBadgeLevelView;
import com.allarel.dawn.aigc.scene.square.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Implements ViewBinding by returning the RelativeLayout root from getRoot; every public field is
 * final and is assigned once in the private constructor.
 */
public final class FollowStoryViewHolderBinding implements ViewBinding {
  /**
   * Private so outside code reaches the root only through getRoot; it is typed as RelativeLayout
   * because bind casts the root it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView chatView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView endLittle;

  @NonNull
  public final ConstraintLayout flAll;

  @NonNull
  public final ImageView imgNew;

  @NonNull
  public final ImageView imgTarget;

  /**
   * Custom badge view from the shared base widget package; bind requires the view found under
   * ivBadge to be of this class.
   */
  @NonNull
  public final RoleBadgeLevelView ivBadge;

  @NonNull
  public final LinearLayout levelContainer;

  @NonNull
  public final ConstraintLayout nameContainer;

  @NonNull
  public final RelativeLayout nameView;

  @NonNull
  public final View psbBac;

  @NonNull
  public final RelativeLayout rlAuthor;

  @NonNull
  public final RelativeLayout rlStory;

  @NonNull
  public final RelativeLayout rlTarget;

  @NonNull
  public final TextView startLittle;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPublisTime;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvStoryName;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final View vStoryBg2;

  @NonNull
  public final View vTopBg;

  @NonNull
  public final View viewBotLine;

  @NonNull
  public final View viewTopLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private FollowStoryViewHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull TextView chatView, @NonNull TextView descView,
      @NonNull TextView endLittle, @NonNull ConstraintLayout flAll, @NonNull ImageView imgNew,
      @NonNull ImageView imgTarget, @NonNull RoleBadgeLevelView ivBadge,
      @NonNull LinearLayout levelContainer, @NonNull ConstraintLayout nameContainer,
      @NonNull RelativeLayout nameView, @NonNull View psbBac, @NonNull RelativeLayout rlAuthor,
      @NonNull RelativeLayout rlStory, @NonNull RelativeLayout rlTarget,
      @NonNull TextView startLittle, @NonNull TextView tvNickname, @NonNull TextView tvPublisTime,
      @NonNull TextView tvPublish, @NonNull TextView tvStoryName, @NonNull TextView tvTarget,
      @NonNull View vStoryBg2, @NonNull View vTopBg, @NonNull View viewBotLine,
      @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.chatView = chatView;
    this.descView = descView;
    this.endLittle = endLittle;
    this.flAll = flAll;
    this.imgNew = imgNew;
    this.imgTarget = imgTarget;
    this.ivBadge = ivBadge;
    this.levelContainer = levelContainer;
    this.nameContainer = nameContainer;
    this.nameView = nameView;
    this.psbBac = psbBac;
    this.rlAuthor = rlAuthor;
    this.rlStory = rlStory;
    this.rlTarget = rlTarget;
    this.startLittle = startLittle;
    this.tvNickname = tvNickname;
    this.tvPublisTime = tvPublisTime;
    this.tvPublish = tvPublish;
    this.tvStoryName = tvStoryName;
    this.tvTarget = tvTarget;
    this.vStoryBg2 = vStoryBg2;
    this.vTopBg = vTopBg;
    this.viewBotLine = viewBotLine;
    this.viewTopLine = viewTopLine;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout; it is the same object that bind
   * received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * unattached until the caller adds it.
   */
  @NonNull
  public static FollowStoryViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, because the root is added to it
   * directly.
   */
  @NonNull
  public static FollowStoryViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent, which is what bind needs for its cast; the parent is passed only to build the root's
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.follow_story_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the layout's ids. A root that is not a RelativeLayout
   * passes every lookup and then fails with ClassCastException at the constructor call.
   */
  @NonNull
  public static FollowStoryViewHolderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // id always holds the id of the last lookup tried. If avatar and chat_view are found but
    // desc_view is not, the third check breaks out with id still R.id.desc_view, the message names
    // desc_view, and no later id is tried.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.chat_view;
      TextView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.endLittle;
      TextView endLittle = ViewBindings.findChildViewById(rootView, id);
      if (endLittle == null) {
        break missingId;
      }

      id = R.id.flAll;
      ConstraintLayout flAll = ViewBindings.findChildViewById(rootView, id);
      if (flAll == null) {
        break missingId;
      }

      id = R.id.img_new;
      ImageView imgNew = ViewBindings.findChildViewById(rootView, id);
      if (imgNew == null) {
        break missingId;
      }

      id = R.id.img_target;
      ImageView imgTarget = ViewBindings.findChildViewById(rootView, id);
      if (imgTarget == null) {
        break missingId;
      }

      id = R.id.ivBadge;
      // findChildViewById is generic, so a view of another class under this id fails here with
      // ClassCastException instead of yielding null.
      RoleBadgeLevelView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.level_container;
      LinearLayout levelContainer = ViewBindings.findChildViewById(rootView, id);
      if (levelContainer == null) {
        break missingId;
      }

      id = R.id.name_container;
      ConstraintLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.name_view;
      RelativeLayout nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.psbBac;
      View psbBac = ViewBindings.findChildViewById(rootView, id);
      if (psbBac == null) {
        break missingId;
      }

      id = R.id.rlAuthor;
      RelativeLayout rlAuthor = ViewBindings.findChildViewById(rootView, id);
      if (rlAuthor == null) {
        break missingId;
      }

      id = R.id.rlStory;
      RelativeLayout rlStory = ViewBindings.findChildViewById(rootView, id);
      if (rlStory == null) {
        break missingId;
      }

      id = R.id.rlTarget;
      RelativeLayout rlTarget = ViewBindings.findChildViewById(rootView, id);
      if (rlTarget == null) {
        break missingId;
      }

      id = R.id.startLittle;
      TextView startLittle = ViewBindings.findChildViewById(rootView, id);
      if (startLittle == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_publis_time;
      TextView tvPublisTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisTime == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvStoryName;
      TextView tvStoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryName == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.v_story_bg2;
      View vStoryBg2 = ViewBindings.findChildViewById(rootView, id);
      if (vStoryBg2 == null) {
        break missingId;
      }

      id = R.id.v_top_bg;
      View vTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBg == null) {
        break missingId;
      }

      id = R.id.viewBotLine;
      View viewBotLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBotLine == null) {
        break missingId;
      }

      id = R.id.viewTopLine;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null; the cast is the only check on
      // the root's class.
      return new FollowStoryViewHolderBinding((RelativeLayout) rootView, avatar, chatView,
          descView, endLittle, flAll, imgNew, imgTarget, ivBadge, levelContainer, nameContainer,
          nameView, psbBac, rlAuthor, rlStory, rlTarget, startLittle, tvNickname, tvPublisTime,
          tvPublish, tvStoryName, tvTarget, vStoryBg2, vTopBg, viewBotLine, viewTopLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing catches this here, so the inflate or bind call that the caller made fails with the
    // resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
