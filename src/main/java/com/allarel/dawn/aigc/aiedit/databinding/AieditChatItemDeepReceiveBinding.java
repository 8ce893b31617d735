/*
 * Gives typed access to the aiedit_chat_item_deep_receive layout: a ConstraintLayout root, two
 * plain Views, three TextViews, an ImageView and a LoadingDotView. The static inflate overloads
 * build the view tree and hand it to bind. bind checks the seven ids one after another and either
 * constructs the binding or raises an exception naming the first id it could not find.
 */
package com.allarel.dawn.aigc.aiedit.databinding;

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

import com.allarel.dawn.aigc.aiedit.R;
import com.allarel.dawn.aigc.aiedit.widget.LoadingDotView;

/**
 * The fields stay pointed at the same views for the life of the binding, so a caller that inflates
 * the layout again needs a new binding.
 */
public final class AieditChatItemDeepReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View contentArea;

  @NonNull
  public final View contentLine;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final LoadingDotView loadingView;

  @NonNull
  public final ImageView thinkingLine;

  @NonNull
  public final TextView thinkingView;

  @NonNull
  public final TextView translateView;

  private AieditChatItemDeepReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentArea, @NonNull View contentLine, @NonNull TextView contentTextView,
      @NonNull LoadingDotView loadingView, @NonNull ImageView thinkingLine,
      @NonNull TextView thinkingView, @NonNull TextView translateView) {
    this.rootView = rootView;
    this.contentArea = contentArea;
    this.contentLine = contentLine;
    this.contentTextView = contentTextView;
    this.loadingView = loadingView;
    this.thinkingLine = thinkingLine;
    this.thinkingView = thinkingView;
    this.translateView = translateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AieditChatItemDeepReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AieditChatItemDeepReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that layout params can be created from it. Attaching is done
    // separately below so that root stays the layout's own top view.
    View root = inflater.inflate(R.layout.aiedit_chat_item_deep_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AieditChatItemDeepReceiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The value of id at a break is the only record of which lookup failed. For example, a
      // layout with content_area but no content_line breaks on the second check with id equal to
      // R.id.content_line.
      id = R.id.content_area;
      View contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.content_line;
      View contentLine = ViewBindings.findChildViewById(rootView, id);
      if (contentLine == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // The declared type LoadingDotView sets the cast applied to the found view, so the view
      // under loading_view must be that class or a subclass.
      LoadingDotView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.thinking_line;
      ImageView thinkingLine = ViewBindings.findChildViewById(rootView, id);
      if (thinkingLine == null) {
        break missingId;
      }

      id = R.id.thinking_view;
      TextView thinkingView = ViewBindings.findChildViewById(rootView, id);
      if (thinkingView == null) {
        break missingId;
      }

      id = R.id.translate_view;
      TextView translateView = ViewBindings.findChildViewById(rootView, id);
      if (translateView == null) {
        break missingId;
      }

      return new AieditChatItemDeepReceiveBinding((ConstraintLayout) rootView, contentArea,
          contentLine, contentTextView, loadingView, thinkingLine, thinkingView, translateView);
    }
    // Runs only after a break; a successful run returns from inside the block and never reaches
    // this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
