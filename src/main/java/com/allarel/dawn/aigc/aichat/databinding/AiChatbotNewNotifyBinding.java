/*
 * Binds the ai_chatbot_new_notify layout, whose root ConstraintLayout must contain one child, txt.
 * Both inflate overloads delegate to bind, which returns the holder when txt is found and
 * otherwise throws with its resource name.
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

public final class AiChatbotNewNotifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txt;

  private AiChatbotNewNotifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txt) {
    this.rootView = rootView;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent, so the root's layout_ attributes are not turned into layout params.
   */
  @NonNull
  public static AiChatbotNewNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adding to parent when attachToParent is true requires a non-null parent.
   */
  @NonNull
  public static AiChatbotNewNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_chatbot_new_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single child there is no labeled block: the lookup result is tested once. The else
   * branch casts the root, which throws ClassCastException if it is not a ConstraintLayout.
   */
  @NonNull
  public static AiChatbotNewNotifyBinding bind(@NonNull View rootView) {
    int id = R.id.txt;
    AppCompatTextView txt = ViewBindings.findChildViewById(rootView, id);
    if (txt == null) {
      // Converts the id to its package:type/entry name, so the message names txt.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    } else {
      return new AiChatbotNewNotifyBinding((ConstraintLayout) rootView, txt);
    }
  }
}
