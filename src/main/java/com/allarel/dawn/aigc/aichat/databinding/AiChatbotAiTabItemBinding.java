/*
 * Wraps the ai_chatbot_ai_tab_item layout: a ConstraintLayout root with a content row, an image
 * area, a flag icon and a label. inflate creates the tree from that layout and hands it to bind.
 * bind finds each child by id in a fixed order and builds the binding only if all four exist.
 * Every public field is therefore non-null for the lifetime of the object, and a layout lacking
 * one of the ids fails fast with a named exception.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;

public final class AiChatbotAiTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Declared as a plain View, so the layout may use any view class under this id without breaking
   * the lookup.
   */
  @NonNull
  public final View img;

  @NonNull
  public final ImageView newFlag;

  @NonNull
  public final TextView txt;

  private AiChatbotAiTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull View img, @NonNull ImageView newFlag,
      @NonNull TextView txt) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.img = img;
    this.newFlag = newFlag;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatbotAiTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatbotAiTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is not forwarded to the inflater; the tree is attached by hand afterwards, so a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ai_chatbot_ai_tab_item, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatbotAiTabItemBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // Order of checks is contentLayout, img, newFlag, txt; the first absent one is the id
      // reported.
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.img;
      View img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.newFlag;
      // The lookup result is assigned to an ImageView, so a view of another class under newFlag
      // throws ClassCastException here instead of reaching the missing-view path.
      ImageView newFlag = ViewBindings.findChildViewById(rootView, id);
      if (newFlag == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means bind only accepts trees whose top view is that
      // class.
      return new AiChatbotAiTabItemBinding((ConstraintLayout) rootView, contentLayout, img, newFlag,
          txt);
    }
    // Example: with contentLayout, img and newFlag present but txt absent, id equals R.id.txt and
    // the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
