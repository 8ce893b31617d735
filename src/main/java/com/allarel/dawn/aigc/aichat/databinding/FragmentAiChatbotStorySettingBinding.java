/*
 * Gives typed access to the six required child views of the fragment_ai_chatbot_story_setting
 * layout: two CustomEdit inputs, an ImageView, two TextViews and an inner ConstraintLayout.
 * Inflation and direct binding both finish in bind. bind resolves the views one by one and either
 * builds the binding with all of them or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;
import com.allarel.dawn.aigc.base.widget.CustomEdit;

public final class FragmentAiChatbotStorySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomEdit inputContent;

  @NonNull
  public final CustomEdit inputTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvSend;

  private FragmentAiChatbotStorySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEdit inputContent, @NonNull CustomEdit inputTitle, @NonNull ImageView ivBack,
      @NonNull TextView title, @NonNull ConstraintLayout topBar, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.inputContent = inputContent;
    this.inputTitle = inputTitle;
    this.ivBack = ivBack;
    this.title = title;
    this.topBar = topBar;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiChatbotStorySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiChatbotStorySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout_ attributes meaningful
    // while still returning the root itself, so bind starts from the right view.
    View root = inflater.inflate(R.layout.fragment_ai_chatbot_story_setting, parent, false);
    // A true flag with a null parent fails here, so the two must be supplied together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiChatbotStorySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss; if topBar is absent while the four
    // views before it exist, id still holds R.id.topBar when the block is left.
    missingId: {
      id = R.id.input_content;
      CustomEdit inputContent = ViewBindings.findChildViewById(rootView, id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.inputTitle;
      CustomEdit inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a ConstraintLayout.
      return new FragmentAiChatbotStorySettingBinding((ConstraintLayout) rootView, inputContent,
          inputTitle, ivBack, title, topBar, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
