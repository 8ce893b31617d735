/*
 * Binds the feature_list_item layout, whose root is a RelativeLayout, to six typed fields. bind
 * must find all six views before it constructs anything. Here flBuy is a FrameLayout rather than a
 * ConstraintLayout, and viewLine is a plain View.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.my.member.R;

public final class FeatureListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBuy;

  @NonNull
  public final ImageView ivFeature;

  @NonNull
  public final TextView teBuyPrice;

  @NonNull
  public final TextView teFeatureIntro;

  @NonNull
  public final TextView teFeatureNameNum;

  /**
   * Typed as View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View viewLine;

  private FeatureListItemBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flBuy,
      @NonNull ImageView ivFeature, @NonNull TextView teBuyPrice, @NonNull TextView teFeatureIntro,
      @NonNull TextView teFeatureNameNum, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flBuy = flBuy;
    this.ivFeature = ivFeature;
    this.teBuyPrice = teBuyPrice;
    this.teFeatureIntro = teFeatureIntro;
    this.teFeatureNameNum = teFeatureNameNum;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FeatureListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; when attachToParent is true, parent.addView does it, which
   * needs parent to be non-null.
   */
  @NonNull
  public static FeatureListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feature_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order of the fields. The first null leaves id set to that view's id, so a
   * layout lacking both ivFeature and viewLine reports only ivFeature.
   */
  @NonNull
  public static FeatureListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.flBuy;
      FrameLayout flBuy = ViewBindings.findChildViewById(rootView, id);
      if (flBuy == null) {
        break missingId;
      }

      id = R.id.ivFeature;
      ImageView ivFeature = ViewBindings.findChildViewById(rootView, id);
      if (ivFeature == null) {
        break missingId;
      }

      id = R.id.teBuyPrice;
      TextView teBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (teBuyPrice == null) {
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

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new FeatureListItemBinding((RelativeLayout) rootView, flBuy, ivFeature, teBuyPrice,
          teFeatureIntro, teFeatureNameNum, viewLine);
    }
    // The numeric id is turned into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
