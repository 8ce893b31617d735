/*
 * Binds the question-and-answer dialog layout, a RelativeLayout root holding a close image, a
 * MaxHeightScrollView and title and answer text views. Each inflate overload inflates the layout
 * and passes the result to bind. bind looks up the four children in a fixed order and either
 * builds the binding with all fields non-null or throws naming the first missing id.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.MaxHeightScrollView;
import com.allarel.dawn.aigc.my.member.R;

public final class QuestionAnswerDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final MaxHeightScrollView msView;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvTitle;

  private QuestionAnswerDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull MaxHeightScrollView msView, @NonNull TextView tvAnswer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.msView = msView;
    this.tvAnswer = tvAnswer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionAnswerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionAnswerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent's layout params
    // while still returning the dialog root itself. Attaching, if requested, happens separately.
    View root = inflater.inflate(R.layout.question_answer_dialog, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionAnswerDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in the order img_close, ms_view, tv_answer, tv_title. The first one that
    // returns null breaks out with id still set to that view's id, so only that one is reported
    // even if later ones are also absent.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ms_view;
      // The result is assigned straight to the MaxHeightScrollView type. A view with this id but
      // of another class would fail with ClassCastException here, not with the missing-view
      // message.
      MaxHeightScrollView msView = ViewBindings.findChildViewById(rootView, id);
      if (msView == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new QuestionAnswerDialogBinding((RelativeLayout) rootView, imgClose, msView, tvAnswer,
          tvTitle);
    }
    // Reached only through a break. id holds the id of the view that was not found, and it is
    // resolved to a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
