/*
 * Holds the views of one role row. These are the cover, member and avatar images, the name and
 * level area with a LevelTextView, the medal, follow and report images, the title, content,
 * signature and publish texts, and two plain View lines. inflate creates the LinearLayout tree,
 * and bind resolves all seventeen children by id, stopping at the first missing one with a
 * NullPointerException that names it. Several ids, such as avatar, img_report, level_container,
 * name_container, tv_nickname, tv_publis_time and tv_publish, are the same R ids the daily-post
 * binding looks up.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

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

import com.allarel.dawn.aigc.base.widget.LevelTextView;
import com.allarel.dawn.aigc.scene.square.R;
import com.google.android.material.imageview.ShapeableImageView;

@SuppressWarnings("ALL")
public final class FollowRoleViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final ImageView imgFollow;

  @NonNull
  public final ShapeableImageView imgMember;

  @NonNull
  public final ImageView imgReport;

  @NonNull
  public final ImageView ivUserMedal;

  @NonNull
  public final LinearLayout levelContainer;

  @NonNull
  public final LevelTextView lvTxt;

  @NonNull
  public final ConstraintLayout nameContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPublisTime;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvTitle;

  /**
   * vLine1 and vLine2 are typed as plain View, so a view of any class with these ids satisfies the
   * lookup.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  private FollowRoleViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull ShapeableImageView imgCover,
      @NonNull ImageView imgFollow, @NonNull ShapeableImageView imgMember,
      @NonNull ImageView imgReport, @NonNull ImageView ivUserMedal,
      @NonNull LinearLayout levelContainer, @NonNull LevelTextView lvTxt,
      @NonNull ConstraintLayout nameContainer, @NonNull TextView tvContent,
      @NonNull TextView tvNickname, @NonNull TextView tvPublisTime, @NonNull TextView tvPublish,
      @NonNull TextView tvSignature, @NonNull TextView tvTitle, @NonNull View vLine1,
      @NonNull View vLine2) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.imgCover = imgCover;
    this.imgFollow = imgFollow;
    this.imgMember = imgMember;
    this.imgReport = imgReport;
    this.ivUserMedal = ivUserMedal;
    this.levelContainer = levelContainer;
    this.lvTxt = lvTxt;
    this.nameContainer = nameContainer;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.tvPublisTime = tvPublisTime;
    this.tvPublish = tvPublish;
    this.tvSignature = tvSignature;
    this.tvTitle = tvTitle;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowRoleViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root's layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowRoleViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so parent only supplies layout params. The view is added afterwards
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.follow_role_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowRoleViewHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, with id set before each one. For example, if both
      // img_follow and tv_title are absent, the error names img_follow, since the break happens at
      // the first failure.
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ShapeableImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_follow;
      ImageView imgFollow = ViewBindings.findChildViewById(rootView, id);
      if (imgFollow == null) {
        break missingId;
      }

      // imgMember, ivUserMedal and lvTxt use camel-case ids while most others use underscores;
      // each lookup needs the exact resource name.
      id = R.id.imgMember;
      ShapeableImageView imgMember = ViewBindings.findChildViewById(rootView, id);
      if (imgMember == null) {
        break missingId;
      }

      id = R.id.img_report;
      ImageView imgReport = ViewBindings.findChildViewById(rootView, id);
      if (imgReport == null) {
        break missingId;
      }

      id = R.id.ivUserMedal;
      ImageView ivUserMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivUserMedal == null) {
        break missingId;
      }

      id = R.id.level_container;
      LinearLayout levelContainer = ViewBindings.findChildViewById(rootView, id);
      if (levelContainer == null) {
        break missingId;
      }

      id = R.id.lvTxt;
      // A view with id lvTxt that is not a LevelTextView throws a ClassCastException at this
      // assignment instead of the missing-view error.
      LevelTextView lvTxt = ViewBindings.findChildViewById(rootView, id);
      if (lvTxt == null) {
        break missingId;
      }

      id = R.id.name_container;
      ConstraintLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter order. avatar,
      // imgCover and imgMember share one type, as do the TextViews, so a swap there would still
      // compile.
      return new FollowRoleViewHolderBinding((LinearLayout) rootView, avatar, imgCover, imgFollow,
          imgMember, imgReport, ivUserMedal, levelContainer, lvTxt, nameContainer, tvContent,
          tvNickname, tvPublisTime, tvPublish, tvSignature, tvTitle, vLine1, vLine2);
    }
    // Runs only after a break, with id holding the last id assigned. For example, it is
    // R.id.v_line2 when every earlier view was found but v_line2 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
