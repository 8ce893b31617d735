/*
 * Gives typed access to the rn_setting_activity layout: a LinearLayout root with two text entry
 * fields, three checkboxes and three clickable text views. inflate builds the tree from
 * R.layout.rn_setting_activity and hands its root to bind, which can also be used on an
 * already-inflated tree. bind looks up all eight children by id and stores them in final fields.
 * The first one it fails to find ends the lookups with an exception naming that id.
 */
package com.allarel.dawn.aigc.rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.CustomEdit;
import com.allarel.dawn.aigc.rn.R;

public final class RnSettingActivityBinding implements ViewBinding {
  /**
   * Set by bind through a cast of the given view, so the bound root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearBtn;

  @NonNull
  public final CheckBox debugCheck;

  @NonNull
  public final CustomEdit inputIp;

  @NonNull
  public final CustomEdit inputPage;

  @NonNull
  public final CheckBox rnUpdateCheck;

  @NonNull
  public final CheckBox saveCheck;

  @NonNull
  public final TextView saveConfigBtn;

  @NonNull
  public final TextView startBtn;

  private RnSettingActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView clearBtn,
      @NonNull CheckBox debugCheck, @NonNull CustomEdit inputIp, @NonNull CustomEdit inputPage,
      @NonNull CheckBox rnUpdateCheck, @NonNull CheckBox saveCheck,
      @NonNull TextView saveConfigBtn, @NonNull TextView startBtn) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.debugCheck = debugCheck;
    this.inputIp = inputIp;
    this.inputPage = inputPage;
    this.rnUpdateCheck = rnUpdateCheck;
    this.saveCheck = saveCheck;
    this.saveConfigBtn = saveConfigBtn;
    this.startBtn = startBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RnSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RnSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. A non-null parent still gives it
    // matching layout params, and attaching is done only by the addView call.
    View root = inflater.inflate(R.layout.rn_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RnSettingActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds the missing view's id. The
    // lookups run from clearBtn to startBtn, and only the first gap is reported.
    missingId: {
      id = R.id.clearBtn;
      TextView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.debugCheck;
      CheckBox debugCheck = ViewBindings.findChildViewById(rootView, id);
      if (debugCheck == null) {
        break missingId;
      }

      // The two entry fields use CustomEdit rather than a platform view type, so the ids input_ip
      // and input_page must refer to that widget for the typed fields to hold.
      id = R.id.input_ip;
      CustomEdit inputIp = ViewBindings.findChildViewById(rootView, id);
      if (inputIp == null) {
        break missingId;
      }

      id = R.id.input_page;
      CustomEdit inputPage = ViewBindings.findChildViewById(rootView, id);
      if (inputPage == null) {
        break missingId;
      }

      id = R.id.rnUpdateCheck;
      CheckBox rnUpdateCheck = ViewBindings.findChildViewById(rootView, id);
      if (rnUpdateCheck == null) {
        break missingId;
      }

      id = R.id.saveCheck;
      CheckBox saveCheck = ViewBindings.findChildViewById(rootView, id);
      if (saveCheck == null) {
        break missingId;
      }

      id = R.id.saveConfigBtn;
      TextView saveConfigBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveConfigBtn == null) {
        break missingId;
      }

      id = R.id.startBtn;
      TextView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views, so every public field of the new
      // binding is non-null.
      return new RnSettingActivityBinding((LinearLayout) rootView, clearBtn, debugCheck, inputIp,
          inputPage, rnUpdateCheck, saveCheck, saveConfigBtn, startBtn);
    }
    // Only a break reaches here. For example, if saveCheck is missing, the five lookups before it
    // succeed and the message names the saveCheck resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
