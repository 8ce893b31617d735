/*
 * Holds the views of the aiedit_chat_layout_font layout: a ConstraintLayout root plus eight
 * children, among them a Guideline, a FontIndicatorView and a nested ConstraintLayout. Either
 * inflate overload inflates the layout detached, optionally adds it to a parent, then calls bind.
 * bind resolves the eight ids one after another, from cancel_view to level_label. It builds the
 * holder only if every one is found; the first missing id is thrown as a NullPointerException with
 * its resource name.
 */
package com.allarel.dawn.aigc.aiedit.databinding;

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

import com.allarel.dawn.aigc.aiedit.R;
import com.allarel.dawn.aigc.aiedit.widget.FontIndicatorView;

public final class AieditChatLayoutFontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelView;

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

  /**
   * A ConstraintLayout found by id within the root, distinct from rootView itself.
   */
  @NonNull
  public final ConstraintLayout levelLabel;

  private AieditChatLayoutFontBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelView, @NonNull View divider, @NonNull Guideline guide,
      @NonNull FontIndicatorView indicatorView, @NonNull TextView labelLarge,
      @NonNull TextView labelNormal, @NonNull TextView labelSmall,
      @NonNull ConstraintLayout levelLabel) {
    this.rootView = rootView;
    this.cancelView = cancelView;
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
  public static AieditChatLayoutFontBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent, so the caller must add getRoot() to a container to
    // show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AieditChatLayoutFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller asks to attach, so addView below is the only
    // place attaching happens.
    View root = inflater.inflate(R.layout.aiedit_chat_layout_font, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AieditChatLayoutFontBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Each lookup searches the whole subtree under the root, so the labels are found whether they
    // sit directly under the root or inside level_label.
    missingId: {
      id = R.id.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guide;
      // A Guideline is a View, so it is resolved by id like the others and must be present too.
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

      // Reached only after all eight lookups succeeded; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new AieditChatLayoutFontBinding((ConstraintLayout) rootView, cancelView, divider,
          guide, indicatorView, labelLarge, labelNormal, labelSmall, levelLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
