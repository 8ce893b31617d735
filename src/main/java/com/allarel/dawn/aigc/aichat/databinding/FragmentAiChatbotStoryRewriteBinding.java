/*
 * Wraps the fragment_ai_chatbot_story_rewrite layout so callers reach its ten named child views
 * through typed final fields instead of repeated lookups. Either inflate overload builds the view
 * tree and passes its root to bind. bind finds every required child by id and hands them all to
 * the private constructor, and it can also be called on a view that is already inflated. Nothing
 * is looked up later, so once a binding exists every field is non-null and points into the tree
 * returned by getRoot.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;
import com.allarel.dawn.aigc.aichat.input.InputPanel;
import com.allarel.dawn.aigc.aichat.taglayout.AutoHeightScrollView;
import com.allarel.dawn.aigc.scene.chat.widget.LoadingDotView;
import com.allarel.dawn.aigc.base.widget.CustomEdit;
import com.allarel.dawn.aigc.base.widget.InputAwareLayout;

public final class FragmentAiChatbotStoryRewriteBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it is given to ConstraintLayout, so a layout with
   * another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoHeightScrollView autoScrollLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final InputAwareLayout contentLayout;

  @NonNull
  public final ConstraintLayout editParent;

  @NonNull
  public final View helpView;

  @NonNull
  public final CustomEdit inputEdit;

  @NonNull
  public final InputPanel inputPanel;

  @NonNull
  public final LoadingDotView loadingView;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView title;

  private FragmentAiChatbotStoryRewriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoHeightScrollView autoScrollLayout, @NonNull ImageView close,
      @NonNull InputAwareLayout contentLayout, @NonNull ConstraintLayout editParent,
      @NonNull View helpView, @NonNull CustomEdit inputEdit, @NonNull InputPanel inputPanel,
      @NonNull LoadingDotView loadingView, @NonNull TextView saveBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.autoScrollLayout = autoScrollLayout;
    this.close = close;
    this.contentLayout = contentLayout;
    this.editParent = editParent;
    this.helpView = helpView;
    this.inputEdit = inputEdit;
    this.inputPanel = inputPanel;
    this.loadingView = loadingView;
    this.saveBtn = saveBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiChatbotStoryRewriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be resolved against a parent's layout
    // params, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiChatbotStoryRewriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is passed only so the root's layout params are built from it;
    // attaching is left to the explicit addView below, so bind always receives the inflated root
    // and not the parent, which inflate would return if asked to attach.
    View root = inflater.inflate(R.layout.fragment_ai_chatbot_story_rewrite, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiChatbotStoryRewriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding that view's id and the
    // message below names the first missing view in this order; for example, if autoScrollLayout
    // is found but close is not, the exception names the close resource.
    missingId: {
      id = R.id.autoScrollLayout;
      AutoHeightScrollView autoScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoScrollLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      InputAwareLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.editParent;
      ConstraintLayout editParent = ViewBindings.findChildViewById(rootView, id);
      if (editParent == null) {
        break missingId;
      }

      id = R.id.helpView;
      View helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.inputEdit;
      CustomEdit inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.inputPanel;
      InputPanel inputPanel = ViewBindings.findChildViewById(rootView, id);
      if (inputPanel == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingDotView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new FragmentAiChatbotStoryRewriteBinding((ConstraintLayout) rootView, autoScrollLayout,
          close, contentLayout, editParent, helpView, inputEdit, inputPanel, loadingView, saveBtn,
          title);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
