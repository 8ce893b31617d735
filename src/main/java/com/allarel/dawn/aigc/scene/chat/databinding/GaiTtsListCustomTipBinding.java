/*
 * Gives typed access to the two child views of the gai_tts_list_custom_tip layout, vip_bg and
 * vip_desc, under a ConstraintLayout root. inflate builds the tree and hands it to bind. bind
 * checks vip_bg first and then vip_desc. It returns an instance only when both are found, and
 * otherwise throws naming the missing one.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;

public final class GaiTtsListCustomTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View vipBg;

  @NonNull
  public final TextView vipDesc;

  private GaiTtsListCustomTipBinding(@NonNull ConstraintLayout rootView, @NonNull View vipBg,
      @NonNull TextView vipDesc) {
    this.rootView = rootView;
    this.vipBg = vipBg;
    this.vipDesc = vipDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaiTtsListCustomTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaiTtsListCustomTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root for bind. A true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.gai_tts_list_custom_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaiTtsListCustomTipBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first one missing, breaks out with its id.
    int id;
    // If both views are absent, only vip_bg is reported, because the block is left at the first
    // failure.
    missingId: {
      id = R.id.vip_bg;
      View vipBg = ViewBindings.findChildViewById(rootView, id);
      if (vipBg == null) {
        break missingId;
      }

      id = R.id.vip_desc;
      TextView vipDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipDesc == null) {
        break missingId;
      }

      // The root is cast after both lookups pass. A root that is not a ConstraintLayout throws a
      // ClassCastException here.
      return new GaiTtsListCustomTipBinding((ConstraintLayout) rootView, vipBg, vipDesc);
    }
    // getResourceName converts the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
