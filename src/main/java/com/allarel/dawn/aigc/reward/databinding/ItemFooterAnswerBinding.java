/*
 * Binds the item_footer_answer layout: a LinearLayout root with two required children, the
 * linBottomWriteAnAnswer container and a TextView. inflate creates the tree and passes it to bind,
 * which resolves both ids in order and throws if either is absent, so an instance always holds
 * both views.
 */
package com.allarel.dawn.aigc.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.reward.R;

public final class ItemFooterAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linBottomWriteAnAnswer;

  @NonNull
  public final TextView text;

  private ItemFooterAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linBottomWriteAnAnswer, @NonNull TextView text) {
    this.rootView = rootView;
    this.linBottomWriteAnAnswer = linBottomWriteAnAnswer;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching; the parent only supplies LayoutParams, and addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_footer_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterAnswerBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked first. If both children are missing, the error names lin_bottom_write_an_answer,
      // and text is never looked up.
      id = R.id.lin_bottom_write_an_answer;
      LinearLayout linBottomWriteAnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (linBottomWriteAnAnswer == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast happens only after both children are found, so a missing child is reported
      // before a non-LinearLayout root would throw ClassCastException.
      return new ItemFooterAnswerBinding((LinearLayout) rootView, linBottomWriteAnAnswer, text);
    }
    // id still holds whichever lookup failed; getResourceName expands it to a full name such as
    // package:id/text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
