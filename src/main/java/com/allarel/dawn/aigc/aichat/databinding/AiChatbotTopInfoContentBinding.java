/*
 * Binds the views of the ai_chatbot_top_info_content layout: a ConstraintLayout root holding a
 * LinearLayout, two TextViews and a plain View. Callers either inflate the layout through one of
 * the inflate overloads or pass an already inflated root to bind. Both routes end in bind, which
 * resolves each child by id and hands the four references, plus the root, to the private
 * constructor. The fields are final, so a binding stays tied to the one view tree it was built
 * from.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;

public final class AiChatbotTopInfoContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aiInputLayout;

  @NonNull
  public final TextView inputContent;

  @NonNull
  public final TextView inputTitle;

  @NonNull
  public final View splitLine;

  private AiChatbotTopInfoContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aiInputLayout, @NonNull TextView inputContent,
      @NonNull TextView inputTitle, @NonNull View splitLine) {
    this.rootView = rootView;
    this.aiInputLayout = aiInputLayout;
    this.inputContent = inputContent;
    this.inputTitle = inputTitle;
    this.splitLine = splitLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatbotTopInfoContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the inflated root gets no layout params from a container and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatbotTopInfoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives its layout params; false leaves attaching to
    // the check below, and attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.ai_chatbot_top_info_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatbotTopInfoContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The four lookups run in field order, and the first null leaves id set to that view's id; a
    // missing inputTitle, for example, skips the splitLine search and reports R.id.inputTitle.
    missingId: {
      id = R.id.aiInputLayout;
      LinearLayout aiInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiInputLayout == null) {
        break missingId;
      }

      id = R.id.inputContent;
      TextView inputContent = ViewBindings.findChildViewById(rootView, id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.inputTitle;
      TextView inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.splitLine;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      // The cast runs only after all four children were found, and throws ClassCastException if
      // the root given to bind is not a ConstraintLayout.
      return new AiChatbotTopInfoContentBinding((ConstraintLayout) rootView, aiInputLayout,
          inputContent, inputTitle, splitLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
