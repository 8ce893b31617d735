/*
 * Holds typed references to the views of the activity_ai_chatbot_import_history layout, with a
 * LinearLayout as its root. The inflate overloads create the view tree and pass it to bind. bind
 * finds the back button, the RecyclerView, two text views and the title container by ID, and
 * builds the binding only when all five exist. Otherwise it throws a NullPointerException that
 * names the first missing resource.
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

public final class ActivityAiChatbotImportHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvStoryDetailList;

  @NonNull
  public final TextView teSave;

  @NonNull
  public final TextView teTitle;

  @NonNull
  public final RelativeLayout title;

  private ActivityAiChatbotImportHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvStoryDetailList,
      @NonNull TextView teSave, @NonNull TextView teTitle, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvStoryDetailList = rvStoryDetailList;
    this.teSave = teSave;
    this.teTitle = teTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiChatbotImportHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiChatbotImportHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is attached afterwards with addView.
    // That call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ai_chatbot_import_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiChatbotImportHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID in id before it searches, so the code after the block knows which
    // child broke the sequence. The checks run top to bottom, so the earliest missing view is the
    // one reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvStoryDetailList;
      RecyclerView rvStoryDetailList = ViewBindings.findChildViewById(rootView, id);
      if (rvStoryDetailList == null) {
        break missingId;
      }

      id = R.id.teSave;
      TextView teSave = ViewBindings.findChildViewById(rootView, id);
      if (teSave == null) {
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

      // The root passed in must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAiChatbotImportHistoryBinding((LinearLayout) rootView, ivBack,
          rvStoryDetailList, teSave, teTitle, title);
    }
    // Converts the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
