/*
 * Binds the wallet_spu_viewholder layout, rooted at a ConstraintLayout, to seven typed children.
 * inflate builds the tree and passes its root to bind. bind checks each child in a fixed order and
 * only then constructs the holder. The holder cannot change after construction, and each field
 * points into the tree returned by getRoot.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.my.member.R;

public final class WalletSpuViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomBg and coinIcon are plain Views. This coinIcon, with the camel-case id coinIcon, is not
   * the ImageView coin_icon bound in WalletGoodViewholderBinding.
   */
  @NonNull
  public final View bottomBg;

  @NonNull
  public final View coinIcon;

  @NonNull
  public final TextView coinNum;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final TextView mark;

  @NonNull
  public final TextView rightName;

  /**
   * The constructor is private, so values arrive only after bind has found each one.
   */
  private WalletSpuViewholderBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBg,
      @NonNull View coinIcon, @NonNull TextView coinNum, @NonNull ImageView ivImg,
      @NonNull ImageView ivNew, @NonNull TextView mark, @NonNull TextView rightName) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.coinIcon = coinIcon;
    this.coinNum = coinNum;
    this.ivImg = ivImg;
    this.ivNew = ivNew;
    this.mark = mark;
    this.rightName = rightName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletSpuViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletSpuViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root for bind, while parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.wallet_spu_viewholder, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. Another root type throws ClassCastException at
   * construction, after all seven lookups succeed.
   */
  @NonNull
  public static WalletSpuViewholderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The ids mix naming styles, such as bottomBg, iv_img and iv_New. Each lookup uses the exact
      // R.id constant, so renaming an id in the layout without updating this code breaks
      // compilation rather than failing at run time.
      id = R.id.bottomBg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.coinIcon;
      View coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.coinNum;
      TextView coinNum = ViewBindings.findChildViewById(rootView, id);
      if (coinNum == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // For example, if iv_New is missing after the first four lookups succeed, id holds
      // R.id.iv_New, and the remaining two ids, mark and rightName, are never searched.
      id = R.id.iv_New;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.mark;
      TextView mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.rightName;
      TextView rightName = ViewBindings.findChildViewById(rootView, id);
      if (rightName == null) {
        break missingId;
      }

      return new WalletSpuViewholderBinding((ConstraintLayout) rootView, bottomBg, coinIcon,
          coinNum, ivImg, ivNew, mark, rightName);
    }
    // The numeric id is turned into its package:type/entry name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
