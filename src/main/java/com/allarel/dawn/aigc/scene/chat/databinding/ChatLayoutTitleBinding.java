/*
 * Binds the chat title bar views, which are inflated directly into a caller's parent container, so
 * that parent becomes the binding's root rather than a new view. inflate attaches the layout to
 * the parent and calls bind on the parent. bind looks up thirteen children by id in field order
 * and builds the binding only when all are found. The two Group fields are ConstraintLayout
 * helpers found by the same lookup as the visible children.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.HeartFillView;
import com.allarel.dawn.aigc.scene.chat.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The root is typed View rather than a layout class, matching a root that is whatever parent the
 * caller passed.
 */
public final class ChatLayoutTitleBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view given to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView centerNameView;

  /**
   * A constraint Group is itself a View with this id, so bind finds it by the same lookup as the
   * other children.
   */
  @NonNull
  public final Group checkGroup;

  @NonNull
  public final View circleImgBg;

  @NonNull
  public final View contentDivider;

  @NonNull
  public final HeartFillView intimacyImg;

  @NonNull
  public final ImageView moreView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final Group normalGroup;

  @NonNull
  public final View profileBg;

  @NonNull
  public final View storyDarkMask;

  private ChatLayoutTitleBinding(@NonNull View rootView,
      @NonNull ShapeableImageView avatarView, @NonNull ImageView back,
      @NonNull TextView cancelView, @NonNull TextView centerNameView, @NonNull Group checkGroup,
      @NonNull View circleImgBg, @NonNull View contentDivider,
      @NonNull HeartFillView intimacyImg, @NonNull ImageView moreView, @NonNull TextView nameView,
      @NonNull Group normalGroup, @NonNull View profileBg, @NonNull View storyDarkMask) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.back = back;
    this.cancelView = cancelView;
    this.centerNameView = centerNameView;
    this.checkGroup = checkGroup;
    this.circleImgBg = circleImgBg;
    this.contentDivider = contentDivider;
    this.intimacyImg = intimacyImg;
    this.moreView = moreView;
    this.nameView = nameView;
    this.normalGroup = normalGroup;
    this.profileBg = profileBg;
    this.storyDarkMask = storyDarkMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected at runtime, since without one the views would have no place to
    // attach and bind would have nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the layout's views to parent, so its
    // return value is not needed.
    inflater.inflate(R.layout.chat_layout_title, parent);
    // Binding against parent works because the attached views are now among its children.
    return bind(parent);
  }

  @NonNull
  public static ChatLayoutTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run alphabetically by id, so a layout missing several views reports the one
      // earliest in this order; for example, back is reported before more_view.
      id = R.id.avatar_view;
      ShapeableImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.center_name_view;
      TextView centerNameView = ViewBindings.findChildViewById(rootView, id);
      if (centerNameView == null) {
        break missingId;
      }

      id = R.id.check_group;
      Group checkGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkGroup == null) {
        break missingId;
      }

      id = R.id.circle_img_bg;
      View circleImgBg = ViewBindings.findChildViewById(rootView, id);
      if (circleImgBg == null) {
        break missingId;
      }

      id = R.id.content_divider;
      View contentDivider = ViewBindings.findChildViewById(rootView, id);
      if (contentDivider == null) {
        break missingId;
      }

      id = R.id.intimacy_img;
      HeartFillView intimacyImg = ViewBindings.findChildViewById(rootView, id);
      if (intimacyImg == null) {
        break missingId;
      }

      id = R.id.more_view;
      ImageView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.normal_group;
      Group normalGroup = ViewBindings.findChildViewById(rootView, id);
      if (normalGroup == null) {
        break missingId;
      }

      id = R.id.profile_bg;
      View profileBg = ViewBindings.findChildViewById(rootView, id);
      if (profileBg == null) {
        break missingId;
      }

      id = R.id.story_dark_mask;
      View storyDarkMask = ViewBindings.findChildViewById(rootView, id);
      if (storyDarkMask == null) {
        break missingId;
      }

      // rootView is passed as is, with no cast, so the root's type is not checked.
      return new ChatLayoutTitleBinding(rootView, avatarView, back, cancelView, centerNameView,
          checkGroup, circleImgBg, contentDivider, intimacyImg, moreView, nameView, normalGroup,
          profileBg, storyDarkMask);
    }
    // Reached only by break, with id naming the missing view, and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
