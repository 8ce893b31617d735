/*
 * Binds the feature_success_dialog layout to seven typed, non-null view fields under a
 * RelativeLayout root. Callers inflate through either inflate method or pass a view to bind, and
 * both routes run bind's ordered lookups. Construction happens only if every view is found;
 * otherwise a NullPointerException names the first missing id. The field tvConins is filled from
 * the id tv_conins, so field and id names differ here.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.my.member.R;

public final class FeatureSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as View, as is lightView; neither exposes widget-specific methods without a cast.
   */
  @NonNull
  public final View bgView;

  /**
   * A RelativeLayout found by id below the root, separate from rootView.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View lightView;

  @NonNull
  public final ImageView packageIcon;

  @NonNull
  public final TextView teSeeNow;

  @NonNull
  public final TextView tvConins;

  private FeatureSuccessDialogBinding(@NonNull RelativeLayout rootView, @NonNull View bgView,
      @NonNull RelativeLayout contentView, @NonNull ImageView ivClose, @NonNull View lightView,
      @NonNull ImageView packageIcon, @NonNull TextView teSeeNow, @NonNull TextView tvConins) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.contentView = contentView;
    this.ivClose = ivClose;
    this.lightView = lightView;
    this.packageIcon = packageIcon;
    this.teSeeNow = teSeeNow;
    this.tvConins = tvConins;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the returned root is unattached and gets no container layout parameters.
   */
  @NonNull
  public static FeatureSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, then adds to parent only when asked; that path requires parent to be
   * non-null.
   */
  @NonNull
  public static FeatureSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feature_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order. With both ivClose and tvConins absent, the error names ivClose,
   * the third check, because the block is left at the first null.
   */
  @NonNull
  public static FeatureSuccessDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.contentView;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lightView;
      View lightView = ViewBindings.findChildViewById(rootView, id);
      if (lightView == null) {
        break missingId;
      }

      id = R.id.packageIcon;
      ImageView packageIcon = ViewBindings.findChildViewById(rootView, id);
      if (packageIcon == null) {
        break missingId;
      }

      id = R.id.teSeeNow;
      TextView teSeeNow = ViewBindings.findChildViewById(rootView, id);
      if (teSeeNow == null) {
        break missingId;
      }

      // Uses the id tv_conins even though the field is named tvConins, so an error for this view
      // shows the underscored id name.
      id = R.id.tv_conins;
      TextView tvConins = ViewBindings.findChildViewById(rootView, id);
      if (tvConins == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new FeatureSuccessDialogBinding((RelativeLayout) rootView, bgView, contentView,
          ivClose, lightView, packageIcon, teSeeNow, tvConins);
    }
    // Only reached after a break; the message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
