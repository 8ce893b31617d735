/*
 * Gives typed access to the views of the writesupport_preview_item layout. inflate builds the view
 * tree from R.layout.writesupport_preview_item and hands its root to bind, which can also be
 * called directly on a tree that is already inflated. bind finds five required children by id and
 * keeps them, with the root LinearLayout, in final fields. These are the image, divider, title,
 * subtitle and content lookups that WritesupportItemBinding also makes, without its page, choose
 * or arrow views.
 */
package com.allarel.dawn.aigc.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.picselect.lib.widget.CustomImgsView;
import com.allarel.dawn.aigc.reward.R;

public final class WritesupportPreviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomImgsView answerImgLayout;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final LinearLayout linTitle;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tvContent;

  private WritesupportPreviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomImgsView answerImgLayout, @NonNull View dividerLine,
      @NonNull LinearLayout linTitle, @NonNull TextView subtitleText, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.answerImgLayout = answerImgLayout;
    this.dividerLine = dividerLine;
    this.linTitle = linTitle;
    this.subtitleText = subtitleText;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WritesupportPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WritesupportPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than the parent, while a
    // given parent still supplies layout params. Attaching happens only through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.writesupport_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WritesupportPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id holding the first missing view in this
    // order.
    missingId: {
      id = R.id.answer_imgLayout;
      CustomImgsView answerImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerImgLayout == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.lin_title;
      LinearLayout linTitle = ViewBindings.findChildViewById(rootView, id);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout. Any other root type throws
      // ClassCastException, not the missing-view exception.
      return new WritesupportPreviewItemBinding((LinearLayout) rootView, answerImgLayout,
          dividerLine, linTitle, subtitleText, tvContent);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
