/*
 * Binds the aiedit_chat_resend layout by inflating it or taking an already inflated view, then
 * finding its two required TextViews by id and keeping them with the ConstraintLayout root. Both
 * inflate overloads end in bind, so every path runs the same lookups and fails the same way when a
 * view is absent.
 */
package com.allarel.dawn.aigc.aiedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aiedit.R;

public final class AieditChatResendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final TextView retryTxt;

  private AieditChatResendBinding(@NonNull ConstraintLayout rootView, @NonNull TextView retryBtn,
      @NonNull TextView retryTxt) {
    this.rootView = rootView;
    this.retryBtn = retryBtn;
    this.retryTxt = retryTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AieditChatResendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AieditChatResendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that a non-null parent only supplies layout params; attaching is
    // done separately below, which means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.aiedit_chat_resend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AieditChatResendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in the order shown, and the first one that fails breaks out with id still
    // holding its value. For example, if retryBtn is found but retryTxt is not, the exception
    // names the resource retryTxt.
    missingId: {
      id = R.id.retryBtn;
      TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.retryTxt;
      TextView retryTxt = ViewBindings.findChildViewById(rootView, id);
      if (retryTxt == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new AieditChatResendBinding((ConstraintLayout) rootView, retryBtn, retryTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
