/*
 * Binds the sex_fragment layout, rooted at a ConstraintLayout, to fifteen typed, non-null fields
 * for its containers, images, text views and plain views. inflate creates the layout and passes
 * its root to bind, and bind alone can wrap a view inflated elsewhere. bind looks up every child
 * by id in a fixed order and constructs the binding only if all are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find, so callers never see a partly filled
 * binding.
 */
package com.allarel.dawn.aigc.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.login.R;

/**
 * Keeps the root private behind getRoot and each required child as a public final field; none of
 * them is null once bind returns.
 */
public final class SexFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout confirmContainer;

  @NonNull
  public final ConstraintLayout eventHot;

  @NonNull
  public final ConstraintLayout female;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgStars;

  @NonNull
  public final ConstraintLayout male;

  @NonNull
  public final ConstraintLayout sexContainer;

  @NonNull
  public final View starLine;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvConfirmLater;

  @NonNull
  public final View vFemale;

  @NonNull
  public final View vLight;

  @NonNull
  public final View vMale;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private SexFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout confirmContainer, @NonNull ConstraintLayout eventHot,
      @NonNull ConstraintLayout female, @NonNull ImageView imgBg, @NonNull ImageView imgStars,
      @NonNull ConstraintLayout male, @NonNull ConstraintLayout sexContainer,
      @NonNull View starLine, @NonNull RelativeLayout titleContainer,
      @NonNull RelativeLayout topContainer, @NonNull TextView tvConfirm,
      @NonNull TextView tvConfirmLater, @NonNull View vFemale, @NonNull View vLight,
      @NonNull View vMale) {
    this.rootView = rootView;
    this.confirmContainer = confirmContainer;
    this.eventHot = eventHot;
    this.female = female;
    this.imgBg = imgBg;
    this.imgStars = imgStars;
    this.male = male;
    this.sexContainer = sexContainer;
    this.starLine = starLine;
    this.titleContainer = titleContainer;
    this.topContainer = topContainer;
    this.tvConfirm = tvConfirm;
    this.tvConfirmLater = tvConfirmLater;
    this.vFemale = vFemale;
    this.vLight = vLight;
    this.vMale = vMale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SexFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attachment, so the root carries no
    // layout params from a container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SexFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout's own root; with true it would
    // return parent, which bind would then search and cast as if it were the layout root. A
    // non-null parent still supplies layout params, and addView attaches the root afterward.
    View root = inflater.inflate(R.layout.sex_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SexFragmentBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that on a break it holds the id of the child just found
    // missing; the order of the steps below decides which id is reported when several are absent,
    // e.g. with both female and v_light missing the message names female.
    int id;
    missingId: {
      id = R.id.confirm_container;
      // findChildViewById searches the descendants of rootView, not rootView itself, so the root's
      // own id is never matched by these lookups.
      RelativeLayout confirmContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmContainer == null) {
        break missingId;
      }

      id = R.id.event_hot;
      ConstraintLayout eventHot = ViewBindings.findChildViewById(rootView, id);
      if (eventHot == null) {
        break missingId;
      }

      id = R.id.female;
      ConstraintLayout female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_stars;
      ImageView imgStars = ViewBindings.findChildViewById(rootView, id);
      if (imgStars == null) {
        break missingId;
      }

      id = R.id.male;
      ConstraintLayout male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.sex_container;
      ConstraintLayout sexContainer = ViewBindings.findChildViewById(rootView, id);
      if (sexContainer == null) {
        break missingId;
      }

      id = R.id.star_line;
      View starLine = ViewBindings.findChildViewById(rootView, id);
      if (starLine == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.top_container;
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm_later;
      TextView tvConfirmLater = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmLater == null) {
        break missingId;
      }

      id = R.id.v_female;
      View vFemale = ViewBindings.findChildViewById(rootView, id);
      if (vFemale == null) {
        break missingId;
      }

      id = R.id.v_light;
      View vLight = ViewBindings.findChildViewById(rootView, id);
      if (vLight == null) {
        break missingId;
      }

      id = R.id.v_male;
      View vMale = ViewBindings.findChildViewById(rootView, id);
      if (vMale == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups return non-null; the cast throws ClassCastException
      // when the supplied root is not a ConstraintLayout.
      return new SexFragmentBinding((ConstraintLayout) rootView, confirmContainer, eventHot, female,
          imgBg, imgStars, male, sexContainer, starLine, titleContainer, topContainer, tvConfirm,
          tvConfirmLater, vFemale, vLight, vMale);
    }
    // Converts the numeric id into its full resource name so that the exception text identifies
    // which layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
