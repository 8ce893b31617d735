/*
 * Binds the chat_chapter_dialog_item layout to typed fields for a background view, a Space, an
 * index text, a state icon and a title text. inflate creates the root and passes it to bind. bind
 * resolves all five children by id and either returns a binding that holds them with the root, or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;

public final class ChatChapterDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View borderBg;

  /**
   * The field is typed as Space, so the view under end_barrier must be a Space. Otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Space endBarrier;

  @NonNull
  public final TextView indexView;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final TextView titleView;

  private ChatChapterDialogItemBinding(@NonNull ConstraintLayout rootView, @NonNull View borderBg,
      @NonNull Space endBarrier, @NonNull TextView indexView, @NonNull ImageView stateIcon,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.borderBg = borderBg;
    this.endBarrier = endBarrier;
    this.indexView = indexView;
    this.stateIcon = stateIcon;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatChapterDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // In this detached form there is no container, so the root gets no parent-supplied layout
    // parameters and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatChapterDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here stops the inflater from attaching. The explicit addView below attaches
    // instead, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.chat_chapter_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatChapterDialogItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if border_bg and state_icon are both absent,
      // the exception names border_bg.
      id = R.id.border_bg;
      View borderBg = ViewBindings.findChildViewById(rootView, id);
      if (borderBg == null) {
        break missingId;
      }

      id = R.id.end_barrier;
      Space endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.index_view;
      TextView indexView = ViewBindings.findChildViewById(rootView, id);
      if (indexView == null) {
        break missingId;
      }

      id = R.id.state_icon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a ConstraintLayout. Any other type throws
      // ClassCastException here, even after every child was found.
      return new ChatChapterDialogItemBinding((ConstraintLayout) rootView, borderBg, endBarrier,
          indexView, stateIcon, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
