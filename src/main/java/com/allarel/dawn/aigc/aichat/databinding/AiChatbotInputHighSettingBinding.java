/*
 * Binds a small settings row whose root is a FrameLayout holding a button layout, an icon and two
 * text views. The inflate overloads produce the root and pass it to bind. bind resolves the four
 * required ids in order and either builds the holder or throws for the first child that is
 * missing.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;

public final class AiChatbotInputHighSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView value;

  private AiChatbotInputHighSettingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull ImageView icon, @NonNull TextView txt,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.icon = icon;
    this.txt = txt;
    this.value = value;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrowed to FrameLayout, so callers can use FrameLayout methods on the returned root without
    // a cast.
    return rootView;
  }

  @NonNull
  public static AiChatbotInputHighSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatbotInputHighSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens only through the addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.ai_chatbot_input_high_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatbotInputHighSettingBinding bind(@NonNull View rootView) {
    int id;
    // A break inside this labeled block jumps straight to the exception code, with id still
    // holding the id of the child that was not found.
    missingId: {
      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast requires the bound view to be a FrameLayout; otherwise it throws
      // ClassCastException, even when every child was found.
      return new AiChatbotInputHighSettingBinding((FrameLayout) rootView, btnLayout, icon, txt,
          value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
