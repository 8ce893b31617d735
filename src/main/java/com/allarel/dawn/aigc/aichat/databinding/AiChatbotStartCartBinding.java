/*
 * Wraps the ai_chatbot_start_cart layout rooted in a ConstraintLayout and gives typed access to a
 * BlurView, two plain Views, a CustomEdit, a send ImageView, a TagLayout and its
 * AutoHeightScrollView. It also holds the binding for an included star-line layout. bind resolves
 * the eight child ids in order and builds the holder when all are present. A missing id throws an
 * exception with that id's resource name. The included view is wrapped by its own binding class
 * during this pass.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blurview.BlurView;
import com.allarel.dawn.aigc.aichat.R;
import com.allarel.dawn.aigc.aichat.taglayout.AutoHeightScrollView;
import com.allarel.dawn.aigc.aichat.taglayout.TagLayout;
import com.allarel.dawn.aigc.base.databinding.CommonLayoutStarLineBinding;
import com.allarel.dawn.aigc.base.widget.CustomEdit;

public final class AiChatbotStartCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final View border;

  @NonNull
  public final View helpView;

  @NonNull
  public final CustomEdit inputEdit;

  /**
   * Holds a CommonLayoutStarLineBinding built from the included view, not the View itself; code
   * needing that view goes through this binding.
   */
  @NonNull
  public final CommonLayoutStarLineBinding lineView;

  @NonNull
  public final ImageView send;

  @NonNull
  public final TagLayout tagLayout;

  @NonNull
  public final AutoHeightScrollView tagLayoutScroll;

  private AiChatbotStartCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView blurView, @NonNull View border, @NonNull View helpView,
      @NonNull CustomEdit inputEdit, @NonNull CommonLayoutStarLineBinding lineView,
      @NonNull ImageView send, @NonNull TagLayout tagLayout,
      @NonNull AutoHeightScrollView tagLayoutScroll) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.border = border;
    this.helpView = helpView;
    this.inputEdit = inputEdit;
    this.lineView = lineView;
    this.send = send;
    this.tagLayout = tagLayout;
    this.tagLayoutScroll = tagLayoutScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatbotStartCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatbotStartCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params and returns the
    // ConstraintLayout root for bind; addView then attaches only on request, and a null parent
    // there throws NullPointerException.
    View root = inflater.inflate(R.layout.ai_chatbot_start_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatbotStartCartBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's id.
    int id;
    // Lookups follow field order, so the reported id is the earliest missing one; if border is
    // absent, helpView and everything after it are never searched.
    missingId: {
      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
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

      id = R.id.lineView;
      // Found as a plain View because the id names the root of an included layout; typing comes
      // from the nested bind on the next lines.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }
      // Runs right after the null check and before send is looked up, so the nested binding is
      // built even if a later child then turns out to be missing.
      CommonLayoutStarLineBinding binding_lineView = CommonLayoutStarLineBinding.bind(lineView);

      id = R.id.send;
      ImageView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      TagLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tagLayoutScroll;
      AutoHeightScrollView tagLayoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (tagLayoutScroll == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last; a different root type throws ClassCastException after
      // all lookups have passed.
      return new AiChatbotStartCartBinding((ConstraintLayout) rootView, blurView, border, helpView,
          inputEdit, binding_lineView, send, tagLayout, tagLayoutScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
