/*
 * Binds the ai_chatbot_ai_role_function_layout layout, whose ConstraintLayout root holds two text
 * views exposed as generate and highSetting. inflate parses the layout and routes the new tree
 * into bind. bind resolves both ids and constructs the binding only when both are present, so
 * holders of an instance never see a null field.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;

public final class AiChatbotAiRoleFunctionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView generate;

  @NonNull
  public final AppCompatTextView highSetting;

  private AiChatbotAiRoleFunctionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView generate, @NonNull AppCompatTextView highSetting) {
    this.rootView = rootView;
    this.generate = generate;
    this.highSetting = highSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatbotAiRoleFunctionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatbotAiRoleFunctionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflation never attaches by itself; parent only lends layout params, and the manual addView
    // below is reached only when attachToRoot is true, which therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.ai_chatbot_ai_role_function_layout, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatbotAiRoleFunctionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.generate;
      // generate is looked up before highSetting, so a root missing both reports generate's id;
      // the assignment also fails with ClassCastException if that id belongs to a view that is not
      // an AppCompatTextView.
      AppCompatTextView generate = ViewBindings.findChildViewById(rootView, id);
      if (generate == null) {
        break missingId;
      }

      id = R.id.highSetting;
      AppCompatTextView highSetting = ViewBindings.findChildViewById(rootView, id);
      if (highSetting == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a wrong root class surfaces as
      // ClassCastException rather than the missing-view message.
      return new AiChatbotAiRoleFunctionLayoutBinding((ConstraintLayout) rootView, generate,
          highSetting);
    }
    // Example: if only highSetting is absent, id holds R.id.highSetting and the message ends with
    // a name of the form package:id/highSetting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
