/*
 * Gives typed, final access to the views of the activity_ai_chatbot_originality_history layout,
 * including a TabLayout and a ViewPager2. inflate creates the view tree and delegates to bind, and
 * bind fills each field by looking its view up under the root in a fixed order. If any view is
 * absent, bind throws a NullPointerException naming the first ID that failed, so no instance
 * exists without all its views. The class keeps no state beyond the fields set at construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.allarel.dawn.aigc.aichat.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAiChatbotOriginalityHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; bind casts the passed view to this class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout lineBottom;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView teImport;

  @NonNull
  public final TextView teNewBuild;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so instances come only from bind once all lookups have succeeded.
   */
  private ActivityAiChatbotOriginalityHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull LinearLayout lineBottom,
      @NonNull RelativeLayout rlTitle, @NonNull TabLayout tabLayout, @NonNull TextView teImport,
      @NonNull TextView teNewBuild, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.lineBottom = lineBottom;
    this.rlTitle = rlTitle;
    this.tabLayout = tabLayout;
    this.teImport = teImport;
    this.teNewBuild = teNewBuild;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiChatbotOriginalityHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiChatbotOriginalityHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true the root is added by
    // hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_chatbot_originality_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiChatbotOriginalityHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // Each break leaves id set to the lookup that failed, and the code after the block reports
    // that ID; with several views absent, only the first in this order is named.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      LinearLayout lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The resource ID is tab_layout while the field is tabLayout; the lookup uses the resource
      // ID as it appears in the layout.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.teImport;
      TextView teImport = ViewBindings.findChildViewById(rootView, id);
      if (teImport == null) {
        break missingId;
      }

      id = R.id.teNewBuild;
      TextView teNewBuild = ViewBindings.findChildViewById(rootView, id);
      if (teNewBuild == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all views are present; a root that is not a RelativeLayout fails on this
      // cast.
      return new ActivityAiChatbotOriginalityHistoryBinding((RelativeLayout) rootView, ivBack,
          ivMore, lineBottom, rlTitle, tabLayout, teImport, teNewBuild, viewpager);
    }
    // The message uses the resource name rather than the number, which makes the missing view easy
    // to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
