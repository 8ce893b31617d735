/*
 * Binds the views of the received-story chat item layout. inflate creates the layout without
 * attaching it, adds it to the parent only if asked, then passes the root to bind. bind looks up
 * seven required child views by id and wraps them in a holder whose fields are all non-null. The
 * root is cast to ConstraintLayout, so the layout's top element must be one. A missing child makes
 * bind throw a NullPointerException naming that id.
 */
package com.allarel.dawn.aigc.aiedit.databinding;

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

import com.allarel.dawn.aigc.aiedit.R;
import com.allarel.dawn.aigc.aiedit.widget.LoadingDotView;

public final class AieditChatItemTextReceiveStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionGroup;

  @NonNull
  public final View contentArea;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView itemShareView;

  @NonNull
  public final LoadingDotView loadingView;

  @NonNull
  public final TextView modifyView;

  @NonNull
  public final TextView rewriteView;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private AieditChatItemTextReceiveStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionGroup, @NonNull View contentArea,
      @NonNull TextView contentTextView, @NonNull TextView itemShareView,
      @NonNull LoadingDotView loadingView, @NonNull TextView modifyView,
      @NonNull TextView rewriteView) {
    this.rootView = rootView;
    this.actionGroup = actionGroup;
    this.contentArea = contentArea;
    this.contentTextView = contentTextView;
    this.itemShareView = itemShareView;
    this.loadingView = loadingView;
    this.modifyView = modifyView;
    this.rewriteView = rewriteView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AieditChatItemTextReceiveStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AieditChatItemTextReceiveStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens at most once, through
    // addView, and only when attachToParent is true. A non-null parent is still passed so the root
    // gets layout params that suit it.
    View root = inflater.inflate(R.layout.aiedit_chat_item_text_receive_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AieditChatItemTextReceiveStoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the earliest is named.
    // With content_area and loading_view both missing, id is left as R.id.content_area when the
    // block is exited.
    missingId: {
      id = R.id.action_group;
      LinearLayout actionGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionGroup == null) {
        break missingId;
      }

      id = R.id.content_area;
      View contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.item_share_view;
      TextView itemShareView = ViewBindings.findChildViewById(rootView, id);
      if (itemShareView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingDotView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.modify_view;
      TextView modifyView = ViewBindings.findChildViewById(rootView, id);
      if (modifyView == null) {
        break missingId;
      }

      id = R.id.rewrite_view;
      TextView rewriteView = ViewBindings.findChildViewById(rootView, id);
      if (rewriteView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast requires the inflated root to be a
      // ConstraintLayout.
      return new AieditChatItemTextReceiveStoryBinding((ConstraintLayout) rootView, actionGroup,
          contentArea, contentTextView, itemShareView, loadingView, modifyView, rewriteView);
    }
    // getResourceName turns the numeric id back into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
