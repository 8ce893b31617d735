/*
 * Gives typed access to six text views of the chat_dialog_more layout: cancel, font, profile,
 * report, reset and share. inflate creates the root without attaching and optionally adds it to
 * parent. bind checks the six ids in alphabetical order of their fields, keeping the current id in
 * a variable so a failure can name it. Only a fully resolved tree yields an instance, and getRoot
 * returns the same ConstraintLayout that was searched.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;

public final class ChatDialogMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView fontView;

  @NonNull
  public final TextView profileView;

  @NonNull
  public final TextView reportView;

  @NonNull
  public final TextView resetView;

  @NonNull
  public final TextView shareView;

  private ChatDialogMoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelView,
      @NonNull TextView fontView, @NonNull TextView profileView, @NonNull TextView reportView,
      @NonNull TextView resetView, @NonNull TextView shareView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.fontView = fontView;
    this.profileView = profileView;
    this.reportView = reportView;
    this.resetView = resetView;
    this.shareView = shareView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDialogMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDialogMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root comes back for bind; parent, if given, only lends
    // its layout params until addView below.
    View root = inflater.inflate(R.layout.chat_dialog_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDialogMoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.cancel_view;
      // Each lookup's type comes from the assignment target; if the view under cancel_view is not
      // a TextView, the assignment throws ClassCastException instead of the missing-view error.
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.font_view;
      TextView fontView = ViewBindings.findChildViewById(rootView, id);
      if (fontView == null) {
        break missingId;
      }

      id = R.id.profile_view;
      TextView profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.report_view;
      TextView reportView = ViewBindings.findChildViewById(rootView, id);
      if (reportView == null) {
        break missingId;
      }

      id = R.id.reset_view;
      TextView resetView = ViewBindings.findChildViewById(rootView, id);
      if (resetView == null) {
        break missingId;
      }

      id = R.id.share_view;
      TextView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      return new ChatDialogMoreBinding((ConstraintLayout) rootView, cancelView, fontView,
          profileView, reportView, resetView, shareView);
    }
    // Reached only by break, when one lookup returned null; id then names that view, for example
    // report_view if the first three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
