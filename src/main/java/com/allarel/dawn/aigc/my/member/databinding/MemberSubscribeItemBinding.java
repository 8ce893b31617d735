/*
 * Binds the member_subscribe_item layout into a parent that the caller must supply, and exposes
 * eleven of its views: two RoundCornerImgLayout backgrounds, a ConstraintLayout, five text views
 * and three image views. inflate adds the layout's views straight into parent and then binds from
 * parent, so the root reported by getRoot is the parent itself rather than a view of this layout.
 * bind can also be run on any view whose children already include these ids.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.RoundCornerImgLayout;
import com.allarel.dawn.aigc.my.member.R;

public final class MemberSubscribeItemBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view bind was given, which is the parent when
   * inflate is used; no ConstraintLayout cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView activityMark;

  @NonNull
  public final RoundCornerImgLayout bg1;

  @NonNull
  public final RoundCornerImgLayout bg2;

  @NonNull
  public final TextView coinActivityNum;

  @NonNull
  public final ConstraintLayout coinActivityRealNumLayout;

  @NonNull
  public final TextView coinDesc;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final TextView coinNum;

  @NonNull
  public final TextView coinRealNum;

  @NonNull
  public final ImageView signView;

  @NonNull
  public final TextView statusView;

  private MemberSubscribeItemBinding(@NonNull View rootView, @NonNull ImageView activityMark,
      @NonNull RoundCornerImgLayout bg1, @NonNull RoundCornerImgLayout bg2,
      @NonNull TextView coinActivityNum, @NonNull ConstraintLayout coinActivityRealNumLayout,
      @NonNull TextView coinDesc, @NonNull ImageView coinIcon, @NonNull TextView coinNum,
      @NonNull TextView coinRealNum, @NonNull ImageView signView, @NonNull TextView statusView) {
    this.rootView = rootView;
    this.activityMark = activityMark;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.coinActivityNum = coinActivityNum;
    this.coinActivityRealNumLayout = coinActivityRealNumLayout;
    this.coinDesc = coinDesc;
    this.coinIcon = coinIcon;
    this.coinNum = coinNum;
    this.coinRealNum = coinRealNum;
    this.signView = signView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a two-argument form exists: the layout has to be inflated into a parent, so there is no
   * detached inflate as in the other bindings.
   */
  @NonNull
  public static MemberSubscribeItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException with the message parent
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, which is why parent, not the inflate result, is passed to bind.
    inflater.inflate(R.layout.member_subscribe_item, parent);
    // If parent already holds views with these ids, for example after an earlier call, the lookup
    // takes the first match in child order, which may come from that earlier content.
    return bind(parent);
  }

  @NonNull
  public static MemberSubscribeItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.activity_mark;
      ImageView activityMark = ViewBindings.findChildViewById(rootView, id);
      if (activityMark == null) {
        break missingId;
      }

      id = R.id.bg1;
      RoundCornerImgLayout bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      RoundCornerImgLayout bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.coinActivityNum;
      TextView coinActivityNum = ViewBindings.findChildViewById(rootView, id);
      if (coinActivityNum == null) {
        break missingId;
      }

      id = R.id.coinActivityRealNumLayout;
      ConstraintLayout coinActivityRealNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinActivityRealNumLayout == null) {
        break missingId;
      }

      id = R.id.coinDesc;
      TextView coinDesc = ViewBindings.findChildViewById(rootView, id);
      if (coinDesc == null) {
        break missingId;
      }

      id = R.id.coinIcon;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.coinNum;
      TextView coinNum = ViewBindings.findChildViewById(rootView, id);
      if (coinNum == null) {
        break missingId;
      }

      id = R.id.coinRealNum;
      TextView coinRealNum = ViewBindings.findChildViewById(rootView, id);
      if (coinRealNum == null) {
        break missingId;
      }

      id = R.id.signView;
      ImageView signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
        break missingId;
      }

      id = R.id.statusView;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // rootView is stored as given, so after inflate, getRoot returns the parent together with
      // any other children it held.
      return new MemberSubscribeItemBinding(rootView, activityMark, bg1, bg2, coinActivityNum,
          coinActivityRealNumLayout, coinDesc, coinIcon, coinNum, coinRealNum, signView,
          statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
