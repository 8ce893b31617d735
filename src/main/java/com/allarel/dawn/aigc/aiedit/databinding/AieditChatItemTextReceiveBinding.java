/*
 * Turns the aiedit_chat_item_text_receive layout into one holder with its ConstraintLayout root
 * and six child views as final fields. Both inflate overloads inflate the layout detached, add it
 * to a parent only on request and hand the root to bind. bind looks up each child id in a fixed
 * order and builds the holder only when all six are found, so no field is ever null. Otherwise it
 * throws for the first id it could not find.
 */
package com.allarel.dawn.aigc.aiedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blurview.BlurView;
import com.allarel.dawn.aigc.aiedit.R;
import com.allarel.dawn.aigc.aiedit.widget.LoadingDotView;

public final class AieditChatItemTextReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bgBarrier;

  @NonNull
  public final View bgView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView itemShareView;

  @NonNull
  public final LoadingDotView loadingView;

  @NonNull
  public final BlurView shareBlur;

  private AieditChatItemTextReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bgBarrier, @NonNull View bgView, @NonNull TextView contentTextView,
      @NonNull TextView itemShareView, @NonNull LoadingDotView loadingView,
      @NonNull BlurView shareBlur) {
    this.rootView = rootView;
    this.bgBarrier = bgBarrier;
    this.bgView = bgView;
    this.contentTextView = contentTextView;
    this.itemShareView = itemShareView;
    this.loadingView = loadingView;
    this.shareBlur = shareBlur;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AieditChatItemTextReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AieditChatItemTextReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // always happens separately below.
    View root = inflater.inflate(R.layout.aiedit_chat_item_text_receive, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AieditChatItemTextReceiveBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Order decides what is reported: with both bg_view and share_blur absent, id still holds
    // bg_view at the break, so only bg_view appears in the message.
    missingId: {
      id = R.id.bg_barrier;
      Barrier bgBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bgBarrier == null) {
        break missingId;
      }

      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.item_share_view;
      TextView itemShareView = ViewBindings.findChildViewById(rootView, id);
      if (itemShareView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingDotView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.share_blur;
      BlurView shareBlur = ViewBindings.findChildViewById(rootView, id);
      if (shareBlur == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new AieditChatItemTextReceiveBinding((ConstraintLayout) rootView, bgBarrier, bgView,
          contentTextView, itemShareView, loadingView, shareBlur);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
