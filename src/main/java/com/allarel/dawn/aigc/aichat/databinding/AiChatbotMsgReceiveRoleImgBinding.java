/*
 * Holds typed references to the root ConstraintLayout and ten required child views of the
 * ai_chatbot_msg_receive_role_img layout. Both inflate overloads inflate that layout and end in
 * bind, and bind can also be called on a view inflated elsewhere. bind resolves each child by id
 * in a fixed order and builds the holder only when every lookup succeeds. Otherwise it throws with
 * the resource name of the first child not found. All fields are final and set once in the private
 * constructor, so a holder keeps pointing at the views found at bind time.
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

import com.blurview.BlurView;
import com.allarel.dawn.aigc.aichat.R;
import com.allarel.dawn.aigc.aichat.widget.FunctionLayout;
import com.allarel.dawn.aigc.aichat.widget.InputTipsLayout;
import com.allarel.dawn.aigc.scene.chat.widget.LoadingDotView;
import com.allarel.dawn.aigc.base.widget.aiimage.AiLoadImageView;

public final class AiChatbotMsgReceiveRoleImgBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(). It is the same object bind received, narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AiLoadImageView alvView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ConstraintLayout btnLayout;

  /**
   * Declared as plain View, so callers get no subclass methods from it. It is found under the id
   * content_area.
   */
  @NonNull
  public final View contentArea;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LoadingDotView contentLoading;

  @NonNull
  public final FunctionLayout functionLayout;

  @NonNull
  public final InputTipsLayout inputTipsLayout;

  @NonNull
  public final AppCompatTextView nextBtn;

  @NonNull
  public final TextView title;

  private AiChatbotMsgReceiveRoleImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull AiLoadImageView alvView, @NonNull BlurView blurView,
      @NonNull ConstraintLayout btnLayout, @NonNull View contentArea,
      @NonNull ConstraintLayout contentLayout, @NonNull LoadingDotView contentLoading,
      @NonNull FunctionLayout functionLayout, @NonNull InputTipsLayout inputTipsLayout,
      @NonNull AppCompatTextView nextBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.alvView = alvView;
    this.blurView = blurView;
    this.btnLayout = btnLayout;
    this.contentArea = contentArea;
    this.contentLayout = contentLayout;
    this.contentLoading = contentLoading;
    this.functionLayout = functionLayout;
    this.inputTipsLayout = inputTipsLayout;
    this.nextBtn = nextBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no parent to build layout params from, so the root's
   * layout_ attributes are not applied. Prefer the three-argument form when the parent is known.
   */
  @NonNull
  public static AiChatbotMsgReceiveRoleImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the root still gets layout params that match parent, then
   * adds it by hand when attachToParent is true. That case needs a non-null parent, or addView is
   * called on null.
   */
  @NonNull
  public static AiChatbotMsgReceiveRoleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_chatbot_msg_receive_role_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatbotMsgReceiveRoleImgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // id is assigned before each lookup, so on a break it names that child. If both alvView and
    // title are absent, the message names alvView because it is checked first.
    missingId: {
      id = R.id.alvView;
      AiLoadImageView alvView = ViewBindings.findChildViewById(rootView, id);
      if (alvView == null) {
        break missingId;
      }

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

      id = R.id.nextBtn;
      AppCompatTextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned a view. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new AiChatbotMsgReceiveRoleImgBinding((ConstraintLayout) rootView, alvView, blurView,
          btnLayout, contentArea, contentLayout, contentLoading, functionLayout, inputTipsLayout,
          nextBtn, title);
    }
    // getResourceName returns the package:type/entry form of the id, so the message carries a
    // readable name ending in id/content_area rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
