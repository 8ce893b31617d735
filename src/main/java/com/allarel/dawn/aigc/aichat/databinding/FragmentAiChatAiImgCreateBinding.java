/*
 * Gives typed access to the fragment_ai_chat_ai_img_create layout, whose ConstraintLayout root
 * contains toolbar views, a StateLayout and its content, a recycler view, an input panel, a
 * ViewStub and several containers. inflate produces the root and delegates to bind. bind resolves
 * fourteen child IDs one after another and constructs the binding only when every one is present.
 * Project widgets such as InputPanel, AiEditFadingTopRecyclerView, InputAwareLayout and
 * StateLayout are cast to their declared types, so the layout must use those classes or
 * subclasses. The fields are final and do not follow later changes to the hierarchy.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;
import com.allarel.dawn.aigc.aichat.input.InputPanel;
import com.allarel.dawn.aigc.aichat.widget.AiEditFadingTopRecyclerView;
import com.allarel.dawn.aigc.base.widget.InputAwareLayout;
import com.allarel.dawn.aigc.base.widget.StateLayout;

public final class FragmentAiChatAiImgCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout acTitleLayout;

  @NonNull
  public final View bgView;

  @NonNull
  public final InputPanel inputPanel;

  @NonNull
  public final AiEditFadingTopRecyclerView msgRecyclerView;

  @NonNull
  public final ViewStub newViewStub;

  @NonNull
  public final InputAwareLayout rootLinearLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ConstraintLayout stateLayoutContent;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ImageView toolbarIcon;

  @NonNull
  public final TextView toolbarRight;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final LinearLayout topLayout;

  private FragmentAiChatAiImgCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout acTitleLayout, @NonNull View bgView,
      @NonNull InputPanel inputPanel, @NonNull AiEditFadingTopRecyclerView msgRecyclerView,
      @NonNull ViewStub newViewStub, @NonNull InputAwareLayout rootLinearLayout,
      @NonNull StateLayout stateLayout, @NonNull ConstraintLayout stateLayoutContent,
      @NonNull ConstraintLayout toolbar, @NonNull ImageView toolbarBack,
      @NonNull ImageView toolbarIcon, @NonNull TextView toolbarRight,
      @NonNull TextView toolbarTitle, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.acTitleLayout = acTitleLayout;
    this.bgView = bgView;
    this.inputPanel = inputPanel;
    this.msgRecyclerView = msgRecyclerView;
    this.newViewStub = newViewStub;
    this.rootLinearLayout = rootLinearLayout;
    this.stateLayout = stateLayout;
    this.stateLayoutContent = stateLayoutContent;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarIcon = toolbarIcon;
    this.toolbarRight = toolbarRight;
    this.toolbarTitle = toolbarTitle;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiChatAiImgCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are ignored until the caller
    // attaches it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiChatAiImgCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the generated layout params; attachment happens manually and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ai_chat_ai_img_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiChatAiImgCreateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The snake_case IDs in this method, such as ac_title_layout, are looked up by their XML
      // names and stored in camelCase fields.
      id = R.id.ac_title_layout;
      RelativeLayout acTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (acTitleLayout == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.inputPanel;
      InputPanel inputPanel = ViewBindings.findChildViewById(rootView, id);
      if (inputPanel == null) {
        break missingId;
      }

      id = R.id.msgRecyclerView;
      AiEditFadingTopRecyclerView msgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (msgRecyclerView == null) {
        break missingId;
      }

      id = R.id.newViewStub;
      // bind must run before newViewStub is inflated. After inflation the stub has left the
      // hierarchy, so this lookup would find nothing under this ID, or would find a view of
      // another class and fail the cast.
      ViewStub newViewStub = ViewBindings.findChildViewById(rootView, id);
      if (newViewStub == null) {
        break missingId;
      }

      id = R.id.rootLinearLayout;
      InputAwareLayout rootLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLinearLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.state_layout_content;
      ConstraintLayout stateLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (stateLayoutContent == null) {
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

      id = R.id.toolbar_right;
      TextView toolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRight == null) {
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

      // All fourteen lookups succeeded. The argument order must match the constructor's parameter
      // list: several parameters share the types ConstraintLayout, ImageView and TextView, so a
      // swap would still compile but bind the wrong views.
      return new FragmentAiChatAiImgCreateBinding((ConstraintLayout) rootView, acTitleLayout, bgView,
          inputPanel, msgRecyclerView, newViewStub, rootLinearLayout, stateLayout,
          stateLayoutContent, toolbar, toolbarBack, toolbarIcon, toolbarRight, toolbarTitle,
          topLayout);
    }
    // Only the first missing ID in lookup order is reported; fixing it may expose another on the
    // next run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
