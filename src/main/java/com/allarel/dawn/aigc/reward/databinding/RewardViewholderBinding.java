/*
 * Gives typed access to the views of the reward_viewholder layout. Both inflate overloads create
 * the layout and pass its root to bind. bind finds sixteen descendant views by id and wraps them
 * with the root LinearLayout in one immutable object. If any id is absent, no object is built and
 * bind throws, naming that id. Callers then read views through the public final fields rather than
 * looking them up again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.reward.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Each field is final and set once by the private constructor, so a binding always points at the
 * same view objects it was built with.
 */
public final class RewardViewholderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final LinearLayout coninsContainer;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final ImageView imgGenreType;

  @NonNull
  public final LinearLayout llRewardAmount;

  @NonNull
  public final FlexboxLayout tagView;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final TextView tvRewardAmount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final View vBottom;

  @NonNull
  public final LinearLayout vDecorationLine;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vTop;

  @NonNull
  public final RelativeLayout wrightBtn;

  /**
   * Only bind calls this, and only after every lookup succeeded, so none of the fields is ever
   * null.
   */
  private RewardViewholderBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull LinearLayout coninsContainer,
      @NonNull ImageView imgCoin, @NonNull ImageView imgGenreType,
      @NonNull LinearLayout llRewardAmount, @NonNull FlexboxLayout tagView,
      @NonNull TextView tvNickname, @NonNull TextView tvRemainTime,
      @NonNull TextView tvRewardAmount, @NonNull TextView tvTitle, @NonNull TextView tvTranslate,
      @NonNull View vBottom, @NonNull LinearLayout vDecorationLine, @NonNull View vLine1,
      @NonNull View vTop, @NonNull RelativeLayout wrightBtn) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.coninsContainer = coninsContainer;
    this.imgCoin = imgCoin;
    this.imgGenreType = imgGenreType;
    this.llRewardAmount = llRewardAmount;
    this.tagView = tagView;
    this.tvNickname = tvNickname;
    this.tvRemainTime = tvRemainTime;
    this.tvRewardAmount = tvRewardAmount;
    this.tvTitle = tvTitle;
    this.tvTranslate = tvTranslate;
    this.vBottom = vBottom;
    this.vDecorationLine = vDecorationLine;
    this.vLine1 = vLine1;
    this.vTop = vTop;
    this.wrightBtn = wrightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater cannot apply the root element's layout_ attributes; use
   * the three-argument form when the result goes into a known parent.
   */
  @NonNull
  public static RewardViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching is
    // always false here because inflating with attach set to true returns the parent instead of
    // the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.reward_viewholder, parent, false);
    // Precondition: attachToParent true with a null parent fails with a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to the parent before bind runs, so a missing-id exception leaves
    // it attached.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere from this layout, such as a recycled item view. The
   * root must be a LinearLayout, or the cast before the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static RewardViewholderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break leaves this block and skips the return, which leads straight to the throw below.
    missingId: {
      id = R.id.avatar;
      // Searches the descendants of rootView for this id; the result is null when no descendant
      // has it.
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss. For example, if both img_coin and
      // tv_title are absent, only img_coin is reported.
      id = R.id.conins_container;
      LinearLayout coninsContainer = ViewBindings.findChildViewById(rootView, id);
      if (coninsContainer == null) {
        break missingId;
      }

      id = R.id.img_coin;
      ImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.img_genreType;
      ImageView imgGenreType = ViewBindings.findChildViewById(rootView, id);
      if (imgGenreType == null) {
        break missingId;
      }

      id = R.id.ll_reward_amount;
      LinearLayout llRewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (llRewardAmount == null) {
        break missingId;
      }

      id = R.id.tag_view;
      FlexboxLayout tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_remain_time;
      TextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_reward_amount;
      TextView tvRewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAmount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_decoration_line;
      LinearLayout vDecorationLine = ViewBindings.findChildViewById(rootView, id);
      if (vDecorationLine == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.wright_btn;
      RelativeLayout wrightBtn = ViewBindings.findChildViewById(rootView, id);
      if (wrightBtn == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views.
      return new RewardViewholderBinding((LinearLayout) rootView, avatar, coninsContainer, imgCoin,
          imgGenreType, llRewardAmount, tagView, tvNickname, tvRemainTime, tvRewardAmount, tvTitle,
          tvTranslate, vBottom, vDecorationLine, vLine1, vTop, wrightBtn);
    }
    // getResourceName gives the full name in package:type/entry form, so the message ends with
    // something like id/avatar.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException, so a caller that wants to handle this case
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
