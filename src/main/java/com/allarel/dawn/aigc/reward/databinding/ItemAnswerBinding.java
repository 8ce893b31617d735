/*
 * Wraps one inflated item_answer layout as a binding whose public final fields hold 39 child views
 * under a LinearLayout root. inflate creates the view tree from R.layout.item_answer and hands it
 * to bind. bind looks up every child by id and builds the binding only if all of them exist;
 * otherwise it throws, naming the first id it could not find. After construction no field changes,
 * so a holder can keep one instance per inflated row and reach the children without repeated id
 * lookups.
 */
package com.allarel.dawn.aigc.reward.databinding;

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

import com.allarel.dawn.aigc.base.widget.LevelTextView;
import com.allarel.dawn.aigc.picselect.lib.widget.CustomImgsView;
import com.allarel.dawn.aigc.reward.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemAnswerBinding implements ViewBinding {
  /**
   * The LinearLayout given to bind. getRoot returns it, and every public field refers to a view
   * found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.answer_hide_imgLayout. The generic lookup result is assigned to a typed
   * local, so a layout that gives this id a different view class makes bind fail with
   * ClassCastException instead of storing a wrong type.
   */
  @NonNull
  public final CustomImgsView answerHideImgLayout;

  @NonNull
  public final RoundedImageView ivAnswer;

  @NonNull
  public final ImageView ivBest;

  @NonNull
  public final ImageView ivBottomLike;

  @NonNull
  public final ImageView ivBottomLikeTwo;

  @NonNull
  public final ImageView ivCoin;

  /**
   * Resolved from R.id.iv_header_pic; the layout must declare it as a ShapeableImageView or a
   * subclass, or the typed assignment in bind throws.
   */
  @NonNull
  public final ShapeableImageView ivHeaderPic;

  @NonNull
  public final ImageView ivOptimalMore;

  @NonNull
  public final ImageView ivUserBadge;

  /**
   * Resolved from R.id.iv_user_level and typed as the base module's LevelTextView, so that view
   * class must be on the classpath for bind to succeed.
   */
  @NonNull
  public final LevelTextView ivUserLevel;

  @NonNull
  public final RelativeLayout layoutBottomActions;

  @NonNull
  public final RelativeLayout layoutBottomOriginal;

  @NonNull
  public final LinearLayout levelContainer;

  @NonNull
  public final LinearLayout linBottomLike;

  @NonNull
  public final LinearLayout linBottomLikeTwo;

  @NonNull
  public final LinearLayout linBottomMessage;

  @NonNull
  public final LinearLayout linBottomMessageTwo;

  @NonNull
  public final LinearLayout linBottomShare;

  @NonNull
  public final LinearLayout linBottomShareTwo;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final LinearLayout linItemBottomFollow;

  /**
   * Resolved from R.id.name_container; it is typed as a ConstraintLayout, unlike the
   * RelativeLayout and LinearLayout containers around it.
   */
  @NonNull
  public final ConstraintLayout nameContainer;

  @NonNull
  public final RelativeLayout reTheBest;

  @NonNull
  public final TextView tvAdopt;

  @NonNull
  public final TextView tvAnswerName;

  @NonNull
  public final TextView tvBottomFollow;

  @NonNull
  public final TextView tvBottomLikeSize;

  @NonNull
  public final TextView tvBottomLikeSizeTwo;

  @NonNull
  public final TextView tvBottomMessageSize;

  @NonNull
  public final TextView tvBottomMessageSizeTwo;

  @NonNull
  public final TextView tvBottomShareSize;

  @NonNull
  public final TextView tvBottomShareSizeTwo;

  @NonNull
  public final TextView tvCharacter;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOptimalCoin;

  /**
   * Resolved from R.id.view and typed only as View, so any view class under that id passes the
   * lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewBottom;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all 39
   * lookups returned non-null views. The parameter order must match the argument order in bind's
   * final call, or views of the same type would land in the wrong fields.
   */
  private ItemAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull CustomImgsView answerHideImgLayout, @NonNull RoundedImageView ivAnswer,
      @NonNull ImageView ivBest, @NonNull ImageView ivBottomLike, @NonNull ImageView ivBottomLikeTwo,
      @NonNull ImageView ivCoin, @NonNull ShapeableImageView ivHeaderPic,
      @NonNull ImageView ivOptimalMore, @NonNull ImageView ivUserBadge,
      @NonNull LevelTextView ivUserLevel, @NonNull RelativeLayout layoutBottomActions,
      @NonNull RelativeLayout layoutBottomOriginal, @NonNull LinearLayout levelContainer,
      @NonNull LinearLayout linBottomLike, @NonNull LinearLayout linBottomLikeTwo,
      @NonNull LinearLayout linBottomMessage, @NonNull LinearLayout linBottomMessageTwo,
      @NonNull LinearLayout linBottomShare, @NonNull LinearLayout linBottomShareTwo,
      @NonNull LinearLayout linContent, @NonNull LinearLayout linItemBottomFollow,
      @NonNull ConstraintLayout nameContainer, @NonNull RelativeLayout reTheBest,
      @NonNull TextView tvAdopt, @NonNull TextView tvAnswerName, @NonNull TextView tvBottomFollow,
      @NonNull TextView tvBottomLikeSize, @NonNull TextView tvBottomLikeSizeTwo,
      @NonNull TextView tvBottomMessageSize, @NonNull TextView tvBottomMessageSizeTwo,
      @NonNull TextView tvBottomShareSize, @NonNull TextView tvBottomShareSizeTwo,
      @NonNull TextView tvCharacter, @NonNull TextView tvContent, @NonNull TextView tvFollow,
      @NonNull TextView tvName, @NonNull TextView tvOptimalCoin, @NonNull View view,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.answerHideImgLayout = answerHideImgLayout;
    this.ivAnswer = ivAnswer;
    this.ivBest = ivBest;
    this.ivBottomLike = ivBottomLike;
    this.ivBottomLikeTwo = ivBottomLikeTwo;
    this.ivCoin = ivCoin;
    this.ivHeaderPic = ivHeaderPic;
    this.ivOptimalMore = ivOptimalMore;
    this.ivUserBadge = ivUserBadge;
    this.ivUserLevel = ivUserLevel;
    this.layoutBottomActions = layoutBottomActions;
    this.layoutBottomOriginal = layoutBottomOriginal;
    this.levelContainer = levelContainer;
    this.linBottomLike = linBottomLike;
    this.linBottomLikeTwo = linBottomLikeTwo;
    this.linBottomMessage = linBottomMessage;
    this.linBottomMessageTwo = linBottomMessageTwo;
    this.linBottomShare = linBottomShare;
    this.linBottomShareTwo = linBottomShareTwo;
    this.linContent = linContent;
    this.linItemBottomFollow = linItemBottomFollow;
    this.nameContainer = nameContainer;
    this.reTheBest = reTheBest;
    this.tvAdopt = tvAdopt;
    this.tvAnswerName = tvAnswerName;
    this.tvBottomFollow = tvBottomFollow;
    this.tvBottomLikeSize = tvBottomLikeSize;
    this.tvBottomLikeSizeTwo = tvBottomLikeSizeTwo;
    this.tvBottomMessageSize = tvBottomMessageSize;
    this.tvBottomMessageSizeTwo = tvBottomMessageSizeTwo;
    this.tvBottomShareSize = tvBottomShareSize;
    this.tvBottomShareSizeTwo = tvBottomShareSizeTwo;
    this.tvCharacter = tvCharacter;
    this.tvContent = tvContent;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvOptimalCoin = tvOptimalCoin;
    this.view = view;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. The parent, when given, only
    // supplies LayoutParams built from the root's layout attributes, and attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.item_answer, parent, false);
    // addView is called on parent here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind validates every child of the new tree. Inflation therefore either returns a complete
    // binding or throws.
    return bind(root);
  }

  @NonNull
  public static ItemAnswerBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // Every step sets id before its lookup, so on break the variable still holds the failing id.
    // For example, if iv_best is missing, answer_hide_imgLayout and iv_answer resolve first, and
    // id equals R.id.iv_best when control leaves the block.
    missingId: {
      // The lookups run in alphabetical order of id name. When several ids are absent, only the
      // alphabetically first is reported, and the rest stay unchecked.
      id = R.id.answer_hide_imgLayout;
      CustomImgsView answerHideImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerHideImgLayout == null) {
        break missingId;
      }

      id = R.id.iv_answer;
      RoundedImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.iv_best;
      ImageView ivBest = ViewBindings.findChildViewById(rootView, id);
      if (ivBest == null) {
        break missingId;
      }

      id = R.id.iv_bottom_like;
      ImageView ivBottomLike = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLike == null) {
        break missingId;
      }

      id = R.id.iv_bottom_like_two;
      ImageView ivBottomLikeTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLikeTwo == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_header_pic;
      ShapeableImageView ivHeaderPic = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderPic == null) {
        break missingId;
      }

      id = R.id.iv_optimal_more;
      ImageView ivOptimalMore = ViewBindings.findChildViewById(rootView, id);
      if (ivOptimalMore == null) {
        break missingId;
      }

      id = R.id.iv_user_badge;
      ImageView ivUserBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivUserBadge == null) {
        break missingId;
      }

      id = R.id.iv_user_level;
      // The typed local requires the found view to be a LevelTextView; a plain TextView under this
      // id would throw ClassCastException here, not the missing-view error.
      LevelTextView ivUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLevel == null) {
        break missingId;
      }

      id = R.id.layout_bottom_actions;
      RelativeLayout layoutBottomActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomActions == null) {
        break missingId;
      }

      id = R.id.layout_bottom_original;
      RelativeLayout layoutBottomOriginal = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomOriginal == null) {
        break missingId;
      }

      id = R.id.level_container;
      LinearLayout levelContainer = ViewBindings.findChildViewById(rootView, id);
      if (levelContainer == null) {
        break missingId;
      }

      id = R.id.lin_bottom_like;
      LinearLayout linBottomLike = ViewBindings.findChildViewById(rootView, id);
      if (linBottomLike == null) {
        break missingId;
      }

      id = R.id.lin_bottom_like_two;
      LinearLayout linBottomLikeTwo = ViewBindings.findChildViewById(rootView, id);
      if (linBottomLikeTwo == null) {
        break missingId;
      }

      id = R.id.lin_bottom_message;
      LinearLayout linBottomMessage = ViewBindings.findChildViewById(rootView, id);
      if (linBottomMessage == null) {
        break missingId;
      }

      id = R.id.lin_bottom_message_two;
      LinearLayout linBottomMessageTwo = ViewBindings.findChildViewById(rootView, id);
      if (linBottomMessageTwo == null) {
        break missingId;
      }

      id = R.id.lin_bottom_share;
      LinearLayout linBottomShare = ViewBindings.findChildViewById(rootView, id);
      if (linBottomShare == null) {
        break missingId;
      }

      id = R.id.lin_bottom_share_two;
      LinearLayout linBottomShareTwo = ViewBindings.findChildViewById(rootView, id);
      if (linBottomShareTwo == null) {
        break missingId;
      }

      id = R.id.lin_content;
      LinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.lin_item_bottom_follow;
      LinearLayout linItemBottomFollow = ViewBindings.findChildViewById(rootView, id);
      if (linItemBottomFollow == null) {
        break missingId;
      }

      id = R.id.name_container;
      // Same pattern for a ConstraintLayout. A view under this id that is not a ConstraintLayout
      // fails on assignment rather than on the null check.
      ConstraintLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.re_the_best;
      RelativeLayout reTheBest = ViewBindings.findChildViewById(rootView, id);
      if (reTheBest == null) {
        break missingId;
      }

      id = R.id.tv_adopt;
      TextView tvAdopt = ViewBindings.findChildViewById(rootView, id);
      if (tvAdopt == null) {
        break missingId;
      }

      id = R.id.tv_answer_name;
      TextView tvAnswerName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerName == null) {
        break missingId;
      }

      id = R.id.tv_bottom_follow;
      TextView tvBottomFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomFollow == null) {
        break missingId;
      }

      id = R.id.tv_bottom_like_size;
      TextView tvBottomLikeSize = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLikeSize == null) {
        break missingId;
      }

      id = R.id.tv_bottom_like_size_two;
      TextView tvBottomLikeSizeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLikeSizeTwo == null) {
        break missingId;
      }

      id = R.id.tv_bottom_message_size;
      TextView tvBottomMessageSize = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMessageSize == null) {
        break missingId;
      }

      id = R.id.tv_bottom_message_size_two;
      TextView tvBottomMessageSizeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMessageSizeTwo == null) {
        break missingId;
      }

      id = R.id.tv_bottom_share_size;
      TextView tvBottomShareSize = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomShareSize == null) {
        break missingId;
      }

      id = R.id.tv_bottom_share_size_two;
      TextView tvBottomShareSizeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomShareSizeTwo == null) {
        break missingId;
      }

      id = R.id.tv_character;
      TextView tvCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_optimal_coin;
      TextView tvOptimalCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvOptimalCoin == null) {
        break missingId;
      }

      id = R.id.view;
      // Only presence is checked here, because the target type is View.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // The last lookup; getting past it means all 39 children exist.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every lookup has passed. So a missing child is
      // reported before a wrong root type, which would raise ClassCastException here.
      return new ItemAnswerBinding((LinearLayout) rootView, answerHideImgLayout, ivAnswer, ivBest,
          ivBottomLike, ivBottomLikeTwo, ivCoin, ivHeaderPic, ivOptimalMore, ivUserBadge,
          ivUserLevel, layoutBottomActions, layoutBottomOriginal, levelContainer, linBottomLike,
          linBottomLikeTwo, linBottomMessage, linBottomMessageTwo, linBottomShare, linBottomShareTwo,
          linContent, linItemBottomFollow, nameContainer, reTheBest, tvAdopt, tvAnswerName,
          tvBottomFollow, tvBottomLikeSize, tvBottomLikeSizeTwo, tvBottomMessageSize,
          tvBottomMessageSizeTwo, tvBottomShareSize, tvBottomShareSizeTwo, tvCharacter, tvContent,
          tvFollow, tvName, tvOptimalCoin, view, viewBottom);
    }
    // getResourceName turns the int id back into its full name, of the form package:id/iv_best, so
    // the message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces at bind time as a NullPointerException carrying the resource name,
    // not as a null field dereferenced later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
