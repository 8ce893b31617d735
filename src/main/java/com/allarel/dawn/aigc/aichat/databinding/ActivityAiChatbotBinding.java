/*
 * Holds typed references to the views of the activity_ai_chatbot layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each of the five required children
 * by ID and returns a binding only when all of them are found. The first missing child ends the
 * lookup with a NullPointerException that names its resource. getRoot returns the ConstraintLayout
 * root that bind received.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;
import com.allarel.dawn.aigc.base.widget.StateLayout;

public final class ActivityAiChatbotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView acBack;

  @NonNull
  public final RelativeLayout acTitleLayout;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout coverLayout;

  @NonNull
  public final StateLayout stateLayout;

  private ActivityAiChatbotBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView acBack,
      @NonNull RelativeLayout acTitleLayout, @NonNull FrameLayout content,
      @NonNull FrameLayout coverLayout, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.acBack = acBack;
    this.acTitleLayout = acTitleLayout;
    this.content = content;
    this.coverLayout = coverLayout;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiChatbotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiChatbotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the root is added by addView below instead. A
    // null parent with attachToParent true therefore fails at addView, not during inflation.
    View root = inflater.inflate(R.layout.activity_ai_chatbot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiChatbotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a break leaves this block it still holds the ID
    // of the first child not found. Lookups run in this fixed order, so when several children are
    // missing only the earliest is reported.
    missingId: {
      id = R.id.ac_back;
      ImageView acBack = ViewBindings.findChildViewById(rootView, id);
      if (acBack == null) {
        break missingId;
      }

      id = R.id.ac_title_layout;
      RelativeLayout acTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (acTitleLayout == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cover_layout;
      FrameLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAiChatbotBinding((ConstraintLayout) rootView, acBack, acTitleLayout,
          content, coverLayout, stateLayout);
    }
    // getResourceName turns the numeric ID left in id into its resource name, so the message reads
    // as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
