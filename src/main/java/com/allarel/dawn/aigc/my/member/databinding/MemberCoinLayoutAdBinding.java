/*
 * Wraps the ad item layout: inflate attaches the layout's views to a caller-given parent, and bind
 * resolves six required children by id and stores them in final public fields. A missing child
 * stops binding with a NullPointerException carrying that child's resource name, so callers never
 * receive a binding with an absent view.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.my.member.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class MemberCoinLayoutAdBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeableImageView ivAd;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final View mask;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView progressView;

  @NonNull
  public final TextView tvCoinNum;

  private MemberCoinLayoutAdBinding(@NonNull View rootView, @NonNull ShapeableImageView ivAd,
      @NonNull ImageView ivCoin, @NonNull View mask, @NonNull TextView nameView,
      @NonNull TextView progressView, @NonNull TextView tvCoinNum) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.ivCoin = ivCoin;
    this.mask = mask;
    this.nameView = nameView;
    this.progressView = progressView;
    this.tvCoinNum = tvCoinNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up ids in field order; the first null result breaks out of the labeled block with id
   * still set to that child.
   */
  @NonNull
  public static MemberCoinLayoutAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_ad;
      // If iv_ad in the layout is not a ShapeableImageView, the implicit cast here throws
      // ClassCastException instead of the missing-id error.
      ShapeableImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      TextView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      return new MemberCoinLayoutAdBinding(rootView, ivAd, ivCoin, mask, nameView, progressView,
          tvCoinNum);
    }
    // For a layout lacking name_view, id equals R.id.name_view at the break, and the message
    // reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The layout's views are inflated directly into parent and bind then searches parent, so getRoot
   * returns parent itself.
   */
  @NonNull
  public static MemberCoinLayoutAdBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check is needed because @NonNull is only an annotation and does not stop a null
    // argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.member_coin_layout_ad, parent);
    return bind(parent);
  }
}
