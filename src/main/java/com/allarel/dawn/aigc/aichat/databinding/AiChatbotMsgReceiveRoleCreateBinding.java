/*
 * Binds the received-message layout used for role creation. Under its ConstraintLayout root it
 * holds a blur view, a button area, content containers, a LoadingDotView, a FunctionLayout, an
 * InputTipsLayout, a line view and a title, plus the createRoleInfo and uploadLocal containers.
 * inflate builds the tree and passes it to bind. bind resolves twelve children in declaration
 * order and either returns a fully populated instance or throws, naming the first id it could not
 * find. Because of this, code holding an instance can use every final field without null checks.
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

import com.blurview.BlurView;
import com.allarel.dawn.aigc.aichat.R;
import com.allarel.dawn.aigc.aichat.widget.FunctionLayout;
import com.allarel.dawn.aigc.aichat.widget.InputTipsLayout;
import com.allarel.dawn.aigc.scene.chat.widget.LoadingDotView;

public final class AiChatbotMsgReceiveRoleCreateBinding implements ViewBinding {
  /**
   * This is the object passed to bind, cast to ConstraintLayout and returned unchanged by
   * getRoot().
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
  public final ConstraintLayout createRoleInfo;

  @NonNull
  public final FunctionLayout functionLayout;

  @NonNull
  public final InputTipsLayout inputTipsLayout;

  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout uploadLocal;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it passes only
   * views it has already found.
   */
  private AiChatbotMsgReceiveRoleCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView blurView, @NonNull ConstraintLayout btnLayout, @NonNull View contentArea,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout contentLinerLayout,
      @NonNull LoadingDotView contentLoading, @NonNull ConstraintLayout createRoleInfo,
      @NonNull FunctionLayout functionLayout, @NonNull InputTipsLayout inputTipsLayout,
      @NonNull View line, @NonNull TextView title, @NonNull ConstraintLayout uploadLocal) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.btnLayout = btnLayout;
    this.contentArea = contentArea;
    this.contentLayout = contentLayout;
    this.contentLinerLayout = contentLinerLayout;
    this.contentLoading = contentLoading;
    this.createRoleInfo = createRoleInfo;
    this.functionLayout = functionLayout;
    this.inputTipsLayout = inputTipsLayout;
    this.line = line;
    this.title = title;
    this.uploadLocal = uploadLocal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatbotMsgReceiveRoleCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatbotMsgReceiveRoleCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create fitting layout params; the inflater does not attach the
    // view, so this call yields the layout root.
    View root = inflater.inflate(R.layout.ai_chatbot_msg_receive_role_create, parent, false);
    // This branch appends the root to the parent. Without it, the caller receives a detached tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatbotMsgReceiveRoleCreateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The checks run in field order and stop at the first failure. If both createRoleInfo and
      // uploadLocal are missing, only createRoleInfo appears in the message.
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      // The lookup scans the root's descendants, not the root itself, so the id has to sit on a
      // child inside the layout.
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

      id = R.id.createRoleInfo;
      // createRoleInfo and uploadLocal are both typed as ConstraintLayout. A view of another class
      // under either id throws ClassCastException at its assignment rather than reaching the
      // missing-view exception.
      ConstraintLayout createRoleInfo = ViewBindings.findChildViewById(rootView, id);
      if (createRoleInfo == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.uploadLocal;
      ConstraintLayout uploadLocal = ViewBindings.findChildViewById(rootView, id);
      if (uploadLocal == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed. A root of another type throws
      // ClassCastException here, not the missing-view exception.
      return new AiChatbotMsgReceiveRoleCreateBinding((ConstraintLayout) rootView, blurView,
          btnLayout, contentArea, contentLayout, contentLinerLayout, contentLoading, createRoleInfo,
          functionLayout, inputTipsLayout, line, title, uploadLocal);
    }
    // getResourceName turns the id of the failed lookup into its full resource name, so the thrown
    // message names the layout child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
