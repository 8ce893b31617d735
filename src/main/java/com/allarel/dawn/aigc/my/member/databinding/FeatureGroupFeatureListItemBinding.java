/*
 * Gives typed access to the views of the feature_list_item layout. The fields, their types and
 * their ids are the same as in FeatureGroupFeatureListItem2Binding; only the inflated layout
 * resource differs. Every path ends in bind, which requires all nine views and a ConstraintLayout
 * root before it builds the object.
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

public final class FeatureGroupFeatureListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id inside the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout flBuy;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView ivFeature;

  @NonNull
  public final ImageView ivFeatureBg;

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

  private FeatureGroupFeatureListItemBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static FeatureGroupFeatureListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must place the returned root
    // in a container.
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached and then added by hand; passing attachToParent true
   * with a null parent fails at addView.
   */
  @NonNull
  public static FeatureGroupFeatureListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feature_group_feature_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block acts as an early exit: any null lookup breaks out with id still holding the
   * id just searched. If teBuyIcon and teFeatureIntro are both missing, only teBuyIcon, the fifth
   * check, is reported.
   */
  @NonNull
  public static FeatureGroupFeatureListItemBinding bind(@NonNull View rootView) {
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

      // Built only when every lookup succeeded; the root cast fails if the layout's top view is
      // another type.
      return new FeatureGroupFeatureListItemBinding((ConstraintLayout) rootView, flBuy, infoLayout,
          ivFeature, ivFeatureBg, teBuyIcon, teBuyPrice, teDayIntro, teFeatureIntro,
          teFeatureNameNum);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name in the given
    // resources, which would replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
