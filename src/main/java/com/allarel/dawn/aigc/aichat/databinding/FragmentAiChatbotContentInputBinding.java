/*
 * Holds typed references to the seven child views of the fragment_ai_chatbot_content_input layout
 * and to its ConstraintLayout root. inflate loads the layout and hands the root to bind. bind
 * finds each id in turn and builds the binding only if all are present; otherwise it throws,
 * naming the first id that was not found.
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
import com.allarel.dawn.aigc.base.widget.RoundCornerConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class FragmentAiChatbotContentInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RoundCornerConstraintLayout contentLayout;

  @NonNull
  public final QMUIConstraintLayout editParent;

  @NonNull
  public final View helpView;

  @NonNull
  public final CustomEdit inputEdit;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView title;

  private FragmentAiChatbotContentInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull RoundCornerConstraintLayout contentLayout,
      @NonNull QMUIConstraintLayout editParent, @NonNull View helpView,
      @NonNull CustomEdit inputEdit, @NonNull TextView saveBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.contentLayout = contentLayout;
    this.editParent = editParent;
    this.helpView = helpView;
    this.inputEdit = inputEdit;
    this.saveBtn = saveBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiChatbotContentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiChatbotContentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_ai_chatbot_content_input, parent, false);
    // Callers passing true must supply a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiChatbotContentInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The order of the checks below decides which id is reported: with both close and title
    // absent, the exception names close, the first one tried.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RoundCornerConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.editParent;
      QMUIConstraintLayout editParent = ViewBindings.findChildViewById(rootView, id);
      if (editParent == null) {
        break missingId;
      }

      id = R.id.helpView;
      View helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.inputEdit;
      CustomEdit inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentAiChatbotContentInputBinding((ConstraintLayout) rootView, close,
          contentLayout, editParent, helpView, inputEdit, saveBtn, title);
    }
    // Resolves id to its resource name for the message; id is whatever the last attempted lookup
    // set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
