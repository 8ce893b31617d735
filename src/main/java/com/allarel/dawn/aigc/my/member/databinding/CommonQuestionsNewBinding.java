/*
 * Gives typed access to thirteen required views of the common_questions_new layout, including a
 * LineBgView, a nested LinearLayout, a RelativeLayout, an ImageView, five TextViews and four plain
 * Views. Either inflate overload inflates the layout detached and passes the root to bind. bind
 * resolves every child by ID in a fixed order and throws NullPointerException naming the first one
 * missing. The root is cast to LinearLayout and the binding built only after all lookups succeed,
 * so no field of a returned instance is null.
 */
package com.allarel.dawn.aigc.my.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.my.member.R;
import com.allarel.dawn.aigc.my.member.widget.LineBgView;

public final class CommonQuestionsNewBinding implements ViewBinding {
  /**
   * Private so the root is read through getRoot, whose LinearLayout return type lets callers skip
   * a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout autoBuyDesc;

  @NonNull
  public final ImageView imgRightLabel;

  /**
   * line, questionLine3, questionLine4 and tvCancleLine are held as plain View, so only View
   * methods are available on them without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LineBgView questionLayout;

  @NonNull
  public final View questionLine3;

  @NonNull
  public final View questionLine4;

  @NonNull
  public final LinearLayout questionParent;

  @NonNull
  public final RelativeLayout questionTitle;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final View tvCancleLine;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvOrderHis;

  @NonNull
  public final TextView tvQuestionTitle;

  private CommonQuestionsNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout autoBuyDesc, @NonNull ImageView imgRightLabel, @NonNull View line,
      @NonNull LineBgView questionLayout, @NonNull View questionLine3, @NonNull View questionLine4,
      @NonNull LinearLayout questionParent, @NonNull RelativeLayout questionTitle,
      @NonNull TextView tvCancle, @NonNull View tvCancleLine, @NonNull TextView tvContact,
      @NonNull TextView tvOrderHis, @NonNull TextView tvQuestionTitle) {
    this.rootView = rootView;
    this.autoBuyDesc = autoBuyDesc;
    this.imgRightLabel = imgRightLabel;
    this.line = line;
    this.questionLayout = questionLayout;
    this.questionLine3 = questionLine3;
    this.questionLine4 = questionLine4;
    this.questionParent = questionParent;
    this.questionTitle = questionTitle;
    this.tvCancle = tvCancle;
    this.tvCancleLine = tvCancleLine;
    this.tvContact = tvContact;
    this.tvOrderHis = tvOrderHis;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonQuestionsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no container-derived layout
    // parameters and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonQuestionsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, since with attach set it would return the parent instead of the
    // layout root that bind expects. The parent still supplies layout parameters. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.common_questions_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonQuestionsNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID still in "id".
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the message names the
      // earliest, starting with autoBuyDesc.
      id = R.id.autoBuyDesc;
      LinearLayout autoBuyDesc = ViewBindings.findChildViewById(rootView, id);
      if (autoBuyDesc == null) {
        break missingId;
      }

      id = R.id.img_right_label;
      ImageView imgRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgRightLabel == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.questionLayout;
      // The generic lookup casts to the declared type; a view of another class under this ID
      // throws ClassCastException here rather than taking the null branch.
      LineBgView questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.question_line3;
      View questionLine3 = ViewBindings.findChildViewById(rootView, id);
      if (questionLine3 == null) {
        break missingId;
      }

      id = R.id.question_line4;
      View questionLine4 = ViewBindings.findChildViewById(rootView, id);
      if (questionLine4 == null) {
        break missingId;
      }

      id = R.id.questionParent;
      // Like every lookup here, this searches all descendants below the root rather than only
      // direct children.
      LinearLayout questionParent = ViewBindings.findChildViewById(rootView, id);
      if (questionParent == null) {
        break missingId;
      }

      id = R.id.questionTitle;
      RelativeLayout questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_cancle_line;
      View tvCancleLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCancleLine == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_orderHis;
      TextView tvOrderHis = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderHis == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new CommonQuestionsNewBinding((LinearLayout) rootView, autoBuyDesc, imgRightLabel,
          line, questionLayout, questionLine3, questionLine4, questionParent, questionTitle,
          tvCancle, tvCancleLine, tvContact, tvOrderHis, tvQuestionTitle);
    }
    // Reached only through a break; resolves the ID left in id to a name such as
    // package:id/questionTitle for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
