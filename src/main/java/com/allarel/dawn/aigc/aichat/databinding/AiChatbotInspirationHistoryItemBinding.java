/*
 * Inflates the ai_chatbot_inspiration_history_item layout and hands back its RelativeLayout root
 * plus a decoration image, a date text and a title text as final fields. Both inflate overloads
 * end in bind, which looks each child up by id and either builds the binding or throws an
 * exception naming the first id it could not find.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;

/**
 * The constructor is private, so instances only come from bind, and every field holds a view found
 * in the same inflated tree.
 */
public final class AiChatbotInspirationHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDecoration;

  @NonNull
  public final TextView teDate;

  @NonNull
  public final TextView teInspirationTitle;

  private AiChatbotInspirationHistoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDecoration, @NonNull TextView teDate,
      @NonNull TextView teInspirationTitle) {
    this.rootView = rootView;
    this.ivDecoration = ivDecoration;
    this.teDate = teDate;
    this.teInspirationTitle = teInspirationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatbotInspirationHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatbotInspirationHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the new root rather than the parent, so bind always
    // receives the item itself; with attachToParent true, parent must be non-null because addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.ai_chatbot_inspiration_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatbotInspirationHistoryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before searching, so a break leaves id holding exactly the missing view's
    // id; e.g. if teDate is absent, the message names teDate, not ivDecoration.
    missingId: {
      id = R.id.ivDecoration;
      ImageView ivDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivDecoration == null) {
        break missingId;
      }

      id = R.id.teDate;
      TextView teDate = ViewBindings.findChildViewById(rootView, id);
      if (teDate == null) {
        break missingId;
      }

      id = R.id.teInspirationTitle;
      TextView teInspirationTitle = ViewBindings.findChildViewById(rootView, id);
      if (teInspirationTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new AiChatbotInspirationHistoryItemBinding((RelativeLayout) rootView, ivDecoration,
          teDate, teInspirationTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
