/*
 * Binds a common system-message list item with a LinearLayout root holding a divider, three text
 * fields and a button-style text view. Either inflate overload creates the tree from
 * message_common_sys_viewholder and calls bind. bind finds five children by ID and builds the
 * binding only if every one is present, otherwise it throws with the missing view's name.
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

public final class MessageCommonSysViewholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView teMessageDate;

  @NonNull
  public final TextView teMessageDec;

  @NonNull
  public final TextView teMessageTitle;

  @NonNull
  public final TextView tvMessageBtn;

  private MessageCommonSysViewholderBinding(@NonNull LinearLayout rootView, @NonNull View splitLine,
      @NonNull TextView teMessageDate, @NonNull TextView teMessageDec,
      @NonNull TextView teMessageTitle, @NonNull TextView tvMessageBtn) {
    this.rootView = rootView;
    this.splitLine = splitLine;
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
  public static MessageCommonSysViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageCommonSysViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below so the returned root is
    // the item itself.
    View root = inflater.inflate(R.layout.message_common_sys_viewholder, parent, false);
    if (attachToParent) {
      // Runs only when the caller asks to attach; the parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageCommonSysViewholderBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // Lookups run in a fixed order, so when several views are missing, the exception names the
    // earliest one in this sequence.
    missingId: {
      id = R.id.splitLine;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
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

      // The last check; passing it means every field below is non-null.
      id = R.id.tv_message_btn;
      TextView tvMessageBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBtn == null) {
        break missingId;
      }

      // The root is cast directly, so a root that is not a LinearLayout throws ClassCastException.
      return new MessageCommonSysViewholderBinding((LinearLayout) rootView, splitLine, teMessageDate,
          teMessageDec, teMessageTitle, tvMessageBtn);
    }
    // getResourceName yields package:id/entry for the missing ID, giving a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
