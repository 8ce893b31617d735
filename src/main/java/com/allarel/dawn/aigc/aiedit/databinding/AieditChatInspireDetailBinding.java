/*
 * Wraps the aiedit_chat_inspire_detail layout in typed references: a ConstraintLayout root, a
 * plain content-area View, a TextView, a FunctionLayout, and a nested binding for the view with id
 * thinkView. inflate creates the hierarchy and delegates to bind, which resolves the four ids in
 * order and throws for the first absent one.
 */
package com.allarel.dawn.aigc.aiedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aiedit.R;
import com.allarel.dawn.aigc.aiedit.widget.FunctionLayout;

public final class AieditChatInspireDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View contentArea;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final FunctionLayout functionLayout;

  /**
   * Holds a binding object rather than a view. It is built by passing the view found under the
   * thinkView id to AieditThinkLayoutBinding.bind.
   */
  @NonNull
  public final AieditThinkLayoutBinding thinkView;

  private AieditChatInspireDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contentArea, @NonNull TextView contentTextView,
      @NonNull FunctionLayout functionLayout, @NonNull AieditThinkLayoutBinding thinkView) {
    this.rootView = rootView;
    this.contentArea = contentArea;
    this.contentTextView = contentTextView;
    this.functionLayout = functionLayout;
    this.thinkView = thinkView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AieditChatInspireDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the result is detached, and the root's layout attributes have no parent to
    // produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AieditChatInspireDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiedit_chat_inspire_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AieditChatInspireDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several ids are absent, only the earliest is
      // reported, with content_area checked first.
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

      id = R.id.functionLayout;
      FunctionLayout functionLayout = ViewBindings.findChildViewById(rootView, id);
      if (functionLayout == null) {
        break missingId;
      }

      id = R.id.thinkView;
      // Looked up as a plain View because only the nested binding, not the view itself, is stored
      // in the field.
      View thinkView = ViewBindings.findChildViewById(rootView, id);
      if (thinkView == null) {
        break missingId;
      }
      AieditThinkLayoutBinding binding_thinkView = AieditThinkLayoutBinding.bind(thinkView);

      return new AieditChatInspireDetailBinding((ConstraintLayout) rootView, contentArea,
          contentTextView, functionLayout, binding_thinkView);
    }
    // Converts the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
