/*
 * Binds the phone_code_verify_fragment layout. inflate builds the tree and passes its
 * RelativeLayout root to bind, which looks up a PinView and six text views by id in a fixed order.
 * When all seven are found, they are stored in public final fields. Otherwise bind throws at the
 * first missing one, so a binding never holds a null view. getRoot returns the layout root for
 * display.
 */
package com.allarel.dawn.aigc.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.allarel.dawn.aigc.login.R;

public final class PhoneCodeVerifyFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final TextView tvCodeError;

  @NonNull
  public final TextView tvNoCodeHint;

  @NonNull
  public final TextView tvPhoneCode;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvReSend;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it passes only views it has checked for null.
   */
  private PhoneCodeVerifyFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull PinView pinView, @NonNull TextView tvCodeError, @NonNull TextView tvNoCodeHint,
      @NonNull TextView tvPhoneCode, @NonNull TextView tvPhoneNumber, @NonNull TextView tvReSend,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pinView = pinView;
    this.tvCodeError = tvCodeError;
    this.tvNoCodeHint = tvNoCodeHint;
    this.tvPhoneCode = tvPhoneCode;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvReSend = tvReSend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneCodeVerifyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneCodeVerifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the RelativeLayout root; attachToParent true
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.phone_code_verify_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneCodeVerifyFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The PinView lookup comes first, so if pin_view is absent the message names pin_view even
      // when later ids are missing too.
      id = R.id.pin_view;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.tv_code_error;
      TextView tvCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeError == null) {
        break missingId;
      }

      id = R.id.tv_no_code_hint;
      TextView tvNoCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCodeHint == null) {
        break missingId;
      }

      id = R.id.tv_phone_code;
      TextView tvPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCode == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_re_send;
      TextView tvReSend = ViewBindings.findChildViewById(rootView, id);
      if (tvReSend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a RelativeLayout.
      return new PhoneCodeVerifyFragmentBinding((RelativeLayout) rootView, pinView, tvCodeError,
          tvNoCodeHint, tvPhoneCode, tvPhoneNumber, tvReSend, tvTitle);
    }
    // getResourceName yields the package:id/name form, so a missing tv_re_send gives "Missing
    // required view with ID: <package>:id/tv_re_send".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
