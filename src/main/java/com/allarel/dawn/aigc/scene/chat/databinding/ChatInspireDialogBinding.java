/*
 * Gives typed access to the views of the chat_inspire_dialog layout, whose root must be a
 * ConstraintLayout holding six required child views. Callers either inflate the layout, optionally
 * attaching it to a parent, or hand in a root that is already inflated. Both paths end in bind,
 * which looks up each child by id and stops at the first one it cannot find. The finished object
 * only holds final references into that one view tree.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;

/**
 * Instances come only from bind, so once one exists every public view field is non-null.
 */
public final class ChatInspireDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView inspireDesc;

  @NonNull
  public final AppCompatCheckBox inspireSwitch;

  @NonNull
  public final TextView inspireTitle;

  @NonNull
  public final View switchDisable;

  private ChatInspireDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelView, @NonNull View divider, @NonNull TextView inspireDesc,
      @NonNull AppCompatCheckBox inspireSwitch, @NonNull TextView inspireTitle,
      @NonNull View switchDisable) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.divider = divider;
    this.inspireDesc = inspireDesc;
    this.inspireSwitch = inspireSwitch;
    this.inspireTitle = inspireTitle;
    this.switchDisable = switchDisable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInspireDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so the
    // caller must attach it with suitable params later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInspireDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the parent shape the root's layout params, and the addView
    // below does the attaching; passing true would make inflate return the parent rather than the
    // root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_inspire_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInspireDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    // The lookups run in a fixed order, so the reported view is the earliest one that is missing.
    // For example, if both divider and switch_disable are absent, the error names divider.
    missingId: {
      id = R.id.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.inspire_desc;
      TextView inspireDesc = ViewBindings.findChildViewById(rootView, id);
      if (inspireDesc == null) {
        break missingId;
      }

      id = R.id.inspire_switch;
      AppCompatCheckBox inspireSwitch = ViewBindings.findChildViewById(rootView, id);
      if (inspireSwitch == null) {
        break missingId;
      }

      id = R.id.inspire_title;
      TextView inspireTitle = ViewBindings.findChildViewById(rootView, id);
      if (inspireTitle == null) {
        break missingId;
      }

      id = R.id.switch_disable;
      View switchDisable = ViewBindings.findChildViewById(rootView, id);
      if (switchDisable == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // passed in is not a ConstraintLayout.
      return new ChatInspireDialogBinding((ConstraintLayout) rootView, cancelView, divider,
          inspireDesc, inspireSwitch, inspireTitle, switchDisable);
    }
    // Converts the numeric id to its resource name so the exception message names the view in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
