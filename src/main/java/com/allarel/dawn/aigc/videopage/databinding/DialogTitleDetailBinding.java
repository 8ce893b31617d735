/*
 * Binds the title detail dialog layout and exposes eight required children of a RelativeLayout
 * root: two images, four text views, a nested RelativeLayout and a plain View. Callers either
 * inflate the layout, optionally attaching it to a parent, or pass an existing root to bind. bind
 * checks the children in declaration order and stops at the first one that is absent, so any
 * holder it returns has every field set.
 */
package com.allarel.dawn.aigc.videopage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.videopage.R;

public final class DialogTitleDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView ivAuthorHead;

  /**
   * Declared as TextView. bind's assignment throws ClassCastException if the layout has another
   * class at this id.
   */
  @NonNull
  public final TextView ivAuthorLogo;

  @NonNull
  public final TextView ivAuthorName;

  /**
   * Found by id below the root, so this is a nested layout and never rootView itself.
   */
  @NonNull
  public final RelativeLayout rlTitleDetail;

  @NonNull
  public final TextView teProfile;

  @NonNull
  public final TextView teTitleDetail;

  /**
   * Typed as plain View, so any view class at this id is accepted.
   */
  @NonNull
  public final View viewSeat;

  /**
   * Private, so instances come only from bind after all eight lookups have succeeded.
   */
  private DialogTitleDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icClose,
      @NonNull ImageView ivAuthorHead, @NonNull TextView ivAuthorLogo,
      @NonNull TextView ivAuthorName, @NonNull RelativeLayout rlTitleDetail,
      @NonNull TextView teProfile, @NonNull TextView teTitleDetail, @NonNull View viewSeat) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.ivAuthorHead = ivAuthorHead;
    this.ivAuthorLogo = ivAuthorLogo;
    this.ivAuthorName = ivAuthorName;
    this.rlTitleDetail = rlTitleDetail;
    this.teProfile = teProfile;
    this.teTitleDetail = teTitleDetail;
    this.viewSeat = viewSeat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTitleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root, so its layout attributes take
    // effect only once it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTitleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. The root is added to parent below only when
    // attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_title_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTitleDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    // Lookups go from ic_close to view_seat. If several views are missing, the earliest in this
    // order is the one reported.
    missingId: {
      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.iv_author_head;
      ImageView ivAuthorHead = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorHead == null) {
        break missingId;
      }

      id = R.id.iv_author_logo;
      TextView ivAuthorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorLogo == null) {
        break missingId;
      }

      id = R.id.iv_author_name;
      TextView ivAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorName == null) {
        break missingId;
      }

      id = R.id.rl_title_detail;
      RelativeLayout rlTitleDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleDetail == null) {
        break missingId;
      }

      id = R.id.te_profile;
      TextView teProfile = ViewBindings.findChildViewById(rootView, id);
      if (teProfile == null) {
        break missingId;
      }

      id = R.id.te_title_detail;
      TextView teTitleDetail = ViewBindings.findChildViewById(rootView, id);
      if (teTitleDetail == null) {
        break missingId;
      }

      id = R.id.view_seat;
      View viewSeat = ViewBindings.findChildViewById(rootView, id);
      if (viewSeat == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a RelativeLayout, otherwise ClassCastException.
      return new DialogTitleDetailBinding((RelativeLayout) rootView, icClose, ivAuthorHead,
          ivAuthorLogo, ivAuthorName, rlTitleDetail, teProfile, teTitleDetail, viewSeat);
    }
    // getResourceName gives the full name of the missing id, so the exception message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
