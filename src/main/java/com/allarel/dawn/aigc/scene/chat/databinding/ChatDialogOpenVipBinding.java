/*
 * Binds the chat_dialog_open_vip layout, exposing a close image and four text views for
 * description, free, open and title. inflate produces the root detached, adds it to parent only on
 * request, then calls bind. bind finds close_view, desc_view, free_view, open_view and title_view
 * in that order and constructs the binding once all five exist. The binding holds no state beyond
 * these final references, so each inflated tree gets a fresh one.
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

public final class ChatDialogOpenVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView freeView;

  @NonNull
  public final TextView openView;

  @NonNull
  public final TextView titleView;

  private ChatDialogOpenVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeView,
      @NonNull TextView descView, @NonNull TextView freeView, @NonNull TextView openView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.descView = descView;
    this.freeView = freeView;
    this.openView = openView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDialogOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDialogOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_dialog_open_vip, parent, false);
    // parent is @Nullable for this overload, but it must be non-null whenever attachToParent is
    // true or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDialogOpenVipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.close_view;
      // closeView is the only ImageView here and the rest are TextViews, so changing its type in
      // the layout breaks the cast at this assignment.
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.free_view;
      TextView freeView = ViewBindings.findChildViewById(rootView, id);
      if (freeView == null) {
        break missingId;
      }

      id = R.id.open_view;
      TextView openView = ViewBindings.findChildViewById(rootView, id);
      if (openView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ChatDialogOpenVipBinding((ConstraintLayout) rootView, closeView, descView,
          freeView, openView, titleView);
    }
    // The message joins a fixed prefix with the resolved name, so a layout lacking title_view
    // fails only after the other four lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
