/*
 * Binds the ai_chatbt_story_image_item layout: an ImageView, a TextView and the root
 * ConstraintLayout, which is held twice, privately as rootView and publicly as root. The inflate
 * overloads build the tree and defer to bind. bind checks ivDaily, casts the root, then checks
 * teStoryImgSize, throwing with the first missing id.
 */
package com.allarel.dawn.aigc.aichat.databinding;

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

import com.allarel.dawn.aigc.aichat.R;

public final class AiChatbtStoryImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDaily;

  /**
   * The same object as rootView and as getRoot(); it comes from casting the root in bind, not from
   * a child lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView teStoryImgSize;

  private AiChatbtStoryImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDaily, @NonNull ConstraintLayout root,
      @NonNull TextView teStoryImgSize) {
    this.rootView = rootView;
    this.ivDaily = ivDaily;
    this.root = root;
    this.teStoryImgSize = teStoryImgSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatbtStoryImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatbtStoryImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.ai_chatbt_story_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatbtStoryImageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivDaily;
      ImageView ivDaily = ViewBindings.findChildViewById(rootView, id);
      if (ivDaily == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root of another type throws ClassCastException
      // before teStoryImgSize is checked, while a missing ivDaily is still reported first.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.teStoryImgSize;
      TextView teStoryImgSize = ViewBindings.findChildViewById(rootView, id);
      if (teStoryImgSize == null) {
        break missingId;
      }

      // The same root object fills both the rootView and root slots.
      return new AiChatbtStoryImageItemBinding((ConstraintLayout) rootView, ivDaily, root,
          teStoryImgSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
