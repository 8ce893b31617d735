/*
 * Looks up the twelve child views of role_dialog_poster_share by id and keeps them, with the
 * RelativeLayout root, in one object. Both inflate overloads read the layout and pass its root to
 * bind. bind checks each id in a fixed order and builds the object only when every view is found;
 * otherwise it throws, naming the first id that was not found. Callers then reach the views
 * through the public final fields.
 */
package com.allarel.dawn.aigc.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.share.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so an
 * instance always has all twelve views in place.
 */
public final class RoleDialogPosterShareBinding implements ViewBinding {
  /**
   * Root of the layout; it is private and reached only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBlurPoster;

  @NonNull
  public final RoundedImageView imgPoster;

  @NonNull
  public final RoundedImageView imgSquareCode;

  @NonNull
  public final ImageView ivDecorationLine;

  @NonNull
  public final ImageView ivPosterStrokeBac;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final RelativeLayout shareSave;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private RoleDialogPosterShareBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBlurPoster, @NonNull RoundedImageView imgPoster,
      @NonNull RoundedImageView imgSquareCode, @NonNull ImageView ivDecorationLine,
      @NonNull ImageView ivPosterStrokeBac, @NonNull RelativeLayout rlShare,
      @NonNull RecyclerView rvShare, @NonNull RelativeLayout shareSave, @NonNull TextView tvBrief,
      @NonNull TextView tvClose, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBlurPoster = imgBlurPoster;
    this.imgPoster = imgPoster;
    this.imgSquareCode = imgSquareCode;
    this.ivDecorationLine = ivDecorationLine;
    this.ivPosterStrokeBac = ivPosterStrokeBac;
    this.rlShare = rlShare;
    this.rvShare = rvShare;
    this.shareSave = shareSave;
    this.tvBrief = tvBrief;
    this.tvClose = tvClose;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached, so the
   * caller must add getRoot() to the hierarchy itself.
   */
  @NonNull
  public static RoleDialogPosterShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoleDialogPosterShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from its layout
    // attributes, while attachToRoot false keeps it detached until the explicit addView below.
    View root = inflater.inflate(R.layout.role_dialog_poster_share, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of role_dialog_poster_share: the cast before the
   * constructor call throws ClassCastException for any other root type, but only after every
   * lookup has passed.
   */
  @NonNull
  public static RoleDialogPosterShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before searching, so after a break the variable still holds the id that
    // failed. For example, with img_blur_poster present and img_poster absent, the block stops at
    // the second step and the message names img_poster. Views after the first missing one are
    // never checked.
    missingId: {
      id = R.id.img_blur_poster;
      // findChildViewById is generic, so assigning its result to ImageView adds a cast. A view
      // with this id but of another type throws ClassCastException instead of taking the
      // missing-id path.
      ImageView imgBlurPoster = ViewBindings.findChildViewById(rootView, id);
      if (imgBlurPoster == null) {
        break missingId;
      }

      id = R.id.img_poster;
      RoundedImageView imgPoster = ViewBindings.findChildViewById(rootView, id);
      if (imgPoster == null) {
        break missingId;
      }

      id = R.id.img_square_code;
      RoundedImageView imgSquareCode = ViewBindings.findChildViewById(rootView, id);
      if (imgSquareCode == null) {
        break missingId;
      }

      id = R.id.ivDecorationLine;
      ImageView ivDecorationLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDecorationLine == null) {
        break missingId;
      }

      id = R.id.ivPosterStrokeBac;
      ImageView ivPosterStrokeBac = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterStrokeBac == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rvShare;
      RecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
      if (rvShare == null) {
        break missingId;
      }

      id = R.id.share_save;
      RelativeLayout shareSave = ViewBindings.findChildViewById(rootView, id);
      if (shareSave == null) {
        break missingId;
      }

      id = R.id.tv_brief;
      TextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RoleDialogPosterShareBinding((RelativeLayout) rootView, imgBlurPoster, imgPoster,
          imgSquareCode, ivDecorationLine, ivPosterStrokeBac, rlShare, rvShare, shareSave, tvBrief,
          tvClose, tvSave, tvTitle);
    }
    // getResourceName turns the numeric id of the failed lookup into its full resource name, so
    // the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
