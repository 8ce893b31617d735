/*
 * Binds the tag-select layout by holding direct references to its ConstraintLayout root, the
 * arrawBtn image, the CustomEdit input and the valueTxt label, so callers avoid repeated id
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind finds each child
 * and constructs the instance, or throws if any child is absent, so an existing instance always
 * has all four fields set.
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
import com.allarel.dawn.aigc.base.widget.CustomEdit;

public final class AiChatbotLayoutTagViewSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrawBtn;

  @NonNull
  public final CustomEdit input;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView valueTxt;

  private AiChatbotLayoutTagViewSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrawBtn, @NonNull CustomEdit input, @NonNull ConstraintLayout root,
      @NonNull TextView valueTxt) {
    this.rootView = rootView;
    this.arrawBtn = arrawBtn;
    this.input = input;
    this.root = root;
    this.valueTxt = valueTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatbotLayoutTagViewSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatbotLayoutTagViewSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params that match its type. Attaching
    // is done separately so that this call returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.ai_chatbot_layout_tag_view_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatbotLayoutTagViewSelectBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.arrawBtn;
      ImageView arrawBtn = ViewBindings.findChildViewById(rootView, id);
      if (arrawBtn == null) {
        break missingId;
      }

      id = R.id.input;
      CustomEdit input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The layout root fills the root field, so root and getRoot() return the same object. A root
      // that is not a ConstraintLayout throws ClassCastException here, before valueTxt is looked
      // up.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.valueTxt;
      TextView valueTxt = ViewBindings.findChildViewById(rootView, id);
      if (valueTxt == null) {
        break missingId;
      }

      return new AiChatbotLayoutTagViewSelectBinding((ConstraintLayout) rootView, arrawBtn, input,
          root, valueTxt);
    }
    // This is reached only after a break. getResourceName expands the integer id to its full
    // resource name, so the message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
