/*
 * Binds a question list item layout, a LinearLayout holding one image and one text view, to typed
 * fields. inflate inflates the item layout and hands it to bind. bind requires both children and
 * throws NullPointerException naming the first absent one.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.my.member.R;

public final class QuestionItemHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgQuestion;

  @NonNull
  public final TextView tvQustion;

  private QuestionItemHolderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgQuestion,
      @NonNull TextView tvQustion) {
    this.rootView = rootView;
    this.imgQuestion = imgQuestion;
    this.tvQustion = tvQustion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item root, and a given parent only supplies
    // layout params. This keeps the returned view suitable for bind and for addView below.
    View root = inflater.inflate(R.layout.question_item_holder, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionItemHolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // img_question is checked before tv_qustion. If both are missing, id still holds
    // R.id.img_question at the break, so the error names img_question.
    missingId: {
      id = R.id.img_question;
      ImageView imgQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imgQuestion == null) {
        break missingId;
      }

      id = R.id.tv_qustion;
      TextView tvQustion = ViewBindings.findChildViewById(rootView, id);
      if (tvQustion == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout, or it throws ClassCastException.
      return new QuestionItemHolderBinding((LinearLayout) rootView, imgQuestion, tvQustion);
    }
    // The int id is converted to its resource name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
