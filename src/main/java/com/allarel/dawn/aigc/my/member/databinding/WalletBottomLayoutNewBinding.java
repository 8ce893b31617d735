/*
 * Binds the wallet_bottom_layout_new view tree, rooted at a ConstraintLayout, to ten typed child
 * references. inflate builds the tree and hands its root to bind. bind also serves trees inflated
 * elsewhere, such as the bottom section that WalletFragmentBinding passes in. The object is
 * constructed only after all ten children are found, so an instance never holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.FooterRecyclerView;
import com.allarel.dawn.aigc.my.member.R;

public final class WalletBottomLayoutNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView centerIcon;

  /**
   * This field is typed as FooterRecyclerView, so the view with id good_recyclerview in this
   * layout must be that class. WalletBottomLayoutBinding binds the same id name as a plain
   * RecyclerView.
   */
  @NonNull
  public final FooterRecyclerView goodRecyclerview;

  /**
   * Here line1 and line2 are ImageViews, while top_line1 and top_line2 are plain Views, so only
   * the first pair offers image methods.
   */
  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final TextView rightsCenter;

  @NonNull
  public final TextView rightsTitle;

  @NonNull
  public final LinearLayout rightsTitleLayout;

  @NonNull
  public final View topLine1;

  @NonNull
  public final View topLine2;

  @NonNull
  public final LinearLayout walletBottomContent;

  /**
   * The constructor is private, so every instance passes through the checks in bind.
   */
  private WalletBottomLayoutNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView centerIcon, @NonNull FooterRecyclerView goodRecyclerview,
      @NonNull ImageView line1, @NonNull ImageView line2, @NonNull TextView rightsCenter,
      @NonNull TextView rightsTitle, @NonNull LinearLayout rightsTitleLayout,
      @NonNull View topLine1, @NonNull View topLine2, @NonNull LinearLayout walletBottomContent) {
    this.rootView = rootView;
    this.centerIcon = centerIcon;
    this.goodRecyclerview = goodRecyclerview;
    this.line1 = line1;
    this.line2 = line2;
    this.rightsCenter = rightsCenter;
    this.rightsTitle = rightsTitle;
    this.rightsTitleLayout = rightsTitleLayout;
    this.topLine1 = topLine1;
    this.topLine2 = topLine2;
    this.walletBottomContent = walletBottomContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletBottomLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletBottomLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than parent, while parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.wallet_bottom_layout_new, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. Another root type throws ClassCastException at
   * construction, after every child lookup has passed.
   */
  @NonNull
  public static WalletBottomLayoutNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      // For example, if every child except walletBottomContent is present, nine lookups succeed,
      // id ends as R.id.walletBottomContent, and the exception names it. The cast of rootView is
      // never reached.
      id = R.id.center_icon;
      ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      id = R.id.good_recyclerview;
      FooterRecyclerView goodRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (goodRecyclerview == null) {
        break missingId;
      }

      id = R.id.line1;
      ImageView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      ImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.rights_center;
      TextView rightsCenter = ViewBindings.findChildViewById(rootView, id);
      if (rightsCenter == null) {
        break missingId;
      }

      id = R.id.rights_title;
      TextView rightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightsTitle == null) {
        break missingId;
      }

      id = R.id.rights_title_layout;
      LinearLayout rightsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightsTitleLayout == null) {
        break missingId;
      }

      id = R.id.top_line1;
      View topLine1 = ViewBindings.findChildViewById(rootView, id);
      if (topLine1 == null) {
        break missingId;
      }

      id = R.id.top_line2;
      View topLine2 = ViewBindings.findChildViewById(rootView, id);
      if (topLine2 == null) {
        break missingId;
      }

      id = R.id.walletBottomContent;
      LinearLayout walletBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (walletBottomContent == null) {
        break missingId;
      }

      return new WalletBottomLayoutNewBinding((ConstraintLayout) rootView, centerIcon,
          goodRecyclerview, line1, line2, rightsCenter, rightsTitle, rightsTitleLayout, topLine1,
          topLine2, walletBottomContent);
    }
    // The numeric id is turned into its resource name so the failure message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
