/*
 * Binds the common received-message layout. Under its ConstraintLayout root it holds a blur view,
 * a button row holding nextBtn, nextBtn2 and saveBtn, content containers, a LoadingDotView, a
 * FunctionLayout, an InputTipsLayout, a line view and a title. Callers either inflate a fresh tree
 * or bind one that already exists. bind resolves thirteen children in declaration order and
 * returns only when all of them are found. An instance therefore guarantees that every field is
 * non-null, and because the fields are final each binding stays tied to the tree it was built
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blurview.BlurView;
import com.allarel.dawn.aigc.aichat.R;
import com.allarel.dawn.aigc.aichat.widget.FunctionLayout;
import com.allarel.dawn.aigc.aichat.widget.InputTipsLayout;
import com.allarel.dawn.aigc.scene.chat.widget.LoadingDotView;

public final class AiChatbotMsgReceiveCommonBinding implements ViewBinding {
  /**
   * This is the same view that was handed to bind, kept private and exposed through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ConstraintLayout btnLayout;

  @NonNull
  public final View contentArea;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout contentLinerLayout;

  @NonNull
  public final LoadingDotView contentLoading;

  @NonNull
  public final FunctionLayout functionLayout;

  @NonNull
  public final InputTipsLayout inputTipsLayout;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView nextBtn;

  @NonNull
  public final AppCompatTextView nextBtn2;

  @NonNull
  public final AppCompatTextView saveBtn;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument for null.
   */
  private AiChatbotMsgReceiveCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView blurView, @NonNull ConstraintLayout btnLayout, @NonNull View contentArea,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout contentLinerLayout,
      @NonNull LoadingDotView contentLoading, @NonNull FunctionLayout functionLayout,
      @NonNull InputTipsLayout inputTipsLayout, @NonNull View line,
      @NonNull AppCompatTextView nextBtn, @NonNull AppCompatTextView nextBtn2,
      @NonNull AppCompatTextView saveBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.btnLayout = btnLayout;
    this.contentArea = contentArea;
    this.contentLayout = contentLayout;
    this.contentLinerLayout = contentLinerLayout;
    this.contentLoading = contentLoading;
    this.functionLayout = functionLayout;
    this.inputTipsLayout = inputTipsLayout;
    this.line = line;
    this.nextBtn = nextBtn;
    this.nextBtn2 = nextBtn2;
    this.saveBtn = saveBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatbotMsgReceiveCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatbotMsgReceiveCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params suited to that parent. Because
    // attachToParent is false here, the inflater returns the layout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.ai_chatbot_msg_receive_common, parent, false);
    // When this is true, the root is appended as the parent's last child. When it is false, the
    // returned tree is left unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatbotMsgReceiveCommonBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If both blurView and title are absent, the
      // message names blurView, because the first break wins and nothing after it runs.
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      // findChildViewById searches the descendants of rootView, so the buttons inside btnLayout
      // are found from the root directly rather than through btnLayout.
      ConstraintLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.content_area;
      // This resource id is snake_case while the field is camelCase. An error message will
      // therefore show content_area, not contentArea.
      View contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentLinerLayout;
      LinearLayout contentLinerLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLinerLayout == null) {
        break missingId;
      }

      id = R.id.contentLoading;
      LoadingDotView contentLoading = ViewBindings.findChildViewById(rootView, id);
      if (contentLoading == null) {
        break missingId;
      }

      id = R.id.functionLayout;
      FunctionLayout functionLayout = ViewBindings.findChildViewById(rootView, id);
      if (functionLayout == null) {
        break missingId;
      }

      id = R.id.inputTipsLayout;
      InputTipsLayout inputTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputTipsLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      // nextBtn, nextBtn2 and saveBtn must all be AppCompatTextView. A plain TextView with one of
      // these ids would throw ClassCastException at the assignment, not the missing-view
      // exception.
      AppCompatTextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.nextBtn2;
      AppCompatTextView nextBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn2 == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      AppCompatTextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups pass. A root of another type throws
      // ClassCastException here instead of the missing-view exception.
      return new AiChatbotMsgReceiveCommonBinding((ConstraintLayout) rootView, blurView, btnLayout,
          contentArea, contentLayout, contentLinerLayout, contentLoading, functionLayout,
          inputTipsLayout, line, nextBtn, nextBtn2, saveBtn, title);
    }
    // The integer id left by the last assignment before the break is turned into its resource
    // name, which points the message at the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
