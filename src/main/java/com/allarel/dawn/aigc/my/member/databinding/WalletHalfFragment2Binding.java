/*
 * Holds typed references to the views of the wallet_half_fragment2 layout. inflate builds the
 * layout, optionally adds it to a parent, then delegates to bind. bind resolves each required
 * child by id in a fixed order and constructs the instance only when all are found. Any missing
 * child ends binding with an exception that names its resource id. The root is a FrameLayout, and
 * walletRoot is a separate ConstraintLayout found beneath it.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.AgreeView;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.my.member.R;

public final class WalletHalfFragment2Binding implements ViewBinding {
  /**
   * Returned by getRoot; this is the object passed to bind, not the walletRoot child.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AgreeView agreeView;

  @NonNull
  public final RecyclerView coinBuyList;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final View line3;

  @NonNull
  public final RecyclerView questionRecyclerview;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * A descendant of the FrameLayout root found by id, not the root itself, so it can be styled or
   * measured independently of rootView.
   */
  @NonNull
  public final ConstraintLayout walletRoot;

  @NonNull
  public final ImageView yueIcon;

  @NonNull
  public final TextView yueTxt;

  @NonNull
  public final TextView yueValue;

  /**
   * Private, so every instance comes from bind with all fifteen references already checked as
   * non-null.
   */
  private WalletHalfFragment2Binding(@NonNull FrameLayout rootView, @NonNull AgreeView agreeView,
      @NonNull RecyclerView coinBuyList, @NonNull TextView feedback, @NonNull ImageView ivClose,
      @NonNull ImageView line1, @NonNull ImageView line2, @NonNull View line3,
      @NonNull RecyclerView questionRecyclerview, @NonNull StateLayout stateLayout,
      @NonNull TextView tvTitle, @NonNull ConstraintLayout walletRoot, @NonNull ImageView yueIcon,
      @NonNull TextView yueTxt, @NonNull TextView yueValue) {
    this.rootView = rootView;
    this.agreeView = agreeView;
    this.coinBuyList = coinBuyList;
    this.feedback = feedback;
    this.ivClose = ivClose;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.questionRecyclerview = questionRecyclerview;
    this.stateLayout = stateLayout;
    this.tvTitle = tvTitle;
    this.walletRoot = walletRoot;
    this.yueIcon = yueIcon;
    this.yueTxt = yueTxt;
    this.yueValue = yueValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so layout attributes on the root are not resolved against a container; the
   * caller attaches the returned root itself.
   */
  @NonNull
  public static WalletHalfFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletHalfFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's root instead of
    // the parent; that root is what bind must receive.
    View root = inflater.inflate(R.layout.wallet_half_fragment2, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletHalfFragment2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // Each break skips the return and lands at the throw with id still holding the failed lookup's
    // id. When several views are missing, agreeView is checked first and the first absent one in
    // this order is named.
    missingId: {
      id = R.id.agreeView;
      // The search covers descendants of rootView, not rootView itself. A view of the wrong class
      // throws ClassCastException at this assignment rather than being treated as missing.
      AgreeView agreeView = ViewBindings.findChildViewById(rootView, id);
      if (agreeView == null) {
        break missingId;
      }

      id = R.id.coin_buy_list;
      RecyclerView coinBuyList = ViewBindings.findChildViewById(rootView, id);
      if (coinBuyList == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.question_recyclerview;
      RecyclerView questionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (questionRecyclerview == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.walletRoot;
      // walletRoot must be a ConstraintLayout in the layout; any other view type with this id
      // fails at the cast on this assignment.
      ConstraintLayout walletRoot = ViewBindings.findChildViewById(rootView, id);
      if (walletRoot == null) {
        break missingId;
      }

      id = R.id.yueIcon;
      ImageView yueIcon = ViewBindings.findChildViewById(rootView, id);
      if (yueIcon == null) {
        break missingId;
      }

      id = R.id.yueTxt;
      TextView yueTxt = ViewBindings.findChildViewById(rootView, id);
      if (yueTxt == null) {
        break missingId;
      }

      id = R.id.yueValue;
      TextView yueValue = ViewBindings.findChildViewById(rootView, id);
      if (yueValue == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all fourteen child lookups pass, so a root of another
      // type surfaces as ClassCastException, not as a missing-id error.
      return new WalletHalfFragment2Binding((FrameLayout) rootView, agreeView, coinBuyList, feedback,
          ivClose, line1, line2, line3, questionRecyclerview, stateLayout, tvTitle, walletRoot,
          yueIcon, yueTxt, yueValue);
    }
    // Example: if agreeView through tvTitle are found but walletRoot is absent, id holds
    // R.id.walletRoot, and the message carries its full "package:id/walletRoot" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
