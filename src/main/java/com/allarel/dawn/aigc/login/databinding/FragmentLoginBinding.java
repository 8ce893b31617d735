/*
 * Binds the main login screen, whose root is a RelativeLayout holding four ImageButtons, an
 * agreement checkbox, several text views, a banner indicator and two ViewStub placeholders.
 * inflate produces the tree and passes the root to bind. bind resolves all seventeen ids in order,
 * throws on the first absent one, and only then calls the private constructor. The stub fields
 * hold the ViewStub objects themselves, so inflating them is left to callers.
 */
package com.allarel.dawn.aigc.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.login.R;
import com.allarel.dawn.aigc.login.widget.LocalBannerImageIndicator;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * After ViewStub.inflate the stub is removed from the hierarchy, but this field still points at
   * the detached stub, so the inflated view has to be taken from inflate's return value.
   */
  @NonNull
  public final ViewStub banner;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final View clickArea;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FrameLayout flBigLogin;

  @NonNull
  public final ImageButton ibEmailLogin;

  @NonNull
  public final ImageButton ibLoginGoogle;

  @NonNull
  public final ImageButton ibLoginLine;

  @NonNull
  public final ImageButton ibMobileLogin;

  /**
   * Unlike the four ImageButton fields above it, ibTouristLogin is typed TextView, so ImageButton
   * methods are not available on it without a cast.
   */
  @NonNull
  public final TextView ibTouristLogin;

  /**
   * bind requires a view of exactly this widget class under indicator_view; a view of another
   * class there makes the assignment throw ClassCastException.
   */
  @NonNull
  public final LocalBannerImageIndicator indicatorView;

  @NonNull
  public final LinearLayout lineLogin;

  @NonNull
  public final TextView teBigLogin;

  @NonNull
  public final TextView teLastLogin;

  @NonNull
  public final TextView teLoginTip;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Follows the same rule as banner: once inflated, the stub is gone from the tree while this
   * field still refers to it.
   */
  @NonNull
  public final ViewStub videoView;

  private FragmentLoginBinding(@NonNull RelativeLayout rootView, @NonNull ViewStub banner,
      @NonNull CheckBox cbAgree, @NonNull View clickArea, @NonNull RelativeLayout contentLayout,
      @NonNull FrameLayout flBigLogin, @NonNull ImageButton ibEmailLogin,
      @NonNull ImageButton ibLoginGoogle, @NonNull ImageButton ibLoginLine,
      @NonNull ImageButton ibMobileLogin, @NonNull TextView ibTouristLogin,
      @NonNull LocalBannerImageIndicator indicatorView, @NonNull LinearLayout lineLogin,
      @NonNull TextView teBigLogin, @NonNull TextView teLastLogin, @NonNull TextView teLoginTip,
      @NonNull TextView tvPrivacy, @NonNull ViewStub videoView) {
    this.rootView = rootView;
    this.banner = banner;
    this.cbAgree = cbAgree;
    this.clickArea = clickArea;
    this.contentLayout = contentLayout;
    this.flBigLogin = flBigLogin;
    this.ibEmailLogin = ibEmailLogin;
    this.ibLoginGoogle = ibLoginGoogle;
    this.ibLoginLine = ibLoginLine;
    this.ibMobileLogin = ibMobileLogin;
    this.ibTouristLogin = ibTouristLogin;
    this.indicatorView = indicatorView;
    this.lineLogin = lineLogin;
    this.teBigLogin = teBigLogin;
    this.teLastLogin = teLastLogin;
    this.teLoginTip = teLoginTip;
    this.tvPrivacy = tvPrivacy;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are dropped and the caller attaches the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only serves to build the root's layout params. If
    // attachToParent is true, addView below attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // All seventeen lookups run in the order the fields are declared, and the first null result
    // jumps to the error path. If both banner and video_view are missing, only banner is named.
    missingId: {
      id = R.id.banner;
      ViewStub banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The resource ids mix camelCase forms such as cbAgree with underscore forms such as
      // fl_big_login, while field names are always camelCase. The exception text shows the
      // resource form, not the field name.
      id = R.id.cbAgree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.clickArea;
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fl_big_login;
      FrameLayout flBigLogin = ViewBindings.findChildViewById(rootView, id);
      if (flBigLogin == null) {
        break missingId;
      }

      id = R.id.ib_email_login;
      ImageButton ibEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (ibEmailLogin == null) {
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

      id = R.id.indicator_view;
      LocalBannerImageIndicator indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.lineLogin;
      LinearLayout lineLogin = ViewBindings.findChildViewById(rootView, id);
      if (lineLogin == null) {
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

      id = R.id.video_view;
      ViewStub videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new FragmentLoginBinding((RelativeLayout) rootView, banner, cbAgree, clickArea,
          contentLayout, flBigLogin, ibEmailLogin, ibLoginGoogle, ibLoginLine, ibMobileLogin,
          ibTouristLogin, indicatorView, lineLogin, teBigLogin, teLastLogin, teLoginTip, tvPrivacy,
          videoView);
    }
    // id holds the failed lookup; getResourceName turns it into the full resource name shown in
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
