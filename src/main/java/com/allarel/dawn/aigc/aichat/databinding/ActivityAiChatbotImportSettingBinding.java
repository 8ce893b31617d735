/*
 * Holds typed references to the views of the activity_ai_chatbot_import_setting layout, so callers
 * reach each view through a field instead of looking it up by ID. Callers either call inflate,
 * which inflates the layout and passes its root to bind, or call bind directly on a view that is
 * already inflated. bind looks up each required view by ID in a fixed order and creates the object
 * only after every lookup succeeds, so each public field is non-null afterwards. All fields are
 * final, and the object keeps no other state.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityAiChatbotImportSettingBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's root class, so getRoot returns it without a cast; bind
   * casts the view it receives to LinearLayout, so a root of any other class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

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

  @NonNull
  public final TextView teSetTitle;

  @NonNull
  public final TextView teStoryTheme;

  @NonNull
  public final TextView teStructure;

  @NonNull
  public final TextView teTitle;

  @NonNull
  public final RelativeLayout title;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * checked for null by the time it gets here.
   */
  private ActivityAiChatbotImportSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvStoryDetailList,
      @NonNull TagLayout tagEmotionalToneLayout, @NonNull TagLayout tagRequireLayout,
      @NonNull TagLayout tagThemeLayout, @NonNull TextView teEmotionalTone,
      @NonNull TextView teRequire, @NonNull TextView teSave, @NonNull TextView teSetTitle,
      @NonNull TextView teStoryTheme, @NonNull TextView teStructure, @NonNull TextView teTitle,
      @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvStoryDetailList = rvStoryDetailList;
    this.tagEmotionalToneLayout = tagEmotionalToneLayout;
    this.tagRequireLayout = tagRequireLayout;
    this.tagThemeLayout = tagThemeLayout;
    this.teEmotionalTone = teEmotionalTone;
    this.teRequire = teRequire;
    this.teSave = teSave;
    this.teSetTitle = teSetTitle;
    this.teStoryTheme = teStoryTheme;
    this.teStructure = teStructure;
    this.teTitle = teTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiChatbotImportSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to resolve the root's XML layout
    // parameters against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiChatbotImportSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater never attaches the root itself; parent is passed only
    // so the root's layout parameters are built for that container. Attaching is done by hand
    // below, so attachToParent may be true only when parent is non-null.
    View root = inflater.inflate(R.layout.activity_ai_chatbot_import_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding works the same whether or not the root was just added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAiChatbotImportSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found;
    // because the checks run in this order, only the first absent view is reported when several
    // are missing.
    missingId: {
      id = R.id.iv_back;
      // The lookup searches below rootView; a view that has this ID but a different class fails on
      // the implicit cast with a ClassCastException instead of giving null.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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
      TextView teSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (teSetTitle == null) {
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

      // Reached only after every lookup found its view.
      return new ActivityAiChatbotImportSettingBinding((LinearLayout) rootView, ivBack,
          rvStoryDetailList, tagEmotionalToneLayout, tagRequireLayout, tagThemeLayout,
          teEmotionalTone, teRequire, teSave, teSetTitle, teStoryTheme, teStructure, teTitle,
          title);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
