/*
 * Gives typed access to the terminal_day_dialog layout: an ImageView, a ConstraintLayout, two
 * TextViews and a plain View under a RelativeLayout root. Both inflate overloads funnel into bind,
 * which checks each child id in turn and builds the binding only when every one resolves;
 * otherwise it throws with the name of the first missing id. Fields are final and public, so
 * callers read views straight off the binding.
 */
package com.allarel.dawn.aigc.scene.role.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.role.R;

public final class TerminalDayDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout rlDoc;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewTop;

  private TerminalDayDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull ConstraintLayout rlDoc, @NonNull TextView tvDescription, @NonNull TextView tvTitle,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.rlDoc = rlDoc;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TerminalDayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached and its layout_
    // attributes get no parent to turn into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TerminalDayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root, not the parent, must reach bind, so attachToRoot stays false and any attaching is
    // done by addView below.
    View root = inflater.inflate(R.layout.terminal_day_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TerminalDayDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rl_doc;
      ConstraintLayout rlDoc = ViewBindings.findChildViewById(rootView, id);
      if (rlDoc == null) {
        break missingId;
      }

      // For a tree holding everything except tv_description and view_top, this is where the block
      // exits, and the error cites tv_description.
      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new TerminalDayDialogBinding((RelativeLayout) rootView, imgClose, rlDoc, tvDescription,
          tvTitle, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
