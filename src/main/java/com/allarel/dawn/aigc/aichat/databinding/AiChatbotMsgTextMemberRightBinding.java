/*
 * Holds the root ConstraintLayout and the three required children of the
 * ai_chatbot_msg_text_member_right layout: buyBtn, contentArea and contentTextView. The inflate
 * overloads inflate that layout and delegate to bind. bind resolves the children by id in that
 * order and throws with the name of the first missing one instead of returning a partial holder.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;

public final class AiChatbotMsgTextMemberRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView buyBtn;

  /**
   * Looked up under the id content_area, and typed as plain View.
   */
  @NonNull
  public final View contentArea;

  @NonNull
  public final TextView contentTextView;

  private AiChatbotMsgTextMemberRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buyBtn, @NonNull View contentArea,
      @NonNull TextView contentTextView) {
    this.rootView = rootView;
    this.buyBtn = buyBtn;
    this.contentArea = contentArea;
    this.contentTextView = contentTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not used to build layout params.
   */
  @NonNull
  public static AiChatbotMsgTextMemberRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is added to it directly after
   * inflating with attachToRoot false.
   */
  @NonNull
  public static AiChatbotMsgTextMemberRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_chatbot_msg_text_member_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatbotMsgTextMemberRightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // The lookup order buyBtn, content_area, contentTextView decides which name is reported when
    // more than one child is missing.
    missingId: {
      id = R.id.buyBtn;
      AppCompatTextView buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.content_area;
      View contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top element is a ConstraintLayout. Otherwise
      // ClassCastException is thrown after all three lookups passed.
      return new AiChatbotMsgTextMemberRightBinding((ConstraintLayout) rootView, buyBtn, contentArea,
          contentTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
