/*
 * Binds the views of the sq_recommend_story_item layout to typed fields, so callers reach the
 * border background, the text views, the tail view and the two name lines without their own
 * lookups. Both inflate overloads build the tree and pass its root to bind. bind looks up each
 * child by id in a fixed order, then either builds the binding or throws naming the first view it
 * could not find.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.square.R;
import com.allarel.dawn.aigc.scene.square.view.StoryBgView;
import com.allarel.dawn.aigc.scene.square.view.StoryTailView;

public final class SqRecommendStoryItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the given view to ConstraintLayout, so a root of another
   * type fails with ClassCastException before any binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StoryBgView borderBg;

  @NonNull
  public final TextView chatView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final StoryTailView moreView;

  @NonNull
  public final View nameLineBottom;

  @NonNull
  public final View nameLineTop;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView storyTagView;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private SqRecommendStoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull StoryBgView borderBg, @NonNull TextView chatView, @NonNull TextView descView,
      @NonNull StoryTailView moreView, @NonNull View nameLineBottom, @NonNull View nameLineTop,
      @NonNull TextView nameView, @NonNull TextView storyTagView) {
    this.rootView = rootView;
    this.borderBg = borderBg;
    this.chatView = chatView;
    this.descView = descView;
    this.moreView = moreView;
    this.nameLineBottom = nameLineBottom;
    this.nameLineTop = nameLineTop;
    this.nameView = nameView;
    this.storyTagView = storyTagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SqRecommendStoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SqRecommendStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching happens separately below, so
    // bind always receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.sq_recommend_story_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SqRecommendStoryItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's id,
    // which skips the constructor and reaches the throw. For example, if chat_view is absent after
    // border_bg was found, id equals R.id.chat_view and the message names chat_view.
    missingId: {
      id = R.id.border_bg;
      StoryBgView borderBg = ViewBindings.findChildViewById(rootView, id);
      if (borderBg == null) {
        break missingId;
      }

      id = R.id.chat_view;
      TextView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.more_view;
      StoryTailView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.name_line_bottom;
      View nameLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (nameLineBottom == null) {
        break missingId;
      }

      id = R.id.name_line_top;
      View nameLineTop = ViewBindings.findChildViewById(rootView, id);
      if (nameLineTop == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.story_tag_view;
      TextView storyTagView = ViewBindings.findChildViewById(rootView, id);
      if (storyTagView == null) {
        break missingId;
      }

      return new SqRecommendStoryItemBinding((ConstraintLayout) rootView, borderBg, chatView,
          descView, moreView, nameLineBottom, nameLineTop, nameView, storyTagView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
