/*
 * Binds the message-type item layout, a ConstraintLayout root holding an image and two text views,
 * to typed final fields. inflate builds the tree from layout_messsage_type_item and hands it to
 * bind. bind checks each required child in turn and throws on the first one that is absent;
 * otherwise the private constructor stores the views once.
 */
package com.allarel.dawn.aigc.message.databinding;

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

import com.allarel.dawn.aigc.message.R;

public final class LayoutMesssageTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView msgTypeImg;

  /**
   * Same ConstraintLayout object as rootView, obtained by casting in bind rather than by an ID
   * search.
   */
  @NonNull
  public final ConstraintLayout msgTypeLayout;

  @NonNull
  public final TextView msgTypeName;

  @NonNull
  public final TextView msgTypeSize;

  private LayoutMesssageTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView msgTypeImg, @NonNull ConstraintLayout msgTypeLayout,
      @NonNull TextView msgTypeName, @NonNull TextView msgTypeSize) {
    this.rootView = rootView;
    this.msgTypeImg = msgTypeImg;
    this.msgTypeLayout = msgTypeLayout;
    this.msgTypeName = msgTypeName;
    this.msgTypeSize = msgTypeSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMesssageTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the item gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMesssageTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root parent-derived layout params
    // while still returning the item view, not the parent.
    View root = inflater.inflate(R.layout.layout_messsage_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMesssageTypeItemBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // id is assigned before each search, so when a break leaves this block it names the view that
    // was not found.
    missingId: {
      id = R.id.msgTypeImg;
      ImageView msgTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (msgTypeImg == null) {
        break missingId;
      }

      // The root is cast instead of looked up because the search covers only the root's
      // descendants. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout msgTypeLayout = (ConstraintLayout) rootView;

      id = R.id.msgTypeName;
      TextView msgTypeName = ViewBindings.findChildViewById(rootView, id);
      if (msgTypeName == null) {
        break missingId;
      }

      id = R.id.msgTypeSize;
      TextView msgTypeSize = ViewBindings.findChildViewById(rootView, id);
      if (msgTypeSize == null) {
        break missingId;
      }

      return new LayoutMesssageTypeItemBinding((ConstraintLayout) rootView, msgTypeImg,
          msgTypeLayout, msgTypeName, msgTypeSize);
    }
    // Converts the failing numeric ID into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
