/*
 * Inflates or wraps the half-screen login layout and gives callers typed references to fifteen of
 * its child views plus the RelativeLayout root. Both inflate overloads end in bind, which looks up
 * each required child by resource id and only then calls the private constructor, so every
 * instance that exists holds non-null references to all fifteen. A layout lacking any of those ids
 * fails at once with a NullPointerException naming the first missing one, rather than yielding a
 * half-filled binding. All references are final and are never reassigned after construction.
 */
package com.allarel.dawn.aigc.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.login.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentLoginHalfBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; it is the same view bind received,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final FrameLayout flBigLogin;

  @NonNull
  public final ImageButton ibLoginEmail;

  @NonNull
  public final ImageButton ibLoginGoogle;

  @NonNull
  public final ImageButton ibLoginLine;

  @NonNull
  public final ImageButton ibMobileLogin;

  /**
   * Declared as a TextView, so callers get TextView methods on it; bind finds it under
   * R.id.ib_tourist_login.
   */
  @NonNull
  public final TextView ibTouristLogin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout lineOtherLogin;

  @NonNull
  public final LinearLayout linePrivacy;

  @NonNull
  public final ShapeableImageView sivLoginBac;

  @NonNull
  public final TextView teBigLogin;

  @NonNull
  public final TextView teLastLogin;

  @NonNull
  public final TextView teLoginTip;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Only bind calls this, after every lookup has returned a view, so each argument is already
   * non-null and the constructor just stores it.
   */
  private FragmentLoginHalfBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull FrameLayout flBigLogin, @NonNull ImageButton ibLoginEmail,
      @NonNull ImageButton ibLoginGoogle, @NonNull ImageButton ibLoginLine,
      @NonNull ImageButton ibMobileLogin, @NonNull TextView ibTouristLogin,
      @NonNull ImageView ivClose, @NonNull LinearLayout lineOtherLogin,
      @NonNull LinearLayout linePrivacy, @NonNull ShapeableImageView sivLoginBac,
      @NonNull TextView teBigLogin, @NonNull TextView teLastLogin, @NonNull TextView teLoginTip,
      @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.flBigLogin = flBigLogin;
    this.ibLoginEmail = ibLoginEmail;
    this.ibLoginGoogle = ibLoginGoogle;
    this.ibLoginLine = ibLoginLine;
    this.ibMobileLogin = ibMobileLogin;
    this.ibTouristLogin = ibTouristLogin;
    this.ivClose = ivClose;
    this.lineOtherLogin = lineOtherLogin;
    this.linePrivacy = linePrivacy;
    this.sivLoginBac = sivLoginBac;
    this.teBigLogin = teBigLogin;
    this.teLastLogin = teLastLogin;
    this.teLoginTip = teLoginTip;
    this.tvPrivacy = tvPrivacy;
  }

  /**
   * Returns the stored root with its concrete RelativeLayout type, narrowing the View type that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the returned root is detached and the caller must add it to
   * a hierarchy itself.
   */
  @NonNull
  public static FragmentLoginHalfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; a given parent still supplies the root's layout
   * params, and the explicit addView then appends the root as the parent's last child, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentLoginHalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_half, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginHalfBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required child view is missing; id then names that view.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so whichever lookup fails leaves its own id
      // behind for the error message.
      id = R.id.cbAgree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.fl_big_login;
      FrameLayout flBigLogin = ViewBindings.findChildViewById(rootView, id);
      if (flBigLogin == null) {
        break missingId;
      }

      id = R.id.ib_login_email;
      ImageButton ibLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (ibLoginEmail == null) {
        break missingId;
      }

      id = R.id.ib_login_google;
      ImageButton ibLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ibLoginGoogle == null) {
        break missingId;
      }

      id = R.id.ib_login_line;
      ImageButton ibLoginLine = ViewBindings.findChildViewById(rootView, id);
      if (ibLoginLine == null) {
        break missingId;
      }

      id = R.id.ib_mobile_login;
      ImageButton ibMobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (ibMobileLogin == null) {
        break missingId;
      }

      id = R.id.ib_tourist_login;
      TextView ibTouristLogin = ViewBindings.findChildViewById(rootView, id);
      if (ibTouristLogin == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lineOtherLogin;
      LinearLayout lineOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (lineOtherLogin == null) {
        break missingId;
      }

      id = R.id.linePrivacy;
      LinearLayout linePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (linePrivacy == null) {
        break missingId;
      }

      id = R.id.sivLoginBac;
      ShapeableImageView sivLoginBac = ViewBindings.findChildViewById(rootView, id);
      if (sivLoginBac == null) {
        break missingId;
      }

      id = R.id.teBigLogin;
      TextView teBigLogin = ViewBindings.findChildViewById(rootView, id);
      if (teBigLogin == null) {
        break missingId;
      }

      id = R.id.te_last_login;
      TextView teLastLogin = ViewBindings.findChildViewById(rootView, id);
      if (teLastLogin == null) {
        break missingId;
      }

      id = R.id.teLoginTip;
      TextView teLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (teLoginTip == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found views; the cast throws ClassCastException if
      // the root passed in is not a RelativeLayout.
      return new FragmentLoginHalfBinding((RelativeLayout) rootView, cbAgree, flBigLogin,
          ibLoginEmail, ibLoginGoogle, ibLoginLine, ibMobileLogin, ibTouristLogin, ivClose,
          lineOtherLogin, linePrivacy, sivLoginBac, teBigLogin, teLastLogin, teLoginTip, tvPrivacy);
    }
    // Turns the numeric id into its full resource name; for example, if cbAgree is found but
    // fl_big_login is not, id holds R.id.fl_big_login and the message ends with :id/fl_big_login
    // after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
