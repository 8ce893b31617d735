/*
 * Binds the five required children of the aiedit_chat_container_send_free layout under a
 * ConstraintLayout root: a checkbox, a plain View, a ViewStub, an ImageView and a TextView. Either
 * inflate overload creates the root and passes it to bind. bind looks up each child in order and
 * throws naming the first absent id, so a returned binding holds no null field.
 */
package com.allarel.dawn.aigc.aiedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aiedit.R;

public final class AieditChatContainerSendFreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  /**
   * Declared only as View, so any view class with this id is accepted, and using more than the
   * View API needs a cast.
   */
  @NonNull
  public final View contentArea;

  /**
   * After inflation, the stub leaves the hierarchy, but this reference still points to the stub
   * and not to the content it produced.
   */
  @NonNull
  public final ViewStub contentViewStub;

  @NonNull
  public final ImageView retryView;

  @NonNull
  public final TextView timeTextView;

  private AieditChatContainerSendFreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull View contentArea,
      @NonNull ViewStub contentViewStub, @NonNull ImageView retryView,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.contentArea = contentArea;
    this.contentViewStub = contentViewStub;
    this.retryView = retryView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AieditChatContainerSendFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AieditChatContainerSendFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false makes the inflater use parent only for the root's layout
    // params. Attaching is left to addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.aiedit_chat_container_send_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AieditChatContainerSendFreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The labeled block acts as a jump target: each break skips the return and goes to the error
    // path, with id still holding the failed lookup.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.content_area;
      View contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.contentViewStub;
      ViewStub contentViewStub = ViewBindings.findChildViewById(rootView, id);
      if (contentViewStub == null) {
        break missingId;
      }

      id = R.id.retry_view;
      ImageView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      // For example, if the four earlier views are present and no view under rootView has this id,
      // the break leaves id as R.id.timeTextView, and the exception names it.
      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new AieditChatContainerSendFreeBinding((ConstraintLayout) rootView, checkbox,
          contentArea, contentViewStub, retryView, timeTextView);
    }
    // The id of the failed lookup is resolved to its full resource name for the message. An id
    // unknown to the resources would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
