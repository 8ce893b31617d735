/*
 * Holds typed references to the views of the activity_ai_history_detail layout, which has a
 * LinearLayout root. The inflate overloads inflate the layout unattached, optionally add it to a
 * parent, and delegate to bind. bind finds five children by id and fails on the first missing one.
 * The main field is not a child: it is the root view itself, so main and getRoot return the same
 * object.
 */
package com.allarel.dawn.aigc.aiedit.databinding;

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

import com.allarel.dawn.aigc.aiedit.R;

public final class ActivityAiHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView teAiIntro;

  @NonNull
  public final TextView teEdit;

  @NonNull
  public final TextView teHistoryTitle;

  @NonNull
  public final TextView teTitle;

  private ActivityAiHistoryDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout main, @NonNull RelativeLayout rlTitle, @NonNull TextView teAiIntro,
      @NonNull TextView teEdit, @NonNull TextView teHistoryTitle, @NonNull TextView teTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.main = main;
    this.rlTitle = rlTitle;
    this.teAiIntro = teAiIntro;
    this.teEdit = teEdit;
    this.teHistoryTitle = teHistoryTitle;
    this.teTitle = teTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; with attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.activity_ai_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiHistoryDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // main needs no lookup and does not change id, so this step cannot cause the missing-view
      // exception. It throws ClassCastException instead if the root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.teAiIntro;
      TextView teAiIntro = ViewBindings.findChildViewById(rootView, id);
      if (teAiIntro == null) {
        break missingId;
      }

      id = R.id.teEdit;
      TextView teEdit = ViewBindings.findChildViewById(rootView, id);
      if (teEdit == null) {
        break missingId;
      }

      id = R.id.teHistoryTitle;
      TextView teHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (teHistoryTitle == null) {
        break missingId;
      }

      id = R.id.teTitle;
      TextView teTitle = ViewBindings.findChildViewById(rootView, id);
      if (teTitle == null) {
        break missingId;
      }

      // rootView and main are the same object, passed in twice through separate casts.
      return new ActivityAiHistoryDetailBinding((LinearLayout) rootView, ivBack, main, rlTitle,
          teAiIntro, teEdit, teHistoryTitle, teTitle);
    }
    // If teAiIntro is the first view missing, id is R.id.teAiIntro here even though rlTitle and
    // iv_back were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
