/*
 * Binds the views of the feature_group_feature_list_item2 layout to typed, non-null fields. Both
 * inflate methods end in bind, and a caller with an already inflated view can call bind directly.
 * bind looks up nine views by id under a ConstraintLayout root and throws as soon as one is
 * absent. After that, callers reach each view through a final field or getRoot, with no further
 * lookups.
 */
package com.allarel.dawn.aigc.my.member.databinding;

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

import com.allarel.dawn.aigc.my.member.R;

public final class FeatureGroupFeatureListItem2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flBuy;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView ivFeature;

  @NonNull
  public final ImageView ivFeatureBg;

  /**
   * Declared as a plain View, so any widget-specific call needs a cast by the caller.
   */
  @NonNull
  public final View teBuyIcon;

  @NonNull
  public final TextView teBuyPrice;

  @NonNull
  public final TextView teDayIntro;

  @NonNull
  public final TextView teFeatureIntro;

  @NonNull
  public final TextView teFeatureNameNum;

  private FeatureGroupFeatureListItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flBuy, @NonNull LinearLayout infoLayout,
      @NonNull ImageView ivFeature, @NonNull ImageView ivFeatureBg, @NonNull View teBuyIcon,
      @NonNull TextView teBuyPrice, @NonNull TextView teDayIntro, @NonNull TextView teFeatureIntro,
      @NonNull TextView teFeatureNameNum) {
    this.rootView = rootView;
    this.flBuy = flBuy;
    this.infoLayout = infoLayout;
    this.ivFeature = ivFeature;
    this.ivFeatureBg = ivFeatureBg;
    this.teBuyIcon = teBuyIcon;
    this.teBuyPrice = teBuyPrice;
    this.teDayIntro = teDayIntro;
    this.teFeatureIntro = teFeatureIntro;
    this.teFeatureNameNum = teFeatureNameNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root is neither attached nor given layout parameters from a
   * container.
   */
  @NonNull
  public static FeatureGroupFeatureListItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false lets the parent supply layout parameters without adding the
   * view; the view is added explicitly only when attachToParent is true, and that case requires a
   * non-null parent or parent.addView throws.
   */
  @NonNull
  public static FeatureGroupFeatureListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feature_group_feature_list_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is written before its lookup so that a break leaves the failing id behind. Checks
   * follow field order, so if ivFeature and teDayIntro are both absent the exception names
   * ivFeature, the third lookup, not teDayIntro, the seventh.
   */
  @NonNull
  public static FeatureGroupFeatureListItem2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.flBuy;
      ConstraintLayout flBuy = ViewBindings.findChildViewById(rootView, id);
      if (flBuy == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ivFeature;
      ImageView ivFeature = ViewBindings.findChildViewById(rootView, id);
      if (ivFeature == null) {
        break missingId;
      }

      id = R.id.ivFeatureBg;
      ImageView ivFeatureBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFeatureBg == null) {
        break missingId;
      }

      id = R.id.teBuyIcon;
      View teBuyIcon = ViewBindings.findChildViewById(rootView, id);
      if (teBuyIcon == null) {
        break missingId;
      }

      id = R.id.teBuyPrice;
      TextView teBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (teBuyPrice == null) {
        break missingId;
      }

      id = R.id.teDayIntro;
      TextView teDayIntro = ViewBindings.findChildViewById(rootView, id);
      if (teDayIntro == null) {
        break missingId;
      }

      id = R.id.teFeatureIntro;
      TextView teFeatureIntro = ViewBindings.findChildViewById(rootView, id);
      if (teFeatureIntro == null) {
        break missingId;
      }

      id = R.id.teFeatureNameNum;
      TextView teFeatureNameNum = ViewBindings.findChildViewById(rootView, id);
      if (teFeatureNameNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even if all
      // nine children were found.
      return new FeatureGroupFeatureListItem2Binding((ConstraintLayout) rootView, flBuy, infoLayout,
          ivFeature, ivFeatureBg, teBuyIcon, teBuyPrice, teDayIntro, teFeatureIntro,
          teFeatureNameNum);
    }
    // Reached only through a break; the numeric id becomes its resource name, so a missing
    // teBuyPrice is reported by its id/teBuyPrice name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
