/*
 * Wraps the aiedit_chat_dialog_more layout in typed references to its ConstraintLayout root and
 * six TextViews. Both inflate overloads end in bind. bind looks up each child id in a fixed order
 * and then either builds the binding or throws on the first id it cannot find. The binding holds
 * no other state, so callers read the public final fields once a static factory returns.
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

public final class AieditChatDialogMoreBinding implements ViewBinding {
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

  private AieditChatDialogMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelView, @NonNull TextView fontView, @NonNull TextView profileView,
      @NonNull TextView reportView, @NonNull TextView resetView, @NonNull TextView shareView) {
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
  public static AieditChatDialogMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AieditChatDialogMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false even when attaching, because with true the
    // inflater returns the parent instead of the layout's own root, and bind needs that root. The
    // parent is still passed so that layout params are generated from it.
    View root = inflater.inflate(R.layout.aiedit_chat_dialog_more, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AieditChatDialogMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves the matching id for the error
      // message. For example, if cancel_view is found but font_view is not, id still holds
      // R.id.font_view when control reaches the throw.
      id = R.id.cancel_view;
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

      // This line is reached only when all six lookups succeed. The cast requires the root passed
      // to bind to be a ConstraintLayout.
      return new AieditChatDialogMoreBinding((ConstraintLayout) rootView, cancelView, fontView,
          profileView, reportView, resetView, shareView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
