/*
 * Wraps the dialog_ai_chatbot_send_edit_write_selector layout, whose root is a RelativeLayout,
 * with one final field per child view. Each inflate path ends in bind, which resolves the four
 * child IDs in declaration order. It builds the binding only when none is absent and otherwise
 * throws a NullPointerException that names the absent resource.
 */
package com.allarel.dawn.aigc.aichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aichat.R;

public final class DialogAiChatbotSendEditWriteSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout lineSend;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final View viewSite;

  private DialogAiChatbotSendEditWriteSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancel, @NonNull LinearLayout lineSend, @NonNull TextView tvSend,
      @NonNull View viewSite) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.lineSend = lineSend;
    this.tvSend = tvSend;
    this.viewSite = viewSite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiChatbotSendEditWriteSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiChatbotSendEditWriteSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens through the addView call, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ai_chatbot_send_edit_write_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiChatbotSendEditWriteSelectorBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.lineSend;
      LinearLayout lineSend = ViewBindings.findChildViewById(rootView, id);
      if (lineSend == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The field is viewSite but the lookup uses the XML name view_site. Renaming the ID in the
      // layout without updating this line sends bind to the missing-ID throw.
      id = R.id.view_site;
      View viewSite = ViewBindings.findChildViewById(rootView, id);
      if (viewSite == null) {
        break missingId;
      }

      // getRoot returns RelativeLayout, so the root must be one; otherwise this cast throws
      // ClassCastException.
      return new DialogAiChatbotSendEditWriteSelectorBinding((RelativeLayout) rootView, cancel,
          lineSend, tvSend, viewSite);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
