/*
 * Binds the ai_chatbot_new_style_item layout, whose root is a LinearLayout holding the required
 * children example and title. bind checks example, casts the root, then checks title, and throws
 * with the resource name of whichever child is missing first. The root field and getRoot() return
 * the same LinearLayout instance.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;

public final class AiChatbotNewStyleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView example;

  /**
   * Not looked up by id. bind fills it with rootView itself, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  private AiChatbotNewStyleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView example, @NonNull LinearLayout root, @NonNull TextView title) {
    this.rootView = rootView;
    this.example = example;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatbotNewStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only when attachToParent is true, which then
   * needs a non-null parent.
   */
  @NonNull
  public static AiChatbotNewStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_chatbot_new_style_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatbotNewStyleItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.example;
      TextView example = ViewBindings.findChildViewById(rootView, id);
      if (example == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing example throws NullPointerException
      // before it, while a root that is not a LinearLayout throws ClassCastException here before
      // title is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again and passed as both rootView and root, so the two fields hold one
      // object.
      return new AiChatbotNewStyleItemBinding((LinearLayout) rootView, example, root, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
