/*
 * Binds the three views of the chat_activity_tts_tips layout, a close button, a title and a text
 * view under a ConstraintLayout root, to final fields. inflate creates the layout and passes its
 * root to bind, which finds each view by id and throws, naming the first one missing.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;

public final class ChatActivityTtsTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView txtView;

  private ChatActivityTtsTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeView, @NonNull TextView titleView, @NonNull TextView txtView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.titleView = titleView;
    this.txtView = txtView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityTtsTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityTtsTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root. parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.chat_activity_tts_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityTtsTipsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.txt_view;
      TextView txtView = ViewBindings.findChildViewById(rootView, id);
      if (txtView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the last step, so a wrong root type is reported only when
      // all three views exist.
      return new ChatActivityTtsTipsBinding((ConstraintLayout) rootView, closeView, titleView,
          txtView);
    }
    // If close_view is found but title_view is not, id still holds title_view's value, so that is
    // the name reported. txt_view is never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
