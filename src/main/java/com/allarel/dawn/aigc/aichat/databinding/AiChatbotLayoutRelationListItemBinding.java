/*
 * Inflates ai_chatbot_layout_relation_list_item, a ConstraintLayout with a CustomEdit input and a
 * value text, and binds both to final fields. inflate hands the new root to bind, which finds
 * input and then valueTxt by id and throws naming whichever is missing first.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;
import com.allarel.dawn.aigc.base.widget.CustomEdit;

public final class AiChatbotLayoutRelationListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById is generic, so assigning its result to CustomEdit casts it; the view with id
   * input must be a CustomEdit or subclass, or binding fails with ClassCastException.
   */
  @NonNull
  public final CustomEdit input;

  @NonNull
  public final TextView valueTxt;

  private AiChatbotLayoutRelationListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEdit input, @NonNull TextView valueTxt) {
    this.rootView = rootView;
    this.input = input;
    this.valueTxt = valueTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatbotLayoutRelationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatbotLayoutRelationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root for bind; parent is used for
    // layout params, and addView only runs when attachToParent is true.
    View root = inflater.inflate(R.layout.ai_chatbot_layout_relation_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatbotLayoutRelationListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If input is missing the message names input even when valueTxt is missing too, since the
    // search stops at the first null.
    missingId: {
      id = R.id.input;
      CustomEdit input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.valueTxt;
      TextView valueTxt = ViewBindings.findChildViewById(rootView, id);
      if (valueTxt == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new AiChatbotLayoutRelationListItemBinding((ConstraintLayout) rootView, input,
          valueTxt);
    }
    // Converts the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
