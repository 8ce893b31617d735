/*
 * Binds the personal_reward_list_item layout, whose RelativeLayout root holds fourteen named
 * children: five images, six text labels, two nested containers and a line view. The inflate
 * overloads create the tree and route it through bind, which looks each child up under the root in
 * alphabetical field order and builds the holder only after every lookup succeeds. One missing
 * child stops the walk and throws a NullPointerException carrying that child's resource name. A
 * layout edit that drops or renames any of these IDs therefore breaks every caller at bind time.
 */
package com.allarel.dawn.aigc.personal.databinding;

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

import com.allarel.dawn.aigc.personal.R;

public final class PersonalRewardListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout coninsContainer;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final ImageView imgGenreType;

  @NonNull
  public final ImageView ivDecoration;

  @NonNull
  public final ImageView ivRewardDelete;

  @NonNull
  public final ImageView ivRewardShare;

  @NonNull
  public final TextView rewardTxt;

  @NonNull
  public final TextView teAdoptStatus;

  @NonNull
  public final TextView teDate;

  @NonNull
  public final TextView teRewardTitle;

  /**
   * A nested RelativeLayout inside the root; it is a separate view from rootView, unlike layouts
   * where the root doubles as a field.
   */
  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final TextView tvRewardAmount;

  @NonNull
  public final View vLine1;

  private PersonalRewardListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout coninsContainer, @NonNull ImageView imgCoin,
      @NonNull ImageView imgGenreType, @NonNull ImageView ivDecoration,
      @NonNull ImageView ivRewardDelete, @NonNull ImageView ivRewardShare,
      @NonNull TextView rewardTxt, @NonNull TextView teAdoptStatus, @NonNull TextView teDate,
      @NonNull TextView teRewardTitle, @NonNull RelativeLayout topLayout,
      @NonNull TextView tvRemainTime, @NonNull TextView tvRewardAmount, @NonNull View vLine1) {
    this.rootView = rootView;
    this.coninsContainer = coninsContainer;
    this.imgCoin = imgCoin;
    this.imgGenreType = imgGenreType;
    this.ivDecoration = ivDecoration;
    this.ivRewardDelete = ivRewardDelete;
    this.ivRewardShare = ivRewardShare;
    this.rewardTxt = rewardTxt;
    this.teAdoptStatus = teAdoptStatus;
    this.teDate = teDate;
    this.teRewardTitle = teRewardTitle;
    this.topLayout = topLayout;
    this.tvRemainTime = tvRemainTime;
    this.tvRewardAmount = tvRewardAmount;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalRewardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalRewardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the XML layout parameters for the root
    // while leaving insertion to the following lines, so bind always sees the item root.
    View root = inflater.inflate(R.layout.personal_reward_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalRewardListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its ID in id; on a null result the break jumps to the throw
      // below, which reads id to name the failing view. Example: if ivRewardShare is absent, the
      // five checks before it pass and the message ends with id/ivRewardShare.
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

      // IDs in this layout mix snake case and camel case (img_genreType, ivDecoration); the R.id
      // constant must match the layout spelling exactly or the lookup returns null.
      id = R.id.img_genreType;
      ImageView imgGenreType = ViewBindings.findChildViewById(rootView, id);
      if (imgGenreType == null) {
        break missingId;
      }

      id = R.id.ivDecoration;
      ImageView ivDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivDecoration == null) {
        break missingId;
      }

      id = R.id.ivRewardDelete;
      ImageView ivRewardDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardDelete == null) {
        break missingId;
      }

      id = R.id.ivRewardShare;
      ImageView ivRewardShare = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardShare == null) {
        break missingId;
      }

      id = R.id.reward_txt;
      TextView rewardTxt = ViewBindings.findChildViewById(rootView, id);
      if (rewardTxt == null) {
        break missingId;
      }

      id = R.id.teAdoptStatus;
      TextView teAdoptStatus = ViewBindings.findChildViewById(rootView, id);
      if (teAdoptStatus == null) {
        break missingId;
      }

      id = R.id.teDate;
      TextView teDate = ViewBindings.findChildViewById(rootView, id);
      if (teDate == null) {
        break missingId;
      }

      id = R.id.teRewardTitle;
      TextView teRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (teRewardTitle == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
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

      id = R.id.v_line1;
      // The last lookup is typed as plain View, so any view class with this ID satisfies it.
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the root cast requires a
      // RelativeLayout top element.
      return new PersonalRewardListItemBinding((RelativeLayout) rootView, coninsContainer, imgCoin,
          imgGenreType, ivDecoration, ivRewardDelete, ivRewardShare, rewardTxt, teAdoptStatus,
          teDate, teRewardTitle, topLayout, tvRemainTime, tvRewardAmount, vLine1);
    }
    // getResourceName resolves against the root's resources and itself throws
    // Resources.NotFoundException if the id is unknown to them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
