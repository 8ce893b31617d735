/*
 * Binds the chat fragment layout: an InputAwareLayout root holding two TextViews, a floating view,
 * a ConversationInputPanel and an AiEditFadingTopRecyclerView. The root is also exposed as
 * rootLinearLayout. bind requires all five children, and every inflate path ends in it, so a
 * fragment never receives a binding with a missing view.
 */
package com.allarel.dawn.aigc.aiedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aiedit.R;
import com.allarel.dawn.aigc.aiedit.widget.AiEditFadingTopRecyclerView;
import com.allarel.dawn.aigc.aiedit.widget.ConversationInputPanel;
import com.allarel.dawn.aigc.base.widget.InputAwareLayout;

public final class AieditFragmentChatBinding implements ViewBinding {
  @NonNull
  private final InputAwareLayout rootView;

  @NonNull
  public final TextView checkLinkView;

  @NonNull
  public final TextView checkShareView;

  @NonNull
  public final View floatingView;

  @NonNull
  public final ConversationInputPanel inputPanel;

  @NonNull
  public final AiEditFadingTopRecyclerView msgRecyclerView;

  @NonNull
  public final InputAwareLayout rootLinearLayout;

  private AieditFragmentChatBinding(@NonNull InputAwareLayout rootView,
      @NonNull TextView checkLinkView, @NonNull TextView checkShareView, @NonNull View floatingView,
      @NonNull ConversationInputPanel inputPanel,
      @NonNull AiEditFadingTopRecyclerView msgRecyclerView,
      @NonNull InputAwareLayout rootLinearLayout) {
    this.rootView = rootView;
    this.checkLinkView = checkLinkView;
    this.checkShareView = checkShareView;
    this.floatingView = floatingView;
    this.inputPanel = inputPanel;
    this.msgRecyclerView = msgRecyclerView;
    this.rootLinearLayout = rootLinearLayout;
  }

  @Override
  @NonNull
  public InputAwareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AieditFragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AieditFragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attachToParent true adds the root afterwards
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.aiedit_fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AieditFragmentChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in the order check_link_view, check_share_view, floatingView, inputPanel,
    // msgRecyclerView and stop at the first miss. For example, if inputPanel is absent,
    // msgRecyclerView is not searched and the message names inputPanel.
    missingId: {
      id = R.id.check_link_view;
      TextView checkLinkView = ViewBindings.findChildViewById(rootView, id);
      if (checkLinkView == null) {
        break missingId;
      }

      id = R.id.check_share_view;
      TextView checkShareView = ViewBindings.findChildViewById(rootView, id);
      if (checkShareView == null) {
        break missingId;
      }

      id = R.id.floatingView;
      View floatingView = ViewBindings.findChildViewById(rootView, id);
      if (floatingView == null) {
        break missingId;
      }

      id = R.id.inputPanel;
      // findChildViewById is generic and takes its type from this variable. A view that has this
      // id but is not a ConversationInputPanel therefore throws ClassCastException on assignment
      // rather than the missing-view exception.
      ConversationInputPanel inputPanel = ViewBindings.findChildViewById(rootView, id);
      if (inputPanel == null) {
        break missingId;
      }

      id = R.id.msgRecyclerView;
      AiEditFadingTopRecyclerView msgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (msgRecyclerView == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrong root type; rootLinearLayout and the root are the same object.
      InputAwareLayout rootLinearLayout = (InputAwareLayout) rootView;

      return new AieditFragmentChatBinding((InputAwareLayout) rootView, checkLinkView, checkShareView,
          floatingView, inputPanel, msgRecyclerView, rootLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
