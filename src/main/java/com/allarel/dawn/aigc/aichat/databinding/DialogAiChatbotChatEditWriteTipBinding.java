/*
 * Binds the dialog_ai_chatbot_chat_edit_write_tip layout, whose root is a RelativeLayout
 * containing a close ImageView, a nested RelativeLayout and a plain View. The inflate overloads
 * build the tree and pass its root to bind. bind resolves ivClose, line_language and view_site in
 * that order and either returns the holder or throws with the id of the first one absent.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;

public final class DialogAiChatbotChatEditWriteTipBinding implements ViewBinding {
  /**
   * The root is typed as RelativeLayout, which is the type getRoot returns and the type bind casts
   * to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout lineLanguage;

  @NonNull
  public final View viewSite;

  private DialogAiChatbotChatEditWriteTipBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull RelativeLayout lineLanguage, @NonNull View viewSite) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lineLanguage = lineLanguage;
    this.viewSite = viewSite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiChatbotChatEditWriteTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated detached, without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiChatbotChatEditWriteTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the flag below control attaching; a null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_ai_chatbot_chat_edit_write_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiChatbotChatEditWriteTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If line_language is absent but ivClose was found, id ends as R.id.line_language and
    // view_site is never searched.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line_language;
      RelativeLayout lineLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lineLanguage == null) {
        break missingId;
      }

      id = R.id.view_site;
      View viewSite = ViewBindings.findChildViewById(rootView, id);
      if (viewSite == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is some other ViewGroup, even
      // after all three children were found.
      return new DialogAiChatbotChatEditWriteTipBinding((RelativeLayout) rootView, ivClose,
          lineLanguage, viewSite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
