/*
 * Exposes the views of the activity_ai_chatbot_setting_detail layout through final, non-null
 * fields. inflate inflates the layout, attaches it by hand if asked, and then calls bind, which is
 * also the entry point for a view that already exists. bind looks up every required view in a
 * fixed order and leaves its labeled block at the first failed lookup, then throws a
 * NullPointerException that names that view's resource. The private constructor is reached only
 * after all lookups succeed, so code using a returned instance can read any field without null
 * checks.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;
import com.allarel.dawn.aigc.aichat.taglayout.TagLayout;

public final class ActivityAiChatbotSettingDetailBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with its concrete RelativeLayout type; bind casts the
   * incoming view to this class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * The field name matches the layout's lineBotom ID exactly, so renaming one without the other
   * breaks the lookup in bind.
   */
  @NonNull
  public final LinearLayout lineBotom;

  @NonNull
  public final RecyclerView rvStoryDetailList;

  @NonNull
  public final TagLayout tagEmotionalToneLayout;

  @NonNull
  public final TagLayout tagRequireLayout;

  @NonNull
  public final TagLayout tagThemeLayout;

  @NonNull
  public final TextView teEmotionalTone;

  @NonNull
  public final TextView teRequire;

  @NonNull
  public final TextView teSave;

  /**
   * Typed as EditText here, so its text can be edited, even though its name uses the same prefix
   * as the TextView fields.
   */
  @NonNull
  public final EditText teSetTitle;

  @NonNull
  public final TextView teStatus;

  @NonNull
  public final TextView teStoryTheme;

  @NonNull
  public final TextView teStructure;

  @NonNull
  public final TextView teTitle;

  @NonNull
  public final RelativeLayout title;

  /**
   * Private, so only bind creates instances, after confirming each argument is non-null.
   */
  private ActivityAiChatbotSettingDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout lineBotom,
      @NonNull RecyclerView rvStoryDetailList, @NonNull TagLayout tagEmotionalToneLayout,
      @NonNull TagLayout tagRequireLayout, @NonNull TagLayout tagThemeLayout,
      @NonNull TextView teEmotionalTone, @NonNull TextView teRequire, @NonNull TextView teSave,
      @NonNull EditText teSetTitle, @NonNull TextView teStatus, @NonNull TextView teStoryTheme,
      @NonNull TextView teStructure, @NonNull TextView teTitle, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lineBotom = lineBotom;
    this.rvStoryDetailList = rvStoryDetailList;
    this.tagEmotionalToneLayout = tagEmotionalToneLayout;
    this.tagRequireLayout = tagRequireLayout;
    this.tagThemeLayout = tagThemeLayout;
    this.teEmotionalTone = teEmotionalTone;
    this.teRequire = teRequire;
    this.teSave = teSave;
    this.teSetTitle = teSetTitle;
    this.teStatus = teStatus;
    this.teStoryTheme = teStoryTheme;
    this.teStructure = teStructure;
    this.teTitle = teTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiChatbotSettingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiChatbotSettingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent is used only to build the root's layout
    // parameters. addView is called by hand below, so attachToParent must be false when parent is
    // null.
    View root = inflater.inflate(R.layout.activity_ai_chatbot_setting_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiChatbotSettingDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // id is updated before every lookup, so when a check breaks out, id still names the view that
    // was absent; the first missing view in this order is the one reported.
    missingId: {
      id = R.id.iv_back;
      // Searches below rootView; a view with the right ID but the wrong class fails on the
      // implicit cast rather than returning null.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lineBotom;
      LinearLayout lineBotom = ViewBindings.findChildViewById(rootView, id);
      if (lineBotom == null) {
        break missingId;
      }

      id = R.id.rvStoryDetailList;
      RecyclerView rvStoryDetailList = ViewBindings.findChildViewById(rootView, id);
      if (rvStoryDetailList == null) {
        break missingId;
      }

      id = R.id.tagEmotionalToneLayout;
      TagLayout tagEmotionalToneLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagEmotionalToneLayout == null) {
        break missingId;
      }

      id = R.id.tagRequireLayout;
      TagLayout tagRequireLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagRequireLayout == null) {
        break missingId;
      }

      id = R.id.tagThemeLayout;
      TagLayout tagThemeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagThemeLayout == null) {
        break missingId;
      }

      id = R.id.teEmotionalTone;
      TextView teEmotionalTone = ViewBindings.findChildViewById(rootView, id);
      if (teEmotionalTone == null) {
        break missingId;
      }

      id = R.id.teRequire;
      TextView teRequire = ViewBindings.findChildViewById(rootView, id);
      if (teRequire == null) {
        break missingId;
      }

      id = R.id.teSave;
      TextView teSave = ViewBindings.findChildViewById(rootView, id);
      if (teSave == null) {
        break missingId;
      }

      id = R.id.teSetTitle;
      // The view with this ID must be an EditText in the layout, or this assignment throws a
      // ClassCastException.
      EditText teSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (teSetTitle == null) {
        break missingId;
      }

      id = R.id.teStatus;
      TextView teStatus = ViewBindings.findChildViewById(rootView, id);
      if (teStatus == null) {
        break missingId;
      }

      id = R.id.teStoryTheme;
      TextView teStoryTheme = ViewBindings.findChildViewById(rootView, id);
      if (teStoryTheme == null) {
        break missingId;
      }

      id = R.id.teStructure;
      TextView teStructure = ViewBindings.findChildViewById(rootView, id);
      if (teStructure == null) {
        break missingId;
      }

      id = R.id.teTitle;
      TextView teTitle = ViewBindings.findChildViewById(rootView, id);
      if (teTitle == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All lookups succeeded; the cast requires the layout's root to be a RelativeLayout.
      return new ActivityAiChatbotSettingDetailBinding((RelativeLayout) rootView, ivBack,
          lineBotom, rvStoryDetailList, tagEmotionalToneLayout, tagRequireLayout, tagThemeLayout,
          teEmotionalTone, teRequire, teSave, teSetTitle, teStatus, teStoryTheme, teStructure,
          teTitle, title);
    }
    // getResourceName gives the package:type/entry form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing stops a partly bound object from ever reaching the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
