/*
 * Binds a layout whose views are inflated straight into a container supplied by the caller. That
 * container, not a new view, becomes the binding root. The binding exposes four
 * RoundCornerImgLayout views, a LinearLayout, a FrameLayout, an ImageView, a
 * RoundCornerRelativeLayout and a TextView. inflate adds the layout to parent and then calls bind
 * on parent, which finds each of the nine children in declaration order and throws on the first
 * one missing. There is no inflate overload without a parent and no attach flag.
 */
package com.allarel.dawn.aigc.picselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.RoundCornerImgLayout;
import com.allarel.dawn.aigc.base.widget.RoundCornerRelativeLayout;
import com.allarel.dawn.aigc.picselect.R;

/**
 * ViewBinding for {@code gai_commom_imgs_view.xml}
 */
public final class GaiCommomImgsViewBinding implements ViewBinding {
  /**
   * Holds the container given to inflate or the view given to bind. It is kept as a plain View
   * with no cast, so any view type is accepted as root.
   */
  @NonNull
  private final View rootView;

  /**
   * View with ID {@code img1}.
   */
  @NonNull
  public final RoundCornerImgLayout img1;

  /**
   * View with ID {@code img2}.
   */
  @NonNull
  public final RoundCornerImgLayout img2;

  /**
   * View with ID {@code img3}.
   */
  @NonNull
  public final RoundCornerImgLayout img3;

  /**
   * View with ID {@code imgSingle}.
   */
  @NonNull
  public final RoundCornerImgLayout imgSingle;

  /**
   * View with ID {@code imgsLayout}.
   */
  @NonNull
  public final LinearLayout imgsLayout;

  /**
   * View with ID {@code imgsSingleLayout}.
   */
  @NonNull
  public final FrameLayout imgsSingleLayout;

  /**
   * View with ID {@code ivPlay}.
   */
  @NonNull
  public final ImageView ivPlay;

  /**
   * View with ID {@code moreLayout}.
   */
  @NonNull
  public final RoundCornerRelativeLayout moreLayout;

  /**
   * View with ID {@code tvmore}.
   */
  @NonNull
  public final TextView tvmore;

  /**
   * Called only from bind, once all nine views have been found non-null.
   */
  private GaiCommomImgsViewBinding(@NonNull View rootView, @NonNull RoundCornerImgLayout img1,
      @NonNull RoundCornerImgLayout img2, @NonNull RoundCornerImgLayout img3,
      @NonNull RoundCornerImgLayout imgSingle, @NonNull LinearLayout imgsLayout,
      @NonNull FrameLayout imgsSingleLayout, @NonNull ImageView ivPlay,
      @NonNull RoundCornerRelativeLayout moreLayout, @NonNull TextView tvmore) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgSingle = imgSingle;
    this.imgsLayout = imgsLayout;
    this.imgsSingleLayout = imgsSingleLayout;
    this.ivPlay = ivPlay;
    this.moreLayout = moreLayout;
    this.tvmore = tvmore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GaiCommomImgsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into an immediate NullPointerException with the
    // message parent. Otherwise there would be no container to receive the views, and bind would
    // be handed null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is ignored
    // because bind searches parent itself.
    inflater.inflate(R.layout.gai_commom_imgs_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GaiCommomImgsViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so on failure id names exactly the first absent
    // view. For example, if img1 through imgsLayout are present but imgsSingleLayout is not, the
    // message carries the imgsSingleLayout resource name. ivPlay, moreLayout and tvmore are then
    // never checked.
    missingId: {
      id = R.id.img1;
      RoundCornerImgLayout img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      RoundCornerImgLayout img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      RoundCornerImgLayout img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.imgSingle;
      RoundCornerImgLayout imgSingle = ViewBindings.findChildViewById(rootView, id);
      if (imgSingle == null) {
        break missingId;
      }

      id = R.id.imgsLayout;
      LinearLayout imgsLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgsLayout == null) {
        break missingId;
      }

      id = R.id.imgsSingleLayout;
      FrameLayout imgsSingleLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgsSingleLayout == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.moreLayout;
      RoundCornerRelativeLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.tvmore;
      TextView tvmore = ViewBindings.findChildViewById(rootView, id);
      if (tvmore == null) {
        break missingId;
      }

      // rootView is passed without a cast, so bind works with whatever container type inflate
      // received.
      return new GaiCommomImgsViewBinding(rootView, img1, img2, img3, imgSingle, imgsLayout,
          imgsSingleLayout, ivPlay, moreLayout, tvmore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
