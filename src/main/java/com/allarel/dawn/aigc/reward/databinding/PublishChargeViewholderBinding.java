/*
 * Binds publish_charge_viewholder, a RelativeLayout root with an ImageView, two TextViews and
 * three plain Views, to typed final fields. Callers use inflate, which builds the tree unattached
 * and optionally adds it to a parent, or call bind directly on an existing tree. bind resolves
 * img_coin, tv_coin, tv_self, v_mask, v_outline and v_star_bg in that order. It throws a
 * NullPointerException naming the first missing id, and the private constructor runs only after
 * all six are found.
 */
package com.allarel.dawn.aigc.reward.databinding;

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

import com.allarel.dawn.aigc.reward.R;

public final class PublishChargeViewholderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvSelf;

  @NonNull
  public final View vMask;

  @NonNull
  public final View vOutline;

  @NonNull
  public final View vStarBg;

  /**
   * Parameter order must match the call in bind: tvCoin and tvSelf share TextView, and vMask,
   * vOutline and vStarBg share View, so a swap compiles but binds the wrong views.
   */
  private PublishChargeViewholderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCoin, @NonNull TextView tvCoin, @NonNull TextView tvSelf,
      @NonNull View vMask, @NonNull View vOutline, @NonNull View vStarBg) {
    this.rootView = rootView;
    this.imgCoin = imgCoin;
    this.tvCoin = tvCoin;
    this.tvSelf = tvSelf;
    this.vMask = vMask;
    this.vOutline = vOutline;
    this.vStarBg = vStarBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishChargeViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishChargeViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.publish_charge_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishChargeViewholderBinding bind(@NonNull View rootView) {
    // Holds the id of the first missing view for the error below.
    int id;
    // Each failed lookup breaks out of this block with id still naming that view; the block's body
    // otherwise ends in a return, so the code after it runs only on a missing view.
    missingId: {
      id = R.id.img_coin;
      ImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_self;
      TextView tvSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvSelf == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      id = R.id.v_outline;
      View vOutline = ViewBindings.findChildViewById(rootView, id);
      if (vOutline == null) {
        break missingId;
      }

      id = R.id.v_star_bg;
      // Last lookup; if it fails, the error reports v_star_bg even though the five earlier views
      // were found.
      View vStarBg = ViewBindings.findChildViewById(rootView, id);
      if (vStarBg == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new PublishChargeViewholderBinding((RelativeLayout) rootView, imgCoin, tvCoin, tvSelf,
          vMask, vOutline, vStarBg);
    }
    // Converts the failing numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
