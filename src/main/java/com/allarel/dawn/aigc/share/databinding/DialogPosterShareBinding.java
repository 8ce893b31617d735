/*
 * Binds the dialog_poster_share layout's seventeen child views, plus its RelativeLayout root, into
 * public final fields. Most come in pairs whose ids differ only by a _save suffix: poster, author
 * head, author code, author name and posts title views, and the code and poster containers;
 * rl_share, rvShare and ic_close stand alone. inflate builds the tree and passes the root to bind,
 * which looks up every id in a fixed order and constructs the binding only once all are found,
 * throwing with the first missing id otherwise. Nothing here sets content; callers fill the views
 * through the fields.
 */
package com.allarel.dawn.aigc.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.share.R;

public final class DialogPosterShareBinding implements ViewBinding {
  /**
   * The root is private and typed RelativeLayout; getRoot is the only way to reach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView ivAuthorCode;

  @NonNull
  public final ImageView ivAuthorCodeSave;

  @NonNull
  public final ImageView ivAuthorHead;

  @NonNull
  public final ImageView ivAuthorHeadSave;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ImageView ivPosterSave;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final RelativeLayout rlCodeSave;

  /**
   * Despite the rl prefix, rlPoster and rlPosterSave are LinearLayouts, matching the type bind
   * looks them up as; changing the layout's element type means changing these declarations too.
   */
  @NonNull
  public final LinearLayout rlPoster;

  @NonNull
  public final LinearLayout rlPosterSave;

  @NonNull
  public final RelativeLayout rlShare;

  /**
   * The one RecyclerView here; bind finds it by the id rvShare, written in camel case unlike the
   * other ids.
   */
  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final TextView teAuthorName;

  @NonNull
  public final TextView teAuthorNameSave;

  @NonNull
  public final TextView tePostsTitle;

  @NonNull
  public final TextView tePostsTitleSave;

  /**
   * Seven parameters are ImageViews and several others share types, so the call in bind must keep
   * this exact order; a swap would still compile but put views in the wrong fields.
   */
  private DialogPosterShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icClose,
      @NonNull ImageView ivAuthorCode, @NonNull ImageView ivAuthorCodeSave,
      @NonNull ImageView ivAuthorHead, @NonNull ImageView ivAuthorHeadSave,
      @NonNull ImageView ivPoster, @NonNull ImageView ivPosterSave,
      @NonNull RelativeLayout rlCode, @NonNull RelativeLayout rlCodeSave,
      @NonNull LinearLayout rlPoster, @NonNull LinearLayout rlPosterSave,
      @NonNull RelativeLayout rlShare, @NonNull RecyclerView rvShare,
      @NonNull TextView teAuthorName, @NonNull TextView teAuthorNameSave,
      @NonNull TextView tePostsTitle, @NonNull TextView tePostsTitleSave) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.ivAuthorCode = ivAuthorCode;
    this.ivAuthorCodeSave = ivAuthorCodeSave;
    this.ivAuthorHead = ivAuthorHead;
    this.ivAuthorHeadSave = ivAuthorHeadSave;
    this.ivPoster = ivPoster;
    this.ivPosterSave = ivPosterSave;
    this.rlCode = rlCode;
    this.rlCodeSave = rlCodeSave;
    this.rlPoster = rlPoster;
    this.rlPosterSave = rlPosterSave;
    this.rlShare = rlShare;
    this.rvShare = rvShare;
    this.teAuthorName = teAuthorName;
    this.teAuthorNameSave = teAuthorNameSave;
    this.tePostsTitle = tePostsTitle;
    this.tePostsTitleSave = tePostsTitleSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPosterShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached and its layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPosterShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.dialog_poster_share, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPosterShareBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // With seventeen lookups the earliest failure wins: if iv_poster_save and te_posts_title are
      // both absent, the message names iv_poster_save and te_posts_title is never looked up.
      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.iv_author_code;
      ImageView ivAuthorCode = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorCode == null) {
        break missingId;
      }

      id = R.id.iv_author_code_save;
      ImageView ivAuthorCodeSave = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorCodeSave == null) {
        break missingId;
      }

      id = R.id.iv_author_head;
      ImageView ivAuthorHead = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorHead == null) {
        break missingId;
      }

      id = R.id.iv_author_head_save;
      ImageView ivAuthorHeadSave = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorHeadSave == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.iv_poster_save;
      ImageView ivPosterSave = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterSave == null) {
        break missingId;
      }

      id = R.id.rl_code;
      RelativeLayout rlCode = ViewBindings.findChildViewById(rootView, id);
      if (rlCode == null) {
        break missingId;
      }

      id = R.id.rl_code_save;
      RelativeLayout rlCodeSave = ViewBindings.findChildViewById(rootView, id);
      if (rlCodeSave == null) {
        break missingId;
      }

      id = R.id.rl_poster;
      LinearLayout rlPoster = ViewBindings.findChildViewById(rootView, id);
      if (rlPoster == null) {
        break missingId;
      }

      id = R.id.rl_poster_save;
      LinearLayout rlPosterSave = ViewBindings.findChildViewById(rootView, id);
      if (rlPosterSave == null) {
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

      id = R.id.te_author_name;
      TextView teAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (teAuthorName == null) {
        break missingId;
      }

      id = R.id.te_author_name_save;
      TextView teAuthorNameSave = ViewBindings.findChildViewById(rootView, id);
      if (teAuthorNameSave == null) {
        break missingId;
      }

      id = R.id.te_posts_title;
      TextView tePostsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tePostsTitle == null) {
        break missingId;
      }

      id = R.id.te_posts_title_save;
      TextView tePostsTitleSave = ViewBindings.findChildViewById(rootView, id);
      if (tePostsTitleSave == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the RelativeLayout cast is the last
      // check, so a different root type throws ClassCastException despite every id being present.
      return new DialogPosterShareBinding((RelativeLayout) rootView, icClose, ivAuthorCode,
          ivAuthorCodeSave, ivAuthorHead, ivAuthorHeadSave, ivPoster, ivPosterSave, rlCode,
          rlCodeSave, rlPoster, rlPosterSave, rlShare, rvShare, teAuthorName, teAuthorNameSave,
          tePostsTitle, tePostsTitleSave);
    }
    // The numeric id is turned into its package:id/name form so the exception names the view the
    // layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
