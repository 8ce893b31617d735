/*
 * Binds the aiedit_chat_inspire_start layout: a ConstraintLayout root plus nine child views, among
 * them a LinearLayout, a ShapeableImageView, several TextViews and plain Views. Callers either
 * inflate the layout through one of the two inflate overloads or pass an already inflated root to
 * bind. Both paths produce the binding only after all nine ids resolve. The fields are final and
 * assigned once in the private constructor.
 */
package com.allarel.dawn.aigc.aiedit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.aiedit.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class AieditChatInspireStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aiInputLayout;

  @NonNull
  public final View contentArea;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final View iconBorder;

  @NonNull
  public final ShapeableImageView iconView;

  @NonNull
  public final TextView inputContent;

  @NonNull
  public final TextView inputTitle;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView titleView;

  private AieditChatInspireStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aiInputLayout, @NonNull View contentArea,
      @NonNull TextView contentTextView, @NonNull View iconBorder,
      @NonNull ShapeableImageView iconView, @NonNull TextView inputContent,
      @NonNull TextView inputTitle, @NonNull View splitLine, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.aiInputLayout = aiInputLayout;
    this.contentArea = contentArea;
    this.contentTextView = contentTextView;
    this.iconBorder = iconBorder;
    this.iconView = iconView;
    this.inputContent = inputContent;
    this.inputTitle = inputTitle;
    this.splitLine = splitLine;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AieditChatInspireStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): nothing is attached, and the caller adds
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AieditChatInspireStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as this layout's root. With true,
    // the inflater would hand back parent, and the cast in bind would then apply to the wrong
    // view.
    View root = inflater.inflate(R.layout.aiedit_chat_inspire_start, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AieditChatInspireStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With nine lookups, several ids can be missing, but the first failing one in this order
      // ends the block. For example, a layout lacking both iconView and title_view reports
      // iconView.
      id = R.id.aiInputLayout;
      LinearLayout aiInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiInputLayout == null) {
        break missingId;
      }

      id = R.id.content_area;
      View contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.iconBorder;
      View iconBorder = ViewBindings.findChildViewById(rootView, id);
      if (iconBorder == null) {
        break missingId;
      }

      id = R.id.iconView;
      // The lookup is generic, so the declared type fixes the cast. A view under this id of
      // another class fails with a ClassCastException here.
      ShapeableImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.inputContent;
      TextView inputContent = ViewBindings.findChildViewById(rootView, id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.inputTitle;
      TextView inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.splitLine;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; a different root class throws a
      // ClassCastException even when all children were found.
      return new AieditChatInspireStartBinding((ConstraintLayout) rootView, aiInputLayout,
          contentArea, contentTextView, iconBorder, iconView, inputContent, inputTitle, splitLine,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
