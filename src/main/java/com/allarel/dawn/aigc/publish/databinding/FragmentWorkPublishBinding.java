/*
 * Binds the children of R.layout.fragment_work_publish to thirteen typed, final fields, with a
 * ConstraintLayout as root. inflate builds the tree and defers to bind. bind resolves the ids one
 * at a time and constructs the binding only once all are present, otherwise it throws naming the
 * first absent id.
 */
package com.allarel.dawn.aigc.publish.databinding;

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

import com.allarel.dawn.aigc.picselect.lib.widget.ImageGrideLayout;
import com.allarel.dawn.aigc.publish.ExpendInputView;
import com.allarel.dawn.aigc.publish.R;

/**
 * Immutable: the private constructor sets every field once, and no method reassigns them.
 */
public final class FragmentWorkPublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteMusic;

  @NonNull
  public final ExpendInputView expandInputView;

  @NonNull
  public final ConstraintLayout functionContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView music;

  /**
   * A plain TextView here, so any TextView subclass under R.id.musicName is accepted.
   */
  @NonNull
  public final TextView musicName;

  @NonNull
  public final ImageGrideLayout picSelect;

  @NonNull
  public final ConstraintLayout publicOrPrivateState;

  @NonNull
  public final ImageView publicOrPrivateStateImg;

  @NonNull
  public final TextView publicOrPrivateStateTxt;

  @NonNull
  public final TextView publish;

  /**
   * Filled from R.id.selected_music, whose name differs from the field's, so a search by field
   * name will not find the id.
   */
  @NonNull
  public final LinearLayout selectedMusic;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Only bind calls this, after checking that each argument is non-null. Argument order must match
   * the order used in the new expression in bind.
   */
  private FragmentWorkPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteMusic, @NonNull ExpendInputView expandInputView,
      @NonNull ConstraintLayout functionContent, @NonNull ImageView ivBack,
      @NonNull ImageView music, @NonNull TextView musicName, @NonNull ImageGrideLayout picSelect,
      @NonNull ConstraintLayout publicOrPrivateState, @NonNull ImageView publicOrPrivateStateImg,
      @NonNull TextView publicOrPrivateStateTxt, @NonNull TextView publish,
      @NonNull LinearLayout selectedMusic, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.deleteMusic = deleteMusic;
    this.expandInputView = expandInputView;
    this.functionContent = functionContent;
    this.ivBack = ivBack;
    this.music = music;
    this.musicName = musicName;
    this.picSelect = picSelect;
    this.publicOrPrivateState = publicOrPrivateState;
    this.publicOrPrivateStateImg = publicOrPrivateStateImg;
    this.publicOrPrivateStateTxt = publicOrPrivateStateTxt;
    this.publish = publish;
    this.selectedMusic = selectedMusic;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent-based LayoutParams, since no container is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent here only shapes the root's LayoutParams. The false flag keeps the inflater
    // from attaching, so the attach below is the only one.
    View root = inflater.inflate(R.layout.fragment_work_publish, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. The root then already has a
      // parent, and adding it to another container would throw IllegalStateException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires every listed id to be a descendant of rootView, because
   * ViewBindings.findChildViewById does not match rootView itself. Each found view must also be
   * assignable to its local variable's type.
   */
  @NonNull
  public static FragmentWorkPublishBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // For example, a layout missing R.id.music but containing all later ids still fails at music.
    // The ids after it are never looked up.
    missingId: {
      id = R.id.deleteMusic;
      ImageView deleteMusic = ViewBindings.findChildViewById(rootView, id);
      if (deleteMusic == null) {
        break missingId;
      }

      id = R.id.expandInputView;
      ExpendInputView expandInputView = ViewBindings.findChildViewById(rootView, id);
      if (expandInputView == null) {
        break missingId;
      }

      id = R.id.functionContent;
      ConstraintLayout functionContent = ViewBindings.findChildViewById(rootView, id);
      if (functionContent == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.music;
      ImageView music = ViewBindings.findChildViewById(rootView, id);
      if (music == null) {
        break missingId;
      }

      id = R.id.musicName;
      TextView musicName = ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.picSelect;
      ImageGrideLayout picSelect = ViewBindings.findChildViewById(rootView, id);
      if (picSelect == null) {
        break missingId;
      }

      id = R.id.publicOrPrivateState;
      ConstraintLayout publicOrPrivateState = ViewBindings.findChildViewById(rootView, id);
      if (publicOrPrivateState == null) {
        break missingId;
      }

      id = R.id.publicOrPrivateStateImg;
      ImageView publicOrPrivateStateImg = ViewBindings.findChildViewById(rootView, id);
      if (publicOrPrivateStateImg == null) {
        break missingId;
      }

      id = R.id.publicOrPrivateStateTxt;
      TextView publicOrPrivateStateTxt = ViewBindings.findChildViewById(rootView, id);
      if (publicOrPrivateStateTxt == null) {
        break missingId;
      }

      id = R.id.publish;
      TextView publish = ViewBindings.findChildViewById(rootView, id);
      if (publish == null) {
        break missingId;
      }

      id = R.id.selected_music;
      LinearLayout selectedMusic = ViewBindings.findChildViewById(rootView, id);
      if (selectedMusic == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Every local is non-null at this point. The cast fails with ClassCastException if the root
      // element is another kind of view.
      return new FragmentWorkPublishBinding((ConstraintLayout) rootView, deleteMusic, expandInputView,
          functionContent, ivBack, music, musicName, picSelect, publicOrPrivateState,
          publicOrPrivateStateImg, publicOrPrivateStateTxt, publish, selectedMusic, topBar);
    }
    // The numeric id is turned into its resource name for the message, for example a missing
    // deleteMusic yields text ending in id/deleteMusic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
