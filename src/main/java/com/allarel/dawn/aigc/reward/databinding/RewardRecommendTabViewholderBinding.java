/*
 * Binds the fifteen views of the recommend tab view holder layout, a LinearLayout root plus
 * fourteen children, to typed final fields. Callers either inflate through one of two overloads or
 * call bind on a view they have already inflated. Both paths end in bind, which fetches every
 * child by id in a fixed order and throws at the first missing one. Otherwise it builds the
 * binding through the private constructor, and the references stay fixed from then on.
 */
package com.allarel.dawn.aigc.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.LevelTextView;
import com.allarel.dawn.aigc.reward.R;
import com.allarel.dawn.aigc.reward.view.MediaView;
import com.google.android.material.imageview.ShapeableImageView;

public final class RewardRecommendTabViewholderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; none of the public fields refers to the root itself, since all
   * of them come from child lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView ivUserMedal;

  @NonNull
  public final LinearLayout levelContainer;

  @NonNull
  public final LevelTextView lvTxt;

  /**
   * Two fields share the MediaView type, meidaView and storyPicView; each is bound from its own
   * id, so swapping them in code would mix up the two views without any compile error.
   */
  @NonNull
  public final MediaView meidaView;

  @NonNull
  public final ConstraintLayout nameContainer;

  /**
   * A RecyclerView inside this layout; this binding only finds it and sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView picRecyclerview;

  @NonNull
  public final MediaView storyPicView;

  @NonNull
  public final LinearLayout subtitleContainer;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Private; bind is the only caller, and it supplies the root and the fourteen children in
   * declaration order.
   */
  private RewardRecommendTabViewholderBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull ImageView ivUserMedal,
      @NonNull LinearLayout levelContainer, @NonNull LevelTextView lvTxt,
      @NonNull MediaView meidaView, @NonNull ConstraintLayout nameContainer,
      @NonNull RecyclerView picRecyclerview, @NonNull MediaView storyPicView,
      @NonNull LinearLayout subtitleContainer, @NonNull TextView tvDescription,
      @NonNull TextView tvMainTitle, @NonNull TextView tvNickname, @NonNull TextView tvSignature,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ivUserMedal = ivUserMedal;
    this.levelContainer = levelContainer;
    this.lvTxt = lvTxt;
    this.meidaView = meidaView;
    this.nameContainer = nameContainer;
    this.picRecyclerview = picRecyclerview;
    this.storyPicView = storyPicView;
    this.subtitleContainer = subtitleContainer;
    this.tvDescription = tvDescription;
    this.tvMainTitle = tvMainTitle;
    this.tvNickname = tvNickname;
    this.tvSignature = tvSignature;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment, so the root's layout params from the
   * XML are not applied.
   */
  @NonNull
  public static RewardRecommendTabViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardRecommendTabViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the method returns the root itself; when
    // attachToParent is true the root is added afterwards, which needs a non-null parent. A
    // RecyclerView adapter would pass false, since RecyclerView adds item views itself.
    View root = inflater.inflate(R.layout.reward_recommend_tab_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a LinearLayout or the cast in the return throws
   * ClassCastException. It must also contain all fourteen ids below, or a NullPointerException
   * names the first one missing.
   */
  @NonNull
  public static RewardRecommendTabViewholderBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Breaking this label leaves id pointing at the failed lookup; the block cannot simply run off
    // its end because it finishes with a return.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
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
      LevelTextView lvTxt = ViewBindings.findChildViewById(rootView, id);
      if (lvTxt == null) {
        break missingId;
      }

      id = R.id.meida_view;
      MediaView meidaView = ViewBindings.findChildViewById(rootView, id);
      if (meidaView == null) {
        break missingId;
      }

      id = R.id.name_container;
      ConstraintLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.pic_recyclerview;
      RecyclerView picRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (picRecyclerview == null) {
        break missingId;
      }

      id = R.id.story_pic_view;
      MediaView storyPicView = ViewBindings.findChildViewById(rootView, id);
      if (storyPicView == null) {
        break missingId;
      }

      id = R.id.subtitle_container;
      LinearLayout subtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (subtitleContainer == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root is cast after the lookups, so a
      // missing child is reported before a wrong root type.
      return new RewardRecommendTabViewholderBinding((LinearLayout) rootView, avatar, ivUserMedal,
          levelContainer, lvTxt, meidaView, nameContainer, picRecyclerview, storyPicView,
          subtitleContainer, tvDescription, tvMainTitle, tvNickname, tvSignature, tvSubTitle);
    }
    // getResourceName yields the package-qualified name, so the message can be matched against the
    // layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
