/*
 * Collects the views of the activity_about layout into one object with a typed field for each, so
 * callers reach them without repeated lookups. Callers get an instance from inflate, which builds
 * the view tree and hands it to bind, or from bind on a tree that already exists. bind looks up
 * fifteen views in a fixed order and stops at the first one that is absent, so a returned binding
 * holds every view non-null. All fields are final and set once in the private constructor.
 */
package com.allarel.dawn.aigc.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.personal.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, which bind casts to LinearLayout; getRoot returns this same
   * object on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlNsfwSwitch;

  /**
   * Typed as TextView although it shares the rl prefix of the RelativeLayout fields; bind looks it
   * up with that type.
   */
  @NonNull
  public final TextView rlNsfwSwitchView;

  @NonNull
  public final RelativeLayout rlOfficialMail;

  @NonNull
  public final RelativeLayout rlOfficialWebsit;

  @NonNull
  public final RelativeLayout rlPrivacyAgreement;

  @NonNull
  public final RelativeLayout rlUserAgreement;

  @NonNull
  public final TextView teCacheSize;

  @NonNull
  public final TextView teOfficialMail;

  @NonNull
  public final TextView teOfficialWebsite;

  @NonNull
  public final TextView teVersion;

  @NonNull
  public final TextView tvPinUerName;

  /**
   * Private, so every instance comes from bind after each argument has been found; the constructor
   * only stores them.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout headContainer, @NonNull ImageView ivBack, @NonNull ImageView logo,
      @NonNull RelativeLayout rlClearCache, @NonNull RelativeLayout rlNsfwSwitch,
      @NonNull TextView rlNsfwSwitchView, @NonNull RelativeLayout rlOfficialMail,
      @NonNull RelativeLayout rlOfficialWebsit, @NonNull RelativeLayout rlPrivacyAgreement,
      @NonNull RelativeLayout rlUserAgreement, @NonNull TextView teCacheSize,
      @NonNull TextView teOfficialMail, @NonNull TextView teOfficialWebsite,
      @NonNull TextView teVersion, @NonNull TextView tvPinUerName) {
    this.rootView = rootView;
    this.headContainer = headContainer;
    this.ivBack = ivBack;
    this.logo = logo;
    this.rlClearCache = rlClearCache;
    this.rlNsfwSwitch = rlNsfwSwitch;
    this.rlNsfwSwitchView = rlNsfwSwitchView;
    this.rlOfficialMail = rlOfficialMail;
    this.rlOfficialWebsit = rlOfficialWebsit;
    this.rlPrivacyAgreement = rlPrivacyAgreement;
    this.rlUserAgreement = rlUserAgreement;
    this.teCacheSize = teCacheSize;
    this.teOfficialMail = teOfficialMail;
    this.teOfficialWebsite = teOfficialWebsite;
    this.teVersion = teVersion;
    this.tvPinUerName = tvPinUerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params, and the root
   * is left unattached.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false and then adds the root by hand, so bind receives the
   * layout's own root and not the parent, which inflate would return if asked to attach. parent
   * still supplies layout params during inflation. When attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches below rootView, not rootView itself. If rootView is not a
   * LinearLayout, the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The order of the lookups decides which id is reported when several views are missing.
    // Example: if only logo is absent, head_container and iv_back are found, id becomes R.id.logo,
    // the null check breaks out, and the message ends with the resource name for id/logo.
    missingId: {
      id = R.id.head_container;
      RelativeLayout headContainer = ViewBindings.findChildViewById(rootView, id);
      if (headContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.rlClearCache;
      RelativeLayout rlClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.rlNsfwSwitch;
      RelativeLayout rlNsfwSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlNsfwSwitch == null) {
        break missingId;
      }

      id = R.id.rlNsfwSwitchView;
      TextView rlNsfwSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (rlNsfwSwitchView == null) {
        break missingId;
      }

      id = R.id.rlOfficialMail;
      RelativeLayout rlOfficialMail = ViewBindings.findChildViewById(rootView, id);
      if (rlOfficialMail == null) {
        break missingId;
      }

      id = R.id.rlOfficialWebsit;
      RelativeLayout rlOfficialWebsit = ViewBindings.findChildViewById(rootView, id);
      if (rlOfficialWebsit == null) {
        break missingId;
      }

      id = R.id.rlPrivacyAgreement;
      RelativeLayout rlPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.rlUserAgreement;
      RelativeLayout rlUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlUserAgreement == null) {
        break missingId;
      }

      id = R.id.teCacheSize;
      TextView teCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (teCacheSize == null) {
        break missingId;
      }

      id = R.id.teOfficialMail;
      TextView teOfficialMail = ViewBindings.findChildViewById(rootView, id);
      if (teOfficialMail == null) {
        break missingId;
      }

      id = R.id.teOfficialWebsite;
      TextView teOfficialWebsite = ViewBindings.findChildViewById(rootView, id);
      if (teOfficialWebsite == null) {
        break missingId;
      }

      id = R.id.te_version;
      TextView teVersion = ViewBindings.findChildViewById(rootView, id);
      if (teVersion == null) {
        break missingId;
      }

      id = R.id.tv_pin_uer_name;
      TextView tvPinUerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPinUerName == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The arguments must follow the constructor's
      // order, since several share a type and a swap would still compile.
      return new ActivityAboutBinding((LinearLayout) rootView, headContainer, ivBack, logo,
          rlClearCache, rlNsfwSwitch, rlNsfwSwitchView, rlOfficialMail, rlOfficialWebsit,
          rlPrivacyAgreement, rlUserAgreement, teCacheSize, teOfficialMail, teOfficialWebsite,
          teVersion, tvPinUerName);
    }
    // Turns the numeric id into its readable resource name, so the error says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
