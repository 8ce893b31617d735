/*
 * Binds a publish-message list item whose LinearLayout root holds a divider, an image, three text
 * fields and a button-style text view. inflate builds the tree from
 * message_avtivity_publish_viewholder and passes it to bind, which resolves six children by ID in
 * a fixed order. The first child that is missing aborts construction with an exception naming it;
 * otherwise all references are stored once in final fields.
 */
package com.allarel.dawn.aigc.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.message.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class MessageAvtivityPublishViewholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View because only its presence is required, not any subtype behaviour.
   */
  @NonNull
  public final View splitLine;

  /**
   * A Material ShapeableImageView; bind's lookup fails with ClassCastException if the view with
   * this ID has another type.
   */
  @NonNull
  public final ShapeableImageView svMsg;

  @NonNull
  public final TextView teMessageDate;

  @NonNull
  public final TextView teMessageDec;

  @NonNull
  public final TextView teMessageTitle;

  @NonNull
  public final TextView tvMessageBtn;

  private MessageAvtivityPublishViewholderBinding(@NonNull LinearLayout rootView,
      @NonNull View splitLine, @NonNull ShapeableImageView svMsg, @NonNull TextView teMessageDate,
      @NonNull TextView teMessageDec, @NonNull TextView teMessageTitle,
      @NonNull TextView tvMessageBtn) {
    this.rootView = rootView;
    this.splitLine = splitLine;
    this.svMsg = svMsg;
    this.teMessageDate = teMessageDate;
    this.teMessageDec = teMessageDec;
    this.teMessageTitle = teMessageTitle;
    this.tvMessageBtn = tvMessageBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAvtivityPublishViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAvtivityPublishViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true. Adding the view manually keeps the
    // return value the item root rather than the parent.
    View root = inflater.inflate(R.layout.message_avtivity_publish_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAvtivityPublishViewholderBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // Leaving the labeled block by break skips the constructor and jumps to the error path, with
    // id still holding the last ID tried.
    missingId: {
      id = R.id.splitLine;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      // For example, if splitLine is found but svMsg is not, the break here leaves id equal to
      // R.id.svMsg, and that name appears in the exception.
      id = R.id.svMsg;
      ShapeableImageView svMsg = ViewBindings.findChildViewById(rootView, id);
      if (svMsg == null) {
        break missingId;
      }

      id = R.id.teMessageDate;
      TextView teMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (teMessageDate == null) {
        break missingId;
      }

      id = R.id.teMessageDec;
      TextView teMessageDec = ViewBindings.findChildViewById(rootView, id);
      if (teMessageDec == null) {
        break missingId;
      }

      id = R.id.teMessageTitle;
      TextView teMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (teMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_message_btn;
      TextView tvMessageBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBtn == null) {
        break missingId;
      }

      // Only reachable after all six lookups returned non-null views. The root cast throws if the
      // layout's root is not a LinearLayout.
      return new MessageAvtivityPublishViewholderBinding((LinearLayout) rootView, splitLine, svMsg,
          teMessageDate, teMessageDec, teMessageTitle, tvMessageBtn);
    }
    // Resolves the numeric ID to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
