/*
 * Binds the views of the chat_layout_font layout into typed fields so callers reach them without
 * repeated lookups. Either inflate overload creates the view tree and hands its root to bind. bind
 * finds each required child by id in a fixed order and builds the binding only when all are
 * present. The root must be a ConstraintLayout, and content refers to that same root object rather
 * than a separate child.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;
import com.allarel.dawn.aigc.scene.chat.widget.FontIndicatorView;

/**
 * Instances are only created by bind, so every field holds a non-null view once construction
 * succeeds.
 */
public final class ChatLayoutFontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelView;

  /**
   * Set to the root view itself in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final FontIndicatorView indicatorView;

  @NonNull
  public final TextView labelLarge;

  @NonNull
  public final TextView labelNormal;

  @NonNull
  public final TextView labelSmall;

  @NonNull
  public final ConstraintLayout levelLabel;

  private ChatLayoutFontBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelView,
      @NonNull ConstraintLayout content, @NonNull View divider, @NonNull Guideline guide,
      @NonNull FontIndicatorView indicatorView, @NonNull TextView labelLarge,
      @NonNull TextView labelNormal, @NonNull TextView labelSmall,
      @NonNull ConstraintLayout levelLabel) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.content = content;
    this.divider = divider;
    this.guide = guide;
    this.indicatorView = indicatorView;
    this.labelLarge = labelLarge;
    this.labelNormal = labelNormal;
    this.labelSmall = labelSmall;
    this.levelLabel = levelLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutFontBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent,
    // while attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.chat_layout_font, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutFontBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      // No lookup is made here: content is the root cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      FontIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.label_large;
      TextView labelLarge = ViewBindings.findChildViewById(rootView, id);
      if (labelLarge == null) {
        break missingId;
      }

      id = R.id.label_normal;
      TextView labelNormal = ViewBindings.findChildViewById(rootView, id);
      if (labelNormal == null) {
        break missingId;
      }

      id = R.id.label_small;
      TextView labelSmall = ViewBindings.findChildViewById(rootView, id);
      if (labelSmall == null) {
        break missingId;
      }

      id = R.id.level_label;
      ConstraintLayout levelLabel = ViewBindings.findChildViewById(rootView, id);
      if (levelLabel == null) {
        break missingId;
      }

      return new ChatLayoutFontBinding((ConstraintLayout) rootView, cancelView, content, divider,
          guide, indicatorView, labelLarge, labelNormal, labelSmall, levelLabel);
    }
    // Reached only via break, with id holding the first missing id in lookup order; for example,
    // if divider and guide are both absent, the message names divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
