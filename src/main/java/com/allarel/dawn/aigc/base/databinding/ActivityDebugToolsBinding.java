/*
 * Binds the debug-tools screen: a ScrollView root holding fifteen buttons, three radio buttons, a
 * radio group, a spinner, a version TextView and a URL EditText. inflate builds the view and
 * passes it to bind, which resolves twenty-two children by id in a fixed order and stops at the
 * first absent one. The field main is not looked up; it is the root cast to ScrollView, so main
 * and getRoot return the same object. Because the constructor is private, bind is the only way to
 * obtain an instance, and it constructs one only after every lookup has returned a view.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.R;

public final class ActivityDebugToolsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view as the public main field.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAllowShowSave;

  @NonNull
  public final Button btnClearClearLocalDot;

  @NonNull
  public final Button btnClearData;

  @NonNull
  public final Button btnClearEvalauate;

  @NonNull
  public final Button btnClearExoCache;

  @NonNull
  public final Button btnClearLogin;

  @NonNull
  public final Button btnClearTokenCache;

  @NonNull
  public final Button btnLoginMember;

  @NonNull
  public final Button btnOnlinePic;

  @NonNull
  public final Button btnOpenWeb;

  @NonNull
  public final Button btnPic;

  @NonNull
  public final Button btnResetDeviceId;

  @NonNull
  public final Button btnRn;

  @NonNull
  public final Button btnSwitchHttp;

  @NonNull
  public final Button btnSwitchMemberPay;

  /**
   * Holds the root ScrollView itself, not a child, so it needs no separate id lookup.
   */
  @NonNull
  public final ScrollView main;

  @NonNull
  public final RadioButton radioDev;

  @NonNull
  public final RadioButton radioGray;

  /**
   * Bound next to its three RadioButton fields, which are looked up on their own ids rather than
   * through the group.
   */
  @NonNull
  public final RadioGroup radioGroupHttp;

  @NonNull
  public final RadioButton radioOnline;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView version;

  @NonNull
  public final EditText webUrl;

  /**
   * Parameters follow the field order declared above, and bind passes its locals in that same
   * order, so adding a view means updating the field list, this signature and the call in bind
   * together.
   */
  private ActivityDebugToolsBinding(@NonNull ScrollView rootView,
      @NonNull Button btnAllowShowSave, @NonNull Button btnClearClearLocalDot,
      @NonNull Button btnClearData, @NonNull Button btnClearEvalauate,
      @NonNull Button btnClearExoCache, @NonNull Button btnClearLogin,
      @NonNull Button btnClearTokenCache, @NonNull Button btnLoginMember,
      @NonNull Button btnOnlinePic, @NonNull Button btnOpenWeb, @NonNull Button btnPic,
      @NonNull Button btnResetDeviceId, @NonNull Button btnRn, @NonNull Button btnSwitchHttp,
      @NonNull Button btnSwitchMemberPay, @NonNull ScrollView main, @NonNull RadioButton radioDev,
      @NonNull RadioButton radioGray, @NonNull RadioGroup radioGroupHttp,
      @NonNull RadioButton radioOnline, @NonNull Spinner spinner, @NonNull TextView version,
      @NonNull EditText webUrl) {
    this.rootView = rootView;
    this.btnAllowShowSave = btnAllowShowSave;
    this.btnClearClearLocalDot = btnClearClearLocalDot;
    this.btnClearData = btnClearData;
    this.btnClearEvalauate = btnClearEvalauate;
    this.btnClearExoCache = btnClearExoCache;
    this.btnClearLogin = btnClearLogin;
    this.btnClearTokenCache = btnClearTokenCache;
    this.btnLoginMember = btnLoginMember;
    this.btnOnlinePic = btnOnlinePic;
    this.btnOpenWeb = btnOpenWeb;
    this.btnPic = btnPic;
    this.btnResetDeviceId = btnResetDeviceId;
    this.btnRn = btnRn;
    this.btnSwitchHttp = btnSwitchHttp;
    this.btnSwitchMemberPay = btnSwitchMemberPay;
    this.main = main;
    this.radioDev = radioDev;
    this.radioGray = radioGray;
    this.radioGroupHttp = radioGroupHttp;
    this.radioOnline = radioOnline;
    this.spinner = spinner;
    this.version = version;
    this.webUrl = webUrl;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters from the root element are not applied until
    // the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added afterwards, and a true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_debug_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugToolsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this labeled block skips the constructor and goes to the exception below,
    // with id still holding the id that failed.
    missingId: {
      // Lookups run in the order of the constructor parameters; if several views are absent, only
      // the first, starting with btn_allow_show_save, is reported.
      id = R.id.btn_allow_show_save;
      Button btnAllowShowSave = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowShowSave == null) {
        break missingId;
      }

      id = R.id.btn_clear_clear_local_dot;
      Button btnClearClearLocalDot = ViewBindings.findChildViewById(rootView, id);
      if (btnClearClearLocalDot == null) {
        break missingId;
      }

      id = R.id.btn_clear_data;
      Button btnClearData = ViewBindings.findChildViewById(rootView, id);
      if (btnClearData == null) {
        break missingId;
      }

      id = R.id.btn_clear_evalauate;
      Button btnClearEvalauate = ViewBindings.findChildViewById(rootView, id);
      if (btnClearEvalauate == null) {
        break missingId;
      }

      id = R.id.btn_clear_exo_cache;
      Button btnClearExoCache = ViewBindings.findChildViewById(rootView, id);
      if (btnClearExoCache == null) {
        break missingId;
      }

      id = R.id.btn_clearLogin;
      Button btnClearLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnClearLogin == null) {
        break missingId;
      }

      id = R.id.btn_clear_token_cache;
      Button btnClearTokenCache = ViewBindings.findChildViewById(rootView, id);
      if (btnClearTokenCache == null) {
        break missingId;
      }

      id = R.id.btn_login_member;
      Button btnLoginMember = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginMember == null) {
        break missingId;
      }

      id = R.id.btn_online_pic;
      Button btnOnlinePic = ViewBindings.findChildViewById(rootView, id);
      if (btnOnlinePic == null) {
        break missingId;
      }

      id = R.id.btn_open_web;
      Button btnOpenWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenWeb == null) {
        break missingId;
      }

      id = R.id.btn_pic;
      Button btnPic = ViewBindings.findChildViewById(rootView, id);
      if (btnPic == null) {
        break missingId;
      }

      id = R.id.btn_reset_device_id;
      Button btnResetDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (btnResetDeviceId == null) {
        break missingId;
      }

      id = R.id.btn_rn;
      Button btnRn = ViewBindings.findChildViewById(rootView, id);
      if (btnRn == null) {
        break missingId;
      }

      id = R.id.btn_switch_http;
      Button btnSwitchHttp = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchHttp == null) {
        break missingId;
      }

      id = R.id.btn_switch_member_pay;
      Button btnSwitchMemberPay = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchMemberPay == null) {
        break missingId;
      }

      // The root needs no search and never breaks out, so this step leaves id alone; a root that
      // is not a ScrollView throws ClassCastException here instead.
      ScrollView main = (ScrollView) rootView;

      id = R.id.radio_dev;
      RadioButton radioDev = ViewBindings.findChildViewById(rootView, id);
      if (radioDev == null) {
        break missingId;
      }

      id = R.id.radio_gray;
      RadioButton radioGray = ViewBindings.findChildViewById(rootView, id);
      if (radioGray == null) {
        break missingId;
      }

      id = R.id.radio_group_http;
      // The RadioGroup is found by its own id like the buttons, and the radio buttons are also
      // found directly from the root rather than through the group.
      RadioGroup radioGroupHttp = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupHttp == null) {
        break missingId;
      }

      id = R.id.radio_online;
      RadioButton radioOnline = ViewBindings.findChildViewById(rootView, id);
      if (radioOnline == null) {
        break missingId;
      }

      id = R.id.spinner;
      // findChildViewById searches the root's children by id, and its type is taken from the
      // local, so a view of another class under this id throws ClassCastException.
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.webUrl;
      EditText webUrl = ViewBindings.findChildViewById(rootView, id);
      if (webUrl == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed; the root is passed both as the root
      // argument and again in the main slot.
      return new ActivityDebugToolsBinding((ScrollView) rootView, btnAllowShowSave,
          btnClearClearLocalDot, btnClearData, btnClearEvalauate, btnClearExoCache, btnClearLogin,
          btnClearTokenCache, btnLoginMember, btnOnlinePic, btnOpenWeb, btnPic, btnResetDeviceId,
          btnRn, btnSwitchHttp, btnSwitchMemberPay, main, radioDev, radioGray, radioGroupHttp,
          radioOnline, spinner, version, webUrl);
    }
    // getResourceName turns the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
