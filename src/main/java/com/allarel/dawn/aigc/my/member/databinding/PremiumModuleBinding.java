/*
 * Binds the premium_module layout, exposing a user image, background and overlay images, an
 * outline view and text for expiry and role name on a RelativeLayout root. Callers obtain it
 * through inflate, which builds the view tree and then calls bind, or through bind directly on an
 * existing tree. bind checks the six children in order and throws on the first absent one, so the
 * fields are either all resolved or no instance exists.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class PremiumModuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ShapeableImageView, so bind needs the Material component under img_user, not a plain
   * ImageView.
   */
  @NonNull
  public final ShapeableImageView imgUser;

  @NonNull
  public final ImageView premiumBg;

  @NonNull
  public final View premiumBgOutLine;

  @NonNull
  public final ImageView premiumX;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvRoleName;

  /**
   * Private, leaving bind as the only path that creates an instance and so the only place the
   * non-null guarantee is checked.
   */
  private PremiumModuleBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView imgUser, @NonNull ImageView premiumBg,
      @NonNull View premiumBgOutLine, @NonNull ImageView premiumX, @NonNull TextView tvExpire,
      @NonNull TextView tvRoleName) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.premiumBg = premiumBg;
    this.premiumBgOutLine = premiumBgOutLine;
    this.premiumX = premiumX;
    this.tvExpire = tvExpire;
    this.tvRoleName = tvRoleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller gets a free-standing root to add where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by the explicit addView rather than by inflate, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.premium_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumModuleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Six lookups in order; the first null breaks out with id on that view, skipping the rest and
    // the return.
    missingId: {
      id = R.id.img_user;
      ShapeableImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.premium_bg;
      ImageView premiumBg = ViewBindings.findChildViewById(rootView, id);
      if (premiumBg == null) {
        break missingId;
      }

      id = R.id.premium_bg_out_line;
      View premiumBgOutLine = ViewBindings.findChildViewById(rootView, id);
      if (premiumBgOutLine == null) {
        break missingId;
      }

      id = R.id.premium_x;
      ImageView premiumX = ViewBindings.findChildViewById(rootView, id);
      if (premiumX == null) {
        break missingId;
      }

      id = R.id.tv_expire;
      TextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      TextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      // Every child is present here; the root cast to RelativeLayout throws ClassCastException if
      // bind was given another root type.
      return new PremiumModuleBinding((RelativeLayout) rootView, imgUser, premiumBg,
          premiumBgOutLine, premiumX, tvExpire, tvRoleName);
    }
    // Reached only on a break, turning the missing id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
