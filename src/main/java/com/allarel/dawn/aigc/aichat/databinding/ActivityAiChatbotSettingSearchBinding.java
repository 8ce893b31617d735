/*
 * Connects a layout whose top view is a LinearLayout to code. The layout is inflated, or an
 * existing view tree is taken, and eleven child views are located by id. They are kept as final
 * public fields next to the root. Both inflate overloads feed their result into bind, so bind is
 * the single place where the tree is checked. bind either returns an object with every field set
 * or throws, naming the first id it could not find; nothing is rebound later, so the fields point
 * at the same views for the object's lifetime.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;
import com.allarel.dawn.aigc.aichat.util.SettingSearchHistory;
import com.allarel.dawn.aigc.base.widget.RecyclerViewAtViewPager2;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAiChatbotSettingSearchBinding implements ViewBinding {
  /**
   * Top view of the layout, the very view handed to bind and cast to LinearLayout; getRoot returns
   * it, and it is the view to place on screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View editBg;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final SettingSearchHistory historyView;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RecyclerViewAtViewPager2 recyclerView;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final View searchVerticalLine;

  @NonNull
  public final StateLayout slAll;

  @NonNull
  public final SmartRefreshLayout smartResfreshLayout;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so the only way in is bind, which has already confirmed each argument is present
   * before calling here.
   */
  private ActivityAiChatbotSettingSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back, @NonNull View editBg, @NonNull EditText editSearch,
      @NonNull SettingSearchHistory historyView, @NonNull ImageView imgSearch,
      @NonNull RecyclerViewAtViewPager2 recyclerView, @NonNull ImageView searchClear,
      @NonNull View searchVerticalLine, @NonNull StateLayout slAll,
      @NonNull SmartRefreshLayout smartResfreshLayout, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.back = back;
    this.editBg = editBg;
    this.editSearch = editSearch;
    this.historyView = historyView;
    this.imgSearch = imgSearch;
    this.recyclerView = recyclerView;
    this.searchClear = searchClear;
    this.searchVerticalLine = searchVerticalLine;
    this.slAll = slAll;
    this.smartResfreshLayout = smartResfreshLayout;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiChatbotSettingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiChatbotSettingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return the parent rather
    // than the layout's own top view, and bind needs that top view. A non-null parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_ai_chatbot_setting_search, parent, false);
    // Attaching is done by hand after inflation and dereferences parent, so parent must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiChatbotSettingSearchBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Every failed lookup jumps out of this labelled block with id still set to the view it was
    // seeking; the constructor call at the end is reached only when all eleven lookups succeed.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the descendants of rootView, not rootView itself; the result is
      // cast to the declared type, so a view of another class under this id ends in a
      // ClassCastException rather than the missing-view error.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit_bg;
      View editBg = ViewBindings.findChildViewById(rootView, id);
      if (editBg == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.history_view;
      SettingSearchHistory historyView = ViewBindings.findChildViewById(rootView, id);
      if (historyView == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerViewAtViewPager2 recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_clear;
      ImageView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.search_vertical_line;
      View searchVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (searchVerticalLine == null) {
        break missingId;
      }

      id = R.id.sl_all;
      StateLayout slAll = ViewBindings.findChildViewById(rootView, id);
      if (slAll == null) {
        break missingId;
      }

      id = R.id.smart_resfresh_layout;
      SmartRefreshLayout smartResfreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartResfreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup has passed; a root of any other type
      // throws ClassCastException here.
      return new ActivityAiChatbotSettingSearchBinding((LinearLayout) rootView, back, editBg,
          editSearch, historyView, imgSearch, recyclerView, searchClear, searchVerticalLine, slAll,
          smartResfreshLayout, tvSearch);
    }
    // getResourceName turns the numeric id into its resource name. Example: if back through
    // smart_resfresh_layout are all found but tv_search is not, id holds R.id.tv_search and the
    // message ends with that name. Only the first missing view in lookup order is ever reported,
    // since the first break ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
