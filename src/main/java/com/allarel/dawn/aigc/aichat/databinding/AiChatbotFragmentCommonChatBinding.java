/*
 * Gives typed access to the common chat screen: a root ConstraintLayout and fifteen required
 * children, one of which is wrapped in the start-card binding instead of being stored as a raw
 * view. The inflate overloads load the layout and hand its root to bind. bind resolves each child
 * by id in a fixed order, stops at the first one that is missing, and otherwise builds the holder.
 * Every field is final and set once in the private constructor, so the binding reflects the
 * hierarchy as it was when bind ran.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;
import com.allarel.dawn.aigc.aichat.input.InputPanel;
import com.allarel.dawn.aigc.aichat.widget.AiEditFadingTopRecyclerView;
import com.allarel.dawn.aigc.base.widget.InputAwareLayout;

public final class AiChatbotFragmentCommonChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View aieditLogo;

  @NonNull
  public final View bgView;

  @NonNull
  public final AiChatbotStartCartBinding chatStartCard;

  @NonNull
  public final InputPanel inputPanel;

  /**
   * A ConstraintLayout Group only references other views by id, so changing its visibility changes
   * those referenced views rather than a container of its own.
   */
  @NonNull
  public final Group logoGroup;

  @NonNull
  public final AiEditFadingTopRecyclerView msgRecyclerView;

  @NonNull
  public final InputAwareLayout rootLinearLayout;

  @NonNull
  public final TextView slogn;

  @NonNull
  public final TextView slognTip;

  @NonNull
  public final FrameLayout startContainer;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ImageView toolbarIcon;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final LinearLayout topLayout;

  private AiChatbotFragmentCommonChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull View aieditLogo, @NonNull View bgView,
      @NonNull AiChatbotStartCartBinding chatStartCard, @NonNull InputPanel inputPanel,
      @NonNull Group logoGroup, @NonNull AiEditFadingTopRecyclerView msgRecyclerView,
      @NonNull InputAwareLayout rootLinearLayout, @NonNull TextView slogn,
      @NonNull TextView slognTip, @NonNull FrameLayout startContainer,
      @NonNull ConstraintLayout toolbar, @NonNull ImageView toolbarBack,
      @NonNull ImageView toolbarIcon, @NonNull TextView toolbarTitle,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.aieditLogo = aieditLogo;
    this.bgView = bgView;
    this.chatStartCard = chatStartCard;
    this.inputPanel = inputPanel;
    this.logoGroup = logoGroup;
    this.msgRecyclerView = msgRecyclerView;
    this.rootLinearLayout = rootLinearLayout;
    this.slogn = slogn;
    this.slognTip = slognTip;
    this.startContainer = startContainer;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarIcon = toolbarIcon;
    this.toolbarTitle = toolbarTitle;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static AiChatbotFragmentCommonChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to generate layout params from, so layout_*
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatbotFragmentCommonChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView call below, so the root is inflated detached even when
    // parent is given.
    View root = inflater.inflate(R.layout.ai_chatbot_fragment_common_chat, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatbotFragmentCommonChatBinding bind(@NonNull View rootView) {
    int id;
    // A break from anywhere inside this labeled block skips the constructor and falls through to
    // the throw. At that point id holds the last id assigned, which is the child that was not
    // found.
    missingId: {
      id = R.id.aiedit_logo;
      View aieditLogo = ViewBindings.findChildViewById(rootView, id);
      if (aieditLogo == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.chatStartCard;
      // Fetched as a plain View because it is passed to the nested binding's bind, not cast to a
      // widget type.
      View chatStartCard = ViewBindings.findChildViewById(rootView, id);
      if (chatStartCard == null) {
        break missingId;
      }
      // Runs before inputPanel and the later ids are checked, so an exception thrown by the nested
      // bind propagates out of this method first, ahead of this method's own missing-id message.
      AiChatbotStartCartBinding binding_chatStartCard = AiChatbotStartCartBinding.bind(chatStartCard);

      id = R.id.inputPanel;
      InputPanel inputPanel = ViewBindings.findChildViewById(rootView, id);
      if (inputPanel == null) {
        break missingId;
      }

      id = R.id.logoGroup;
      Group logoGroup = ViewBindings.findChildViewById(rootView, id);
      if (logoGroup == null) {
        break missingId;
      }

      id = R.id.msgRecyclerView;
      AiEditFadingTopRecyclerView msgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (msgRecyclerView == null) {
        break missingId;
      }

      id = R.id.rootLinearLayout;
      InputAwareLayout rootLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLinearLayout == null) {
        break missingId;
      }

      id = R.id.slogn;
      TextView slogn = ViewBindings.findChildViewById(rootView, id);
      if (slogn == null) {
        break missingId;
      }

      id = R.id.slognTip;
      TextView slognTip = ViewBindings.findChildViewById(rootView, id);
      if (slognTip == null) {
        break missingId;
      }

      id = R.id.startContainer;
      FrameLayout startContainer = ViewBindings.findChildViewById(rootView, id);
      if (startContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_icon;
      ImageView toolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException if bind is given a view whose type
      // differs from the layout's root.
      return new AiChatbotFragmentCommonChatBinding((ConstraintLayout) rootView, aieditLogo, bgView,
          binding_chatStartCard, inputPanel, logoGroup, msgRecyclerView, rootLinearLayout, slogn,
          slognTip, startContainer, toolbar, toolbarBack, toolbarIcon, toolbarTitle, topLayout);
    }
    // getResourceName yields package:type/entry. For example, if toolbar is missing, id equals
    // R.id.toolbar and the message ends with the app package followed by ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
