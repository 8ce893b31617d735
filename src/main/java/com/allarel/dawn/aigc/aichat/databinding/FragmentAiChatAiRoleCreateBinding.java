/*
 * Binds the views of the fragment_ai_chat_ai_role_create layout to typed final fields, so callers
 * reach them without repeated id lookups. Both inflate methods load the layout and pass its root
 * to bind. bind looks up eighteen child ids and hands the chatStartCard subtree to
 * AiChatbotStartCartBinding.bind. It calls the private constructor only when every lookup
 * succeeded, and otherwise throws with the resource name of the first id it could not find. Once
 * built, the binding holds only view references and no other state.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.allarel.dawn.aigc.base.widget.StateLayout;

public final class FragmentAiChatAiRoleCreateBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot. bind casts the passed view to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout acTitleLayout;

  @NonNull
  public final View aieditLogo;

  @NonNull
  public final View bgView;

  /**
   * A nested binding for the included start card rather than a raw view, so that card's child
   * views are reached through this object.
   */
  @NonNull
  public final AiChatbotStartCartBinding chatStartCard;

  @NonNull
  public final ConstraintLayout guideLayout;

  @NonNull
  public final InputPanel inputPanel;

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
  public final StateLayout stateLayout;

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

  private FragmentAiChatAiRoleCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout acTitleLayout, @NonNull View aieditLogo, @NonNull View bgView,
      @NonNull AiChatbotStartCartBinding chatStartCard, @NonNull ConstraintLayout guideLayout,
      @NonNull InputPanel inputPanel, @NonNull Group logoGroup,
      @NonNull AiEditFadingTopRecyclerView msgRecyclerView,
      @NonNull InputAwareLayout rootLinearLayout, @NonNull TextView slogn,
      @NonNull TextView slognTip, @NonNull FrameLayout startContainer,
      @NonNull StateLayout stateLayout, @NonNull ConstraintLayout toolbar,
      @NonNull ImageView toolbarBack, @NonNull ImageView toolbarIcon,
      @NonNull TextView toolbarTitle, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.acTitleLayout = acTitleLayout;
    this.aieditLogo = aieditLogo;
    this.bgView = bgView;
    this.chatStartCard = chatStartCard;
    this.guideLayout = guideLayout;
    this.inputPanel = inputPanel;
    this.logoGroup = logoGroup;
    this.msgRecyclerView = msgRecyclerView;
    this.rootLinearLayout = rootLinearLayout;
    this.slogn = slogn;
    this.slognTip = slognTip;
    this.startContainer = startContainer;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarIcon = toolbarIcon;
    this.toolbarTitle = toolbarTitle;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout rather than View, so callers can use layout-specific methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentAiChatAiRoleCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiChatAiRoleCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root rather
    // than the parent; a given parent only supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_ai_chat_ai_role_create, parent, false);
    // Passing true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiChatAiRoleCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block, past the return, to the throw at the end
    // with id still holding the failed resource. Lookups run in a fixed order, so only the first
    // missing view is reported: if both slogn and toolbar were absent, the message names slogn,
    // because slogn is checked first.
    missingId: {
      id = R.id.ac_title_layout;
      RelativeLayout acTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (acTitleLayout == null) {
        break missingId;
      }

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
      View chatStartCard = ViewBindings.findChildViewById(rootView, id);
      if (chatStartCard == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found, so anything
      // AiChatbotStartCartBinding.bind throws surfaces before the remaining ids here are looked
      // up.
      AiChatbotStartCartBinding binding_chatStartCard = AiChatbotStartCartBinding.bind(chatStartCard);

      id = R.id.guideLayout;
      ConstraintLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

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

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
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

      // Reached only when all eighteen lookups returned non-null; the cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentAiChatAiRoleCreateBinding((ConstraintLayout) rootView, acTitleLayout,
          aieditLogo, bgView, binding_chatStartCard, guideLayout, inputPanel, logoGroup,
          msgRecyclerView, rootLinearLayout, slogn, slognTip, startContainer, stateLayout, toolbar,
          toolbarBack, toolbarIcon, toolbarTitle, topLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the XML id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
