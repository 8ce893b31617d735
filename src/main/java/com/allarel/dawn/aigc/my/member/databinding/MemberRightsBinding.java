/*
 * Binds the member rights layout, a LinearLayout root holding four RecyclerViews, five images, two
 * plain views, four LinearLayout containers and three text views. MemberLayoutBinding reaches it
 * by calling bind on its member_right_root child, so an error here surfaces while the member
 * section is bound. bind runs eighteen id lookups in a fixed order and stops at the first one that
 * fails. Only when all succeed does it build the object, whose fields are final and never rebound.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.my.member.R;

public final class MemberRightsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of four RecyclerViews, with basicRecyclerview, plusRecyclerview, premiumRecyclerview and
   * rightRecyclerview; the layout itself sets no adapter or layout manager here, so callers must
   * supply both.
   */
  @NonNull
  public final RecyclerView basicRecyclerview;

  /**
   * imgHeart and imgPlusHeart are plain ImageViews; nothing in this class sets their images.
   */
  @NonNull
  public final ImageView imgHeart;

  @NonNull
  public final ImageView imgPlusHeart;

  /**
   * imgPremium and imgPremiumPlus are looked up one after the other, so if both are missing the
   * message names img_premium.
   */
  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final ImageView imgPremiumPlus;

  @NonNull
  public final ImageView imgRightLabel;

  /**
   * line1 and line2 are typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView plusRecyclerview;

  /**
   * premiumContainer, premiumPlusContainer, rightContainer and rightOne are LinearLayouts and can
   * take added child views at run time.
   */
  @NonNull
  public final LinearLayout premiumContainer;

  @NonNull
  public final LinearLayout premiumPlusContainer;

  @NonNull
  public final RecyclerView premiumRecyclerview;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final LinearLayout rightOne;

  @NonNull
  public final RecyclerView rightRecyclerview;

  @NonNull
  public final TextView tvRightTitle;

  /**
   * tvRoleName2 and tvRoleName3 resolve from ids tv_role_name2 and tv_role_name3; a rename in the
   * layout must be matched in bind.
   */
  @NonNull
  public final TextView tvRoleName2;

  @NonNull
  public final TextView tvRoleName3;

  /**
   * Parameters follow the fields in alphabetical order, and several neighbours share a type, so
   * swapping two arguments of the same type would still compile and silently bind the wrong views.
   */
  private MemberRightsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView basicRecyclerview, @NonNull ImageView imgHeart,
      @NonNull ImageView imgPlusHeart, @NonNull ImageView imgPremium,
      @NonNull ImageView imgPremiumPlus, @NonNull ImageView imgRightLabel, @NonNull View line1,
      @NonNull View line2, @NonNull RecyclerView plusRecyclerview,
      @NonNull LinearLayout premiumContainer, @NonNull LinearLayout premiumPlusContainer,
      @NonNull RecyclerView premiumRecyclerview, @NonNull LinearLayout rightContainer,
      @NonNull LinearLayout rightOne, @NonNull RecyclerView rightRecyclerview,
      @NonNull TextView tvRightTitle, @NonNull TextView tvRoleName2,
      @NonNull TextView tvRoleName3) {
    this.rootView = rootView;
    this.basicRecyclerview = basicRecyclerview;
    this.imgHeart = imgHeart;
    this.imgPlusHeart = imgPlusHeart;
    this.imgPremium = imgPremium;
    this.imgPremiumPlus = imgPremiumPlus;
    this.imgRightLabel = imgRightLabel;
    this.line1 = line1;
    this.line2 = line2;
    this.plusRecyclerview = plusRecyclerview;
    this.premiumContainer = premiumContainer;
    this.premiumPlusContainer = premiumPlusContainer;
    this.premiumRecyclerview = premiumRecyclerview;
    this.rightContainer = rightContainer;
    this.rightOne = rightOne;
    this.rightRecyclerview = rightRecyclerview;
    this.tvRightTitle = tvRightTitle;
    this.tvRoleName2 = tvRoleName2;
    this.tvRoleName3 = tvRoleName3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberRightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params unless attachToParent is true, in which case it must
    // not be null because addView is called on it.
    View root = inflater.inflate(R.layout.member_rights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberRightsBinding bind(@NonNull View rootView) {
    // The last assigned id reaches the error path after any break; for example, if only
    // tv_role_name3 is absent, all seventeen earlier lookups succeed and the message names
    // tv_role_name3.
    int id;
    missingId: {
      id = R.id.basic_recyclerview;
      // The assignment casts the found view; a view of another class under this id gives a
      // ClassCastException instead of the missing-view exception.
      RecyclerView basicRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (basicRecyclerview == null) {
        break missingId;
      }

      id = R.id.img_heart;
      ImageView imgHeart = ViewBindings.findChildViewById(rootView, id);
      if (imgHeart == null) {
        break missingId;
      }

      id = R.id.img_plus_heart;
      ImageView imgPlusHeart = ViewBindings.findChildViewById(rootView, id);
      if (imgPlusHeart == null) {
        break missingId;
      }

      id = R.id.img_premium;
      ImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      id = R.id.img_premium_plus;
      ImageView imgPremiumPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPremiumPlus == null) {
        break missingId;
      }

      id = R.id.img_right_label;
      ImageView imgRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgRightLabel == null) {
        break missingId;
      }

      // No cast beyond View, so any view class under line1 or line2 is accepted.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.plus_recyclerview;
      RecyclerView plusRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (plusRecyclerview == null) {
        break missingId;
      }

      // Each container must be a LinearLayout in the layout, or the assignment throws a
      // ClassCastException.
      id = R.id.premium_container;
      LinearLayout premiumContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumContainer == null) {
        break missingId;
      }

      id = R.id.premium_plus_container;
      LinearLayout premiumPlusContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumPlusContainer == null) {
        break missingId;
      }

      id = R.id.premium_recyclerview;
      RecyclerView premiumRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (premiumRecyclerview == null) {
        break missingId;
      }

      id = R.id.right_container;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.right_one;
      LinearLayout rightOne = ViewBindings.findChildViewById(rootView, id);
      if (rightOne == null) {
        break missingId;
      }

      id = R.id.right_recyclerview;
      RecyclerView rightRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (rightRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_role_name2;
      TextView tvRoleName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName2 == null) {
        break missingId;
      }

      id = R.id.tv_role_name3;
      TextView tvRoleName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName3 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view; the root must also be a
      // LinearLayout for this cast to succeed.
      return new MemberRightsBinding((LinearLayout) rootView, basicRecyclerview, imgHeart,
          imgPlusHeart, imgPremium, imgPremiumPlus, imgRightLabel, line1, line2, plusRecyclerview,
          premiumContainer, premiumPlusContainer, premiumRecyclerview, rightContainer, rightOne,
          rightRecyclerview, tvRightTitle, tvRoleName2, tvRoleName3);
    }
    // The resource name, such as package:id/line2, makes the message point to the layout entry
    // that has to be restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
