/*
 * Holds typed references to the views of the activity_set layout so callers can reach them without
 * their own lookups. Either inflate overload inflates the layout and hands the root to bind. bind
 * finds each required child by its ID, in field order, and passes all of them to the private
 * constructor. If any lookup returns null, bind stops at once and throws a NullPointerException
 * naming that ID, so a returned binding has every field set. The instance holds no other state,
 * and all its fields are final.
 */
package com.allarel.dawn.aigc.personal.databinding;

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

import com.allarel.dawn.aigc.personal.R;

/**
 * Implements ViewBinding, whose one required method, getRoot, here returns the LinearLayout that
 * was passed to bind.
 */
public final class ActivitySetBinding implements ViewBinding {
  /**
   * The view given to bind, kept after a cast to LinearLayout; bind throws ClassCastException
   * before construction if the layout's root is some other type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so a caller needs a cast to use any widget-specific method on it.
   */
  @NonNull
  public final View clickView;

  @NonNull
  public final LinearLayout devLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView languageValue;

  @NonNull
  public final LinearLayout rlClearCache;

  @NonNull
  public final TextView rlClearCacheValue;

  @NonNull
  public final LinearLayout rlCreateConvention;

  @NonNull
  public final LinearLayout rlDeleteAccountLayout;

  @NonNull
  public final LinearLayout rlMailLayout;

  @NonNull
  public final TextView rlOfficialWebsit;

  @NonNull
  public final LinearLayout rlOriginalAgreement;

  @NonNull
  public final LinearLayout rlPrivacyAgreement;

  @NonNull
  public final LinearLayout rlSwitchLanguageLayout;

  @NonNull
  public final LinearLayout rlUserAgreement;

  @NonNull
  public final LinearLayout rlVersionLayout;

  @NonNull
  public final TextView rlVersionValue;

  @NonNull
  public final LinearLayout rlVipMailLayout;

  @NonNull
  public final LinearLayout rlWebsetLayout;

  @NonNull
  public final TextView teLoginOut;

  @NonNull
  public final TextView teOfficialMail;

  @NonNull
  public final TextView teVipOfficialMail;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Private, so bind is the only way to build an instance; it stores each view as given, with no
   * null checks, and relies on bind passing only non-null views.
   */
  private ActivitySetBinding(@NonNull LinearLayout rootView, @NonNull View clickView,
      @NonNull LinearLayout devLayout, @NonNull ImageView ivBack, @NonNull TextView languageValue,
      @NonNull LinearLayout rlClearCache, @NonNull TextView rlClearCacheValue,
      @NonNull LinearLayout rlCreateConvention, @NonNull LinearLayout rlDeleteAccountLayout,
      @NonNull LinearLayout rlMailLayout, @NonNull TextView rlOfficialWebsit,
      @NonNull LinearLayout rlOriginalAgreement, @NonNull LinearLayout rlPrivacyAgreement,
      @NonNull LinearLayout rlSwitchLanguageLayout, @NonNull LinearLayout rlUserAgreement,
      @NonNull LinearLayout rlVersionLayout, @NonNull TextView rlVersionValue,
      @NonNull LinearLayout rlVipMailLayout, @NonNull LinearLayout rlWebsetLayout,
      @NonNull TextView teLoginOut, @NonNull TextView teOfficialMail,
      @NonNull TextView teVipOfficialMail, @NonNull TextView title,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.devLayout = devLayout;
    this.ivBack = ivBack;
    this.languageValue = languageValue;
    this.rlClearCache = rlClearCache;
    this.rlClearCacheValue = rlClearCacheValue;
    this.rlCreateConvention = rlCreateConvention;
    this.rlDeleteAccountLayout = rlDeleteAccountLayout;
    this.rlMailLayout = rlMailLayout;
    this.rlOfficialWebsit = rlOfficialWebsit;
    this.rlOriginalAgreement = rlOriginalAgreement;
    this.rlPrivacyAgreement = rlPrivacyAgreement;
    this.rlSwitchLanguageLayout = rlSwitchLanguageLayout;
    this.rlUserAgreement = rlUserAgreement;
    this.rlVersionLayout = rlVersionLayout;
    this.rlVersionValue = rlVersionValue;
    this.rlVipMailLayout = rlVipMailLayout;
    this.rlWebsetLayout = rlWebsetLayout;
    this.teLoginOut = teLoginOut;
    this.teOfficialMail = teOfficialMail;
    this.teVipOfficialMail = teVipOfficialMail;
    this.title = title;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout's own root rather than
    // parent, which bind needs; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root is already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it still holds the ID of the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; only a run where
    // every lookup succeeds reaches the return.
    missingId: {
      id = R.id.clickView;
      // findChildViewById searches only the descendants of rootView, so a view with this ID
      // elsewhere in the window is not found. Lookups run in this order, so only the first missing
      // ID is reported.
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.devLayout;
      LinearLayout devLayout = ViewBindings.findChildViewById(rootView, id);
      if (devLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.languageValue;
      TextView languageValue = ViewBindings.findChildViewById(rootView, id);
      if (languageValue == null) {
        break missingId;
      }

      id = R.id.rlClearCache;
      LinearLayout rlClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.rlClearCacheValue;
      TextView rlClearCacheValue = ViewBindings.findChildViewById(rootView, id);
      if (rlClearCacheValue == null) {
        break missingId;
      }

      id = R.id.rlCreateConvention;
      LinearLayout rlCreateConvention = ViewBindings.findChildViewById(rootView, id);
      if (rlCreateConvention == null) {
        break missingId;
      }

      id = R.id.rlDeleteAccountLayout;
      LinearLayout rlDeleteAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteAccountLayout == null) {
        break missingId;
      }

      id = R.id.rlMailLayout;
      LinearLayout rlMailLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlMailLayout == null) {
        break missingId;
      }

      id = R.id.rlOfficialWebsit;
      TextView rlOfficialWebsit = ViewBindings.findChildViewById(rootView, id);
      if (rlOfficialWebsit == null) {
        break missingId;
      }

      id = R.id.rlOriginalAgreement;
      LinearLayout rlOriginalAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlOriginalAgreement == null) {
        break missingId;
      }

