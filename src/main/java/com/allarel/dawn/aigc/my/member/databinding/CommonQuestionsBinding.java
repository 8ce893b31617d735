/*
 * Gives typed access to twelve required views of the common_questions layout: a RecyclerView, a
 * LineBgView, an ImageView, a nested LinearLayout, four TextViews and four plain Views. Either
 * inflate overload inflates the layout detached and hands the root to bind. bind resolves the
 * children by ID in a fixed order and throws NullPointerException naming the first one absent.
 * Only after every lookup succeeds is the root cast to LinearLayout and an instance built, so a
 * returned binding never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.my.member.R;
import com.allarel.dawn.aigc.my.member.widget.LineBgView;

public final class CommonQuestionsBinding implements ViewBinding {
  /**
   * Private so callers reach the root through getRoot, whose LinearLayout return type spares them
   * a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout autoBuyDesc;

  @NonNull
  public final ImageView imgRightLabel;

  /**
   * line, line3, line4 and tvCancleLine are typed as plain View, so callers get only View methods
   * on them unless they cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final LineBgView lineBgView;

  @NonNull
  public final RecyclerView questionRecyclerview;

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

  private CommonQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout autoBuyDesc, @NonNull ImageView imgRightLabel, @NonNull View line,
      @NonNull View line3, @NonNull View line4, @NonNull LineBgView lineBgView,
      @NonNull RecyclerView questionRecyclerview, @NonNull TextView tvCancle,
      @NonNull View tvCancleLine, @NonNull TextView tvContact, @NonNull TextView tvOrderHis,
      @NonNull TextView tvQuestionTitle) {
    this.rootView = rootView;
    this.autoBuyDesc = autoBuyDesc;
    this.imgRightLabel = imgRightLabel;
    this.line = line;
    this.line3 = line3;
    this.line4 = line4;
    this.lineBgView = lineBgView;
    this.questionRecyclerview = questionRecyclerview;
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
  public static CommonQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no container-derived layout parameters
    // and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because an attaching inflater returns the parent rather than the
    // layout root, which bind needs. Adding the root by hand afterwards gives the same result. A
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.common_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonQuestionsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its ID still in "id".
    int id;
    missingId: {
      // Order matters only for the error: with several views absent, the message names the
      // earliest, autoBuyDesc.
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

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line_bg_view;
      // findChildViewById is generic, so the declared type picks the cast; a view of another class
      // carrying this ID throws ClassCastException here instead of reaching the null check.
      LineBgView lineBgView = ViewBindings.findChildViewById(rootView, id);
      if (lineBgView == null) {
        break missingId;
      }

      id = R.id.question_recyclerview;
      RecyclerView questionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (questionRecyclerview == null) {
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

      // The cast assumes the layout's root is a LinearLayout; any other root class throws
      // ClassCastException.
      return new CommonQuestionsBinding((LinearLayout) rootView, autoBuyDesc, imgRightLabel, line,
          line3, line4, lineBgView, questionRecyclerview, tvCancle, tvCancleLine, tvContact,
          tvOrderHis, tvQuestionTitle);
    }
    // Reached only through a break; turns the numeric ID into its full resource name, in the form
    // package:id/tv_contact, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
