/*
 * Binds the aiedit_chat_container_receive_story layout, a ConstraintLayout root holding a
 * FrameLayout, a checkbox, a ViewStub and a LoadingDotView. The inflate overloads create the root
 * and hand it to bind. bind checks each required child in a fixed order and throws with the first
 * absent id, so every field of a returned binding is set.
 */
package com.allarel.dawn.aigc.aiedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aiedit.R;
import com.allarel.dawn.aigc.aiedit.widget.LoadingDotView;

public final class AieditChatContainerReceiveStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout baseLoadingView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  /**
   * The field keeps referencing the stub even after inflation has replaced it in the hierarchy.
   * Content views must be reached through what the stub's inflate call returns.
   */
  @NonNull
  public final ViewStub contentViewStub;

  @NonNull
  public final LoadingDotView innerLoadingView;

  private AieditChatContainerReceiveStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout baseLoadingView, @NonNull AppCompatCheckBox checkbox,
      @NonNull ViewStub contentViewStub, @NonNull LoadingDotView innerLoadingView) {
    this.rootView = rootView;
    this.baseLoadingView = baseLoadingView;
    this.checkbox = checkbox;
    this.contentViewStub = contentViewStub;
    this.innerLoadingView = innerLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AieditChatContainerReceiveStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached anywhere, and its own
    // layout_ attributes are dropped for lack of a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AieditChatContainerReceiveStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching it here would make inflate return the
    // parent instead of the layout root.
    View root = inflater.inflate(R.layout.aiedit_chat_container_receive_story, parent, false);
    // parent must be non-null on this path. Because it is attached before bind runs, a bind
    // failure leaves the root inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AieditChatContainerReceiveStoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id the message names when several are absent. For example,
      // with base_loading_view and checkbox both gone, only base_loading_view is reported.
      id = R.id.base_loading_view;
      FrameLayout baseLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (baseLoadingView == null) {
        break missingId;
      }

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

      id = R.id.inner_loading_view;
      LoadingDotView innerLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (innerLoadingView == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. The root is cast, so a
      // non-ConstraintLayout root throws ClassCastException here.
      return new AieditChatContainerReceiveStoryBinding((ConstraintLayout) rootView,
          baseLoadingView, checkbox, contentViewStub, innerLoadingView);
    }
    // The int id that was current at the break is resolved to its full resource name to build the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
