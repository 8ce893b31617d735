/*
 * Inflates ai_chatbot_layout_tag_view_btn_with_sample, a LinearLayout containing a clear image, an
 * inner LinearLayout, a separator view and sample and value texts, and binds them to final fields.
 * Both inflate overloads end in bind, which looks up all five children by id in a fixed order. It
 * throws naming the first missing id, or returns the binding with the outer root cast to
 * LinearLayout.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;

public final class AiChatbotLayoutTagViewBtnWithSampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearBtn;

  /**
   * A descendant looked up by the root id, so it is a different view from the one getRoot returns,
   * and it must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View sampleSplit;

  @NonNull
  public final TextView sampleTxt;

  @NonNull
  public final TextView valueTxt;

  private AiChatbotLayoutTagViewBtnWithSampleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearBtn, @NonNull LinearLayout root, @NonNull View sampleSplit,
      @NonNull TextView sampleTxt, @NonNull TextView valueTxt) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.root = root;
    this.sampleSplit = sampleSplit;
    this.sampleTxt = sampleTxt;
    this.valueTxt = valueTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatbotLayoutTagViewBtnWithSampleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatbotLayoutTagViewBtnWithSampleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return this layout's root, which bind needs;
    // addView follows only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.ai_chatbot_layout_tag_view_btn_with_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatbotLayoutTagViewBtnWithSampleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run clearBtn, root, sampleSplit, sampleTxt, valueTxt; e.g. with sampleSplit and
    // valueTxt both absent, the error names sampleSplit because the block exits at the first null.
    missingId: {
      id = R.id.clearBtn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.sampleSplit;
      View sampleSplit = ViewBindings.findChildViewById(rootView, id);
      if (sampleSplit == null) {
        break missingId;
      }

      id = R.id.sampleTxt;
      TextView sampleTxt = ViewBindings.findChildViewById(rootView, id);
      if (sampleTxt == null) {
        break missingId;
      }

      id = R.id.valueTxt;
      TextView valueTxt = ViewBindings.findChildViewById(rootView, id);
      if (valueTxt == null) {
        break missingId;
      }

      // The outer root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new AiChatbotLayoutTagViewBtnWithSampleBinding((LinearLayout) rootView, clearBtn, root,
          sampleSplit, sampleTxt, valueTxt);
    }
    // Reached only by a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
