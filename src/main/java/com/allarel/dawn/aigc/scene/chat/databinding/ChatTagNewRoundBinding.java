/*
 * Binds the chat_tag_new_round layout, finding two required children, ivRabbit and text_view,
 * under a ConstraintLayout root. It follows the same flow as the other bindings: inflate, attach
 * if asked, then look up the children and fail on the first miss.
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

public final class ChatTagNewRoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so a caller that needs a narrower type must cast it.
   */
  @NonNull
  public final View ivRabbit;

  @NonNull
  public final TextView textView;

  private ChatTagNewRoundBinding(@NonNull ConstraintLayout rootView, @NonNull View ivRabbit,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.ivRabbit = ivRabbit;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTagNewRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTagNewRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still using parent for layout params.
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_tag_new_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTagNewRoundBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    // If ivRabbit is found but text_view is not, the break leaves id at R.id.text_view, so the
    // message names that entry.
    missingId: {
      id = R.id.ivRabbit;
      View ivRabbit = ViewBindings.findChildViewById(rootView, id);
      if (ivRabbit == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. It is reached
      // only after both lookups succeed.
      return new ChatTagNewRoundBinding((ConstraintLayout) rootView, ivRabbit, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
