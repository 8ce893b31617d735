/*
 * Binds the children of R.layout.fragment_role_publish to typed, final fields so callers can reach
 * each view without searching the tree themselves. Both inflate methods build the view tree and
 * pass its root to bind. bind looks up eighteen child ids in a fixed order and hands the found
 * views, with the root cast to ConstraintLayout, to the private constructor. An instance is
 * created only after every lookup succeeds, so no field is ever null. A layout that lacks any
 * listed id makes bind throw instead.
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

import com.allarel.dawn.aigc.base.widget.MarqueeTextView;
import com.allarel.dawn.aigc.picselect.lib.widget.ImageGrideLayout;
import com.allarel.dawn.aigc.publish.ExpendInputView;
import com.allarel.dawn.aigc.publish.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every field is final and set exactly once by the private constructor, so an instance always
 * points at the same views it was built with.
 */
public final class FragmentRolePublishBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ExpendInputView expandInputView;

  @NonNull
  public final ConstraintLayout functionContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView musicIcon;

  /**
   * Declared as MarqueeTextView, so the view under R.id.musicName must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final MarqueeTextView musicName;

  @NonNull
  public final ImageGrideLayout picSelect;

  @NonNull
  public final ImageView playMusic;

  @NonNull
  public final View playMusicLine;

  @NonNull
  public final ConstraintLayout publicOrPrivateState;

  @NonNull
  public final ImageView publicOrPrivateStateImg;

  @NonNull
  public final TextView publicOrPrivateStateTxt;

  @NonNull
  public final TextView publish;

  @NonNull
  public final ConstraintLayout roleLayout;

  @NonNull
  public final TextView roleName;

  @NonNull
  public final TextView roleRight;

  /**
   * The field name is camel case but it is filled from R.id.selected_music, so renaming the field
   * does not change which view is looked up.
   */
  @NonNull
  public final LinearLayout selectedMusic;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only with non-null
   * views. Adding a view means adding a field, a parameter here and a matching lookup and argument
   * in bind.
   */
  private FragmentRolePublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull ExpendInputView expandInputView,
      @NonNull ConstraintLayout functionContent, @NonNull ImageView ivBack,
      @NonNull ImageView musicIcon, @NonNull MarqueeTextView musicName,
      @NonNull ImageGrideLayout picSelect, @NonNull ImageView playMusic,
      @NonNull View playMusicLine, @NonNull ConstraintLayout publicOrPrivateState,
      @NonNull ImageView publicOrPrivateStateImg, @NonNull TextView publicOrPrivateStateTxt,
      @NonNull TextView publish, @NonNull ConstraintLayout roleLayout, @NonNull TextView roleName,
      @NonNull TextView roleRight, @NonNull LinearLayout selectedMusic,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.expandInputView = expandInputView;
    this.functionContent = functionContent;
    this.ivBack = ivBack;
    this.musicIcon = musicIcon;
    this.musicName = musicName;
    this.picSelect = picSelect;
    this.playMusic = playMusic;
    this.playMusicLine = playMusicLine;
    this.publicOrPrivateState = publicOrPrivateState;
    this.publicOrPrivateStateImg = publicOrPrivateStateImg;
    this.publicOrPrivateStateTxt = publicOrPrivateStateTxt;
    this.publish = publish;
    this.roleLayout = roleLayout;
    this.roleName = roleName;
    this.roleRight = roleRight;
    this.selectedMusic = selectedMusic;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentRolePublishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams for the root from a container, so the
    // root's layout_ attributes that depend on a parent are not applied. Use the three-argument
    // form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRolePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater derive the root's
    // LayoutParams from the parent and still return a detached tree. Attaching is left to the next
    // step.
    View root = inflater.inflate(R.layout.fragment_role_publish, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups only search below the root, so they find the same views whether or not the root was
    // just attached.
    return bind(root);
  }

  /**
   * Each child is found with ViewBindings.findChildViewById, which searches the descendants of
   * rootView rather than rootView itself. A child whose id matches but whose class differs from
   * the local variable's type fails with ClassCastException at that assignment, not with the
   * missing-view error.
   */
  @NonNull
  public static FragmentRolePublishBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Lookups run in constructor-argument order and stop at the first null, so if both avatar and
    // topBar are absent, only avatar is reported.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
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

      id = R.id.musicIcon;
      ImageView musicIcon = ViewBindings.findChildViewById(rootView, id);
      if (musicIcon == null) {
        break missingId;
      }

      id = R.id.musicName;
      // Here a plain TextView under R.id.musicName would pass the null check but fail the
      // assignment with ClassCastException.
      MarqueeTextView musicName = ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.picSelect;
      ImageGrideLayout picSelect = ViewBindings.findChildViewById(rootView, id);
      if (picSelect == null) {
        break missingId;
      }

      id = R.id.playMusic;
      ImageView playMusic = ViewBindings.findChildViewById(rootView, id);
      if (playMusic == null) {
        break missingId;
      }

      id = R.id.playMusicLine;
      View playMusicLine = ViewBindings.findChildViewById(rootView, id);
      if (playMusicLine == null) {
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

      id = R.id.roleLayout;
      ConstraintLayout roleLayout = ViewBindings.findChildViewById(rootView, id);
      if (roleLayout == null) {
        break missingId;
      }

      id = R.id.roleName;
      TextView roleName = ViewBindings.findChildViewById(rootView, id);
      if (roleName == null) {
        break missingId;
      }

      id = R.id.roleRight;
      TextView roleRight = ViewBindings.findChildViewById(rootView, id);
      if (roleRight == null) {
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

      // Reached only when all eighteen lookups returned views. The cast requires the layout's root
      // to be a ConstraintLayout, or bind fails here after every child was found.
      return new FragmentRolePublishBinding((ConstraintLayout) rootView, avatar, expandInputView,
          functionContent, ivBack, musicIcon, musicName, picSelect, playMusic, playMusicLine,
          publicOrPrivateState, publicOrPrivateStateImg, publicOrPrivateStateTxt, publish,
          roleLayout, roleName, roleRight, selectedMusic, topBar);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so a missing avatar
    // gives a message ending in id/avatar rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces while binding, before any caller can read a null from one of the
    // @NonNull fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
