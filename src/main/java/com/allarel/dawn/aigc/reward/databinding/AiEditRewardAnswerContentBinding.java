/*
 * Wraps the views of the ai_edit_reward_answer_content layout in typed fields: a LinearLayout that
 * holds input, two TextViews and a split line under a ConstraintLayout root. inflate builds the
 * tree and passes it to bind. bind resolves four child ids in order and then builds the binding.
 * The first absent id stops the process with a NullPointerException that names it.
 */
package com.allarel.dawn.aigc.reward.databinding;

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

import com.allarel.dawn.aigc.reward.R;

public final class AiEditRewardAnswerContentBinding implements ViewBinding {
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

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private AiEditRewardAnswerContentBinding(@NonNull ConstraintLayout rootView,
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
  public static AiEditRewardAnswerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiEditRewardAnswerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens on the next lines, and only
    // when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.ai_edit_reward_answer_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiEditRewardAnswerContentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookup order decides what is reported. If inputTitle and splitLine are both missing,
    // only inputTitle is named.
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

      // The cast requires a ConstraintLayout root, and the lookups above never match the root
      // itself.
      return new AiEditRewardAnswerContentBinding((ConstraintLayout) rootView, aiInputLayout,
          inputContent, inputTitle, splitLine);
    }
    // The resource name is built from the id that was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