      id = R.id.rlPrivacyAgreement;
      LinearLayout rlPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.rlSwitchLanguageLayout;
      LinearLayout rlSwitchLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchLanguageLayout == null) {
        break missingId;
      }

      id = R.id.rlUserAgreement;
      LinearLayout rlUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlUserAgreement == null) {
        break missingId;
      }

      id = R.id.rlVersionLayout;
      LinearLayout rlVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlVersionLayout == null) {
        break missingId;
      }

      id = R.id.rlVersionValue;
      TextView rlVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (rlVersionValue == null) {
        break missingId;
      }

      id = R.id.rlVipMailLayout;
      LinearLayout rlVipMailLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlVipMailLayout == null) {
        break missingId;
      }

      id = R.id.rlWebsetLayout;
      LinearLayout rlWebsetLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlWebsetLayout == null) {
        break missingId;
      }

      // Looked up by R.id.te_login_out, which differs in form from the camel-case IDs around it;
      // renaming that ID in the layout means changing this line too.
      id = R.id.te_login_out;
      TextView teLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (teLoginOut == null) {
        break missingId;
      }

      id = R.id.teOfficialMail;
      TextView teOfficialMail = ViewBindings.findChildViewById(rootView, id);
      if (teOfficialMail == null) {
        break missingId;
      }

      id = R.id.teVipOfficialMail;
      TextView teVipOfficialMail = ViewBindings.findChildViewById(rootView, id);
      if (teVipOfficialMail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast is done only here, after all lookups succeed, and throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivitySetBinding((LinearLayout) rootView, clickView, devLayout, ivBack,
          languageValue, rlClearCache, rlClearCacheValue, rlCreateConvention, rlDeleteAccountLayout,
          rlMailLayout, rlOfficialWebsit, rlOriginalAgreement, rlPrivacyAgreement,
          rlSwitchLanguageLayout, rlUserAgreement, rlVersionLayout, rlVersionValue,
          rlVipMailLayout, rlWebsetLayout, teLoginOut, teOfficialMail, teVipOfficialMail, title,
          topBar);
    }
    // Example: if rlVersionValue is absent, id still holds R.id.rlVersionValue, and
    // getResourceName returns a name of the form package:id/rlVersionValue, which ends the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers of bind and inflate need no try block; the
    // layout and this class must agree on every ID listed above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
