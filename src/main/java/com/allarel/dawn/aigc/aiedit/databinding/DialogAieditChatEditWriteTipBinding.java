/*
 * Binds the edit-write tip dialog: a RelativeLayout root holding a close image, a RelativeLayout
 * found under the line_language id, and a plain view found under the view_site id. inflate and
 * bind follow the same flow as the other bindings here: inflate, optionally attach to a parent,
 * then resolve all three children or throw for the first missing one.
 */
package com.allarel.dawn.aigc.aiedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aiedit.R;

public final class DialogAieditChatEditWriteTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout lineLanguage;

  /**
   * Typed only as View, so the binding exposes no widget-specific methods for it.
   */
  @NonNull
  public final View viewSite;

  private DialogAieditChatEditWriteTipBinding(@NonNull RelativeLayout rootView,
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
  public static DialogAieditChatEditWriteTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAieditChatEditWriteTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach decision is taken from the inflater and applied with addView afterwards, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_aiedit_chat_edit_write_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAieditChatEditWriteTipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run close image first, then line_language, then view_site. A break skips the rest,
    // leaving id set to the view that was not found.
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

      // The constructor runs only when all three children exist, and the root must be a
      // RelativeLayout or the cast throws.
      return new DialogAieditChatEditWriteTipBinding((RelativeLayout) rootView, ivClose,
          lineLanguage, viewSite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
