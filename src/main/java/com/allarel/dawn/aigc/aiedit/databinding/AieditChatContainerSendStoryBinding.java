/*
 * Binds the two required children of aiedit_chat_container_send_story, a checkbox and a ViewStub
 * under a ConstraintLayout root. It follows the same flow as the other chat container bindings.
 * The inflate overloads create the root and pass it to bind, which looks up each child, and the
 * first absent id ends in a NullPointerException.
 */
package com.allarel.dawn.aigc.aiedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aiedit.R;

public final class AieditChatContainerSendStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  /**
   * After it inflates, the stub removes itself from the hierarchy, yet this field still refers to
   * the stub.
   */
  @NonNull
  public final ViewStub contentViewStub;

  private AieditChatContainerSendStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull ViewStub contentViewStub) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.contentViewStub = contentViewStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AieditChatContainerSendStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AieditChatContainerSendStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params. When attachToParent is true, addView below needs
    // a non-null parent, and the root is attached before bind can fail.
    View root = inflater.inflate(R.layout.aiedit_chat_container_send_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AieditChatContainerSendStoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // checkbox is checked first, so if both children are missing, the message names checkbox,
      // not contentViewStub.
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.contentViewStub;
      ViewStub contentViewStub = ViewBindings.findChildViewById(rootView, id);
      if (contentViewStub == null) {
        break missingId;
      }

      return new AieditChatContainerSendStoryBinding((ConstraintLayout) rootView, checkbox,
          contentViewStub);
    }
    // The id left by the break is turned into its full resource name, so the exception text names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
