/*
 * Holds typed references to the root ConstraintLayout and twelve required child views of the
 * ai_chatbot_msg_receive_story layout. Either inflate overload inflates the layout and hands the
 * root to bind, which can also be called on an already inflated view. bind looks up the children
 * one by one in declaration order. It stops at the first missing one and throws with its resource
 * name, and only constructs the holder once all twelve are found. The private constructor stores
 * each view in a final field, so the references never change after binding.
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

public final class AiChatbotMsgReceiveStoryBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the same instance as the view passed to bind.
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

  /**
   * Typed as plain View, like contentArea, so only base View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView nextBtn2;

  @NonNull
  public final AppCompatTextView saveBtn;

  @NonNull
  public final TextView title;

  private AiChatbotMsgReceiveStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView blurView, @NonNull ConstraintLayout btnLayout, @NonNull View contentArea,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout contentLinerLayout,
      @NonNull LoadingDotView contentLoading, @NonNull FunctionLayout functionLayout,
      @NonNull InputTipsLayout inputTipsLayout, @NonNull View line,
      @NonNull AppCompatTextView nextBtn2, @NonNull AppCompatTextView saveBtn,
      @NonNull TextView title) {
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
    this.nextBtn2 = nextBtn2;
    this.saveBtn = saveBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes from the XML are not turned into layout
   * params.
   */
  @NonNull
  public static AiChatbotMsgReceiveStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses attachToRoot false even when attaching, so parent only supplies layout params,
   * and the explicit addView then attaches the root. attachToParent true with parent null reaches
   * addView on null and throws NullPointerException.
   */
  @NonNull
  public static AiChatbotMsgReceiveStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_chatbot_msg_receive_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatbotMsgReceiveStoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Lookups run in a fixed order and id is updated before each one. For example, if
    // contentLinerLayout and saveBtn are both missing, the block breaks at contentLinerLayout and
    // only that name reaches the message.
    missingId: {
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      ConstraintLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.content_area;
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

      // All twelve views were found here. The root cast requires rootView to be a
      // ConstraintLayout, else ClassCastException is thrown at this point.
      return new AiChatbotMsgReceiveStoryBinding((ConstraintLayout) rootView, blurView, btnLayout,
          contentArea, contentLayout, contentLinerLayout, contentLoading, functionLayout,
          inputTipsLayout, line, nextBtn2, saveBtn, title);
    }
    // Resolves the integer held in id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a holder with a null field, matching the @NonNull
    // annotations on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
