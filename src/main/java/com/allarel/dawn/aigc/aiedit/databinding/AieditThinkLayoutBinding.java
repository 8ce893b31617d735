/*
 * Binds the thinking layout: a ConstraintLayout root holding a content line, an arrow image, two
 * text views, a thinking line image and a LoadingDotView. inflate and the one-argument overload
 * produce the root and route it through bind. bind requires all six views, checked in a fixed
 * order. The bound views are public final fields, so callers change the views themselves but never
 * swap which views are bound.
 */
package com.allarel.dawn.aigc.aiedit.databinding;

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

import com.allarel.dawn.aigc.aiedit.R;
import com.allarel.dawn.aigc.aiedit.widget.LoadingDotView;

public final class AieditThinkLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View contentLine;

  @NonNull
  public final ImageView thinkArraw;

  @NonNull
  public final TextView thinkContentTextView;

  /**
   * findChildViewById returns its result cast to the declared type. A view of another class under
   * this id would therefore throw ClassCastException in bind instead of being reported as missing.
   */
  @NonNull
  public final LoadingDotView thinkLoadingView;

  @NonNull
  public final ImageView thinkingLine;

  @NonNull
  public final TextView thinkingView;

  private AieditThinkLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View contentLine,
      @NonNull ImageView thinkArraw, @NonNull TextView thinkContentTextView,
      @NonNull LoadingDotView thinkLoadingView, @NonNull ImageView thinkingLine,
      @NonNull TextView thinkingView) {
    this.rootView = rootView;
    this.contentLine = contentLine;
    this.thinkArraw = thinkArraw;
    this.thinkContentTextView = thinkContentTextView;
    this.thinkLoadingView = thinkLoadingView;
    this.thinkingLine = thinkingLine;
    this.thinkingView = thinkingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AieditThinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AieditThinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params during inflation. Adding to the hierarchy is
    // a separate step that runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.aiedit_think_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AieditThinkLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The six checks share one exit. Each sets id first, so the code after the block can report
    // exactly which view was absent without tracking any extra state.
    missingId: {
      id = R.id.content_line;
      View contentLine = ViewBindings.findChildViewById(rootView, id);
      if (contentLine == null) {
        break missingId;
      }

      id = R.id.think_arraw;
      ImageView thinkArraw = ViewBindings.findChildViewById(rootView, id);
      if (thinkArraw == null) {
        break missingId;
      }

      id = R.id.thinkContentTextView;
      TextView thinkContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (thinkContentTextView == null) {
        break missingId;
      }

      id = R.id.think_loading_view;
      LoadingDotView thinkLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (thinkLoadingView == null) {
        break missingId;
      }

      id = R.id.thinking_line;
      ImageView thinkingLine = ViewBindings.findChildViewById(rootView, id);
      if (thinkingLine == null) {
        break missingId;
      }

      id = R.id.thinking_view;
      TextView thinkingView = ViewBindings.findChildViewById(rootView, id);
      if (thinkingView == null) {
        break missingId;
      }

      // The root cast is the last step. A root that is not a ConstraintLayout fails only after all
      // six children have been found.
      return new AieditThinkLayoutBinding((ConstraintLayout) rootView, contentLine, thinkArraw,
          thinkContentTextView, thinkLoadingView, thinkingLine, thinkingView);
    }
    // The resource name, rather than the raw integer, makes the exception message point at the
    // view's id in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
