/*
 * Gives typed access to the views of the chat_inspire_group layout, a ConstraintLayout root with
 * six required children. One of those children is a Barrier and another is an InspireLoading
 * widget. Inflation funnels into bind, which resolves every child by id before the object is
 * built. A missing child ends the process with an exception naming it, so a partly filled binding
 * never exists.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.chat.R;
import com.allarel.dawn.aigc.scene.chat.widget.InspireLoading;

/**
 * Built only from bind, so a caller holding an instance can use every public field without null
 * checks.
 */
public final class ChatInspireGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView continueView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout listView;

  @NonNull
  public final InspireLoading loadingView;

  @NonNull
  public final TextView switchView;

  @NonNull
  public final Barrier topBarrier;

  private ChatInspireGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView continueView, @NonNull View divider, @NonNull LinearLayout listView,
      @NonNull InspireLoading loadingView, @NonNull TextView switchView,
      @NonNull Barrier topBarrier) {
    this.rootView = rootView;
    this.continueView = continueView;
    this.divider = divider;
    this.listView = listView;
    this.loadingView = loadingView;
    this.switchView = switchView;
    this.topBarrier = topBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInspireGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no container, so layout attributes that need a parent are not
    // applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInspireGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching it, so the root gets the parent's layout
    // params while the method still returns the root itself. Calling with attachToParent true and
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.chat_inspire_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInspireGroupBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error below.
    int id;
    // Each failed lookup breaks out of this block with id still set, so the message names the
    // first missing child in check order. If list_view and top_barrier were both missing,
    // list_view would be reported.
    missingId: {
      id = R.id.continue_view;
      TextView continueView = ViewBindings.findChildViewById(rootView, id);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.list_view;
      LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      InspireLoading loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.switch_view;
      TextView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.top_barrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      // The root is cast only after every child is found; any root type other than
      // ConstraintLayout throws ClassCastException here.
      return new ChatInspireGroupBinding((ConstraintLayout) rootView, continueView, divider,
          listView, loadingView, switchView, topBarrier);
    }
    // Looks up the readable resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
