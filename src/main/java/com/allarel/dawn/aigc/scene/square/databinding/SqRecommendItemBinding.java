/*
 * Gives typed access to the twenty-three named children of sq_recommend_item, whose root is a
 * ConstraintLayout. Callers create it with inflate, which inflates detached, optionally adds the
 * root to a parent and then calls bind, or they call bind directly on an existing root. bind
 * resolves the children one by one in alphabetical id order, then passes them with the cast root
 * to the private constructor. A returned binding therefore never holds a missing view; the first
 * absent id instead ends construction with a NullPointerException that names it.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.square.R;
import com.allarel.dawn.aigc.personal.viewholder.RoleHorizontalView;
import com.allarel.dawn.aigc.scene.square.view.StoryTailView;
import com.google.android.material.imageview.ShapeableImageView;

public final class SqRecommendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionChat;

  @NonNull
  public final ImageView actionFollow;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView authorLabel;

  /**
   * Even this layout helper must be present with its id in the layout, or bind fails as it would
   * for any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ShapeableImageView coverView;

  @NonNull
  public final View createArea;

  @NonNull
  public final ShapeableImageView createAvatar;

  @NonNull
  public final TextView createName;

  @NonNull
  public final TextView fansView;

  @NonNull
  public final TextView hotView;

  @NonNull
  public final View infoMask;

  @NonNull
  public final TextView introView;

  @NonNull
  public final ImageView medalView;

  @NonNull
  public final RelativeLayout moduleContainer;

  @NonNull
  public final View nameLineLarge;

  @NonNull
  public final View nameLineSmall;

  @NonNull
  public final ImageView nameMask;

  @NonNull
  public final ImageView nameShadow;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RoleHorizontalView osl;

  @NonNull
  public final RecyclerView storyListView;

  /**
   * Typed as StoryTailView, so the tv_more view in the layout must be of that type or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final StoryTailView tvMore;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * argument has been checked as non-null.
   */
  private SqRecommendItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionChat,
      @NonNull ImageView actionFollow, @NonNull TextView actionView,
      @NonNull TextView authorLabel, @NonNull Barrier barrier,
      @NonNull ShapeableImageView coverView, @NonNull View createArea,
      @NonNull ShapeableImageView createAvatar, @NonNull TextView createName,
      @NonNull TextView fansView, @NonNull TextView hotView, @NonNull View infoMask,
      @NonNull TextView introView, @NonNull ImageView medalView,
      @NonNull RelativeLayout moduleContainer, @NonNull View nameLineLarge,
      @NonNull View nameLineSmall, @NonNull ImageView nameMask, @NonNull ImageView nameShadow,
      @NonNull TextView nameView, @NonNull RoleHorizontalView osl,
      @NonNull RecyclerView storyListView, @NonNull StoryTailView tvMore) {
    this.rootView = rootView;
    this.actionChat = actionChat;
    this.actionFollow = actionFollow;
    this.actionView = actionView;
    this.authorLabel = authorLabel;
    this.barrier = barrier;
    this.coverView = coverView;
    this.createArea = createArea;
    this.createAvatar = createAvatar;
    this.createName = createName;
    this.fansView = fansView;
    this.hotView = hotView;
    this.infoMask = infoMask;
    this.introView = introView;
    this.medalView = medalView;
    this.moduleContainer = moduleContainer;
    this.nameLineLarge = nameLineLarge;
    this.nameLineSmall = nameLineSmall;
    this.nameMask = nameMask;
    this.nameShadow = nameShadow;
    this.nameView = nameView;
    this.osl = osl;
    this.storyListView = storyListView;
    this.tvMore = tvMore;
  }

  /**
   * Returns the view bind received, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SqRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent, so the root gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SqRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root can be added explicitly below; passing parent still lets
    // inflation build layout params suited to it.
    View root = inflater.inflate(R.layout.sq_recommend_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent is then dereferenced, so a null parent
      // throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SqRecommendItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.action_chat;
      // findChildViewById searches only below rootView and casts without checking, so a view of
      // the wrong type under this id surfaces as ClassCastException rather than as the missing-id
      // error.
      ImageView actionChat = ViewBindings.findChildViewById(rootView, id);
      if (actionChat == null) {
        break missingId;
      }

      id = R.id.action_follow;
      ImageView actionFollow = ViewBindings.findChildViewById(rootView, id);
      if (actionFollow == null) {
        break missingId;
      }

      id = R.id.action_view;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.author_label;
      TextView authorLabel = ViewBindings.findChildViewById(rootView, id);
      if (authorLabel == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cover_view;
      ShapeableImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.create_area;
      View createArea = ViewBindings.findChildViewById(rootView, id);
      if (createArea == null) {
        break missingId;
      }

      id = R.id.create_avatar;
      ShapeableImageView createAvatar = ViewBindings.findChildViewById(rootView, id);
      if (createAvatar == null) {
        break missingId;
      }

      id = R.id.create_name;
      TextView createName = ViewBindings.findChildViewById(rootView, id);
      if (createName == null) {
        break missingId;
      }

      id = R.id.fans_view;
      TextView fansView = ViewBindings.findChildViewById(rootView, id);
      if (fansView == null) {
        break missingId;
      }

      id = R.id.hot_view;
      TextView hotView = ViewBindings.findChildViewById(rootView, id);
      if (hotView == null) {
        break missingId;
      }

      id = R.id.info_mask;
      View infoMask = ViewBindings.findChildViewById(rootView, id);
      if (infoMask == null) {
        break missingId;
      }

      id = R.id.intro_view;
      TextView introView = ViewBindings.findChildViewById(rootView, id);
      if (introView == null) {
        break missingId;
      }

      id = R.id.medal_view;
      ImageView medalView = ViewBindings.findChildViewById(rootView, id);
      if (medalView == null) {
        break missingId;
      }

      id = R.id.module_container;
      RelativeLayout moduleContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleContainer == null) {
        break missingId;
      }

      id = R.id.name_line_large;
      View nameLineLarge = ViewBindings.findChildViewById(rootView, id);
      if (nameLineLarge == null) {
        break missingId;
      }

      id = R.id.name_line_small;
      View nameLineSmall = ViewBindings.findChildViewById(rootView, id);
      if (nameLineSmall == null) {
        break missingId;
      }

      id = R.id.name_mask;
      ImageView nameMask = ViewBindings.findChildViewById(rootView, id);
      if (nameMask == null) {
        break missingId;
      }

      id = R.id.name_shadow;
      ImageView nameShadow = ViewBindings.findChildViewById(rootView, id);
      if (nameShadow == null) {
        break missingId;
      }

      // Each of these null checks must stay paired with setting id just before it, or the error
      // message would name the wrong view.
      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.osl;
      RoleHorizontalView osl = ViewBindings.findChildViewById(rootView, id);
      if (osl == null) {
        break missingId;
      }

      id = R.id.story_list_view;
      RecyclerView storyListView = ViewBindings.findChildViewById(rootView, id);
      if (storyListView == null) {
        break missingId;
      }

      id = R.id.tv_more;
      StoryTailView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a missing child is reported first
      // and a root that is not a ConstraintLayout then throws ClassCastException.
      return new SqRecommendItemBinding((ConstraintLayout) rootView, actionChat, actionFollow,
          actionView, authorLabel, barrier, coverView, createArea, createAvatar, createName,
          fansView, hotView, infoMask, introView, medalView, moduleContainer, nameLineLarge,
          nameLineSmall, nameMask, nameShadow, nameView, osl, storyListView, tvMore);
    }
    // Example: if every view through medal_view is found but module_container is missing, id
    // equals module_container's id here, and the reported name ends in ":id/module_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
