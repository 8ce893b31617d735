/*
 * Binds the dialog_aiedit_send_edit_write_selector layout, whose root is a RelativeLayout, to
 * typed fields for cancel, lineSend, tvSend and viewSite. inflate creates the tree and forwards
 * its root to bind. bind checks the four ids in declaration order and either constructs the
 * binding or throws for the first one not found, so a caller never receives a partly filled
 * binding.
 */
package com.allarel.dawn.aigc.aiedit.databinding;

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

import com.allarel.dawn.aigc.aiedit.R;

public final class DialogAieditSendEditWriteSelectorBinding implements ViewBinding {
  /**
   * The same object bind received. getRoot returns it with its RelativeLayout type, so callers
   * need no cast.
   */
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

  private DialogAieditSendEditWriteSelectorBinding(@NonNull RelativeLayout rootView,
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
  public static DialogAieditSendEditWriteSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAieditSendEditWriteSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_aiedit_send_edit_write_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAieditSendEditWriteSelectorBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the first missing view.
    int id;
    // The labeled block turns each failed check into a jump to the throw below. Only the final
    // return escapes it, so reaching the code after the block always means a view is missing.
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

      id = R.id.view_site;
      View viewSite = ViewBindings.findChildViewById(rootView, id);
      if (viewSite == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after all four children were
      // already found.
      return new DialogAieditSendEditWriteSelectorBinding((RelativeLayout) rootView, cancel,
          lineSend, tvSend, viewSite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
