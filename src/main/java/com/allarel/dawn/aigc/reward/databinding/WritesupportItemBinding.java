/*
 * Gives typed access to the views of the writesupport_item layout. inflate builds the view tree
 * from R.layout.writesupport_item and passes its root to bind. bind can also be called on a tree
 * that is already inflated. It looks up ten required child views by id and stores them, with the
 * root LinearLayout, in final fields. If a child is absent, bind stops at the first one missing in
 * its fixed lookup order and throws, so a returned binding has every field set.
 */
package com.allarel.dawn.aigc.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.picselect.lib.widget.CustomImgsView;
import com.allarel.dawn.aigc.reward.R;

public final class WritesupportItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever view it is given to LinearLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomImgsView answerImgLayout;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView imChoose;

  @NonNull
  public final LinearLayout linTitle;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final LinearLayout pageLayout;

  @NonNull
  public final TextView pageTxt;

  @NonNull
  public final ImageView preBtn;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tvContent;

  private WritesupportItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomImgsView answerImgLayout, @NonNull View dividerLine,
      @NonNull ImageView imChoose, @NonNull LinearLayout linTitle, @NonNull ImageView nextBtn,
      @NonNull LinearLayout pageLayout, @NonNull TextView pageTxt, @NonNull ImageView preBtn,
      @NonNull TextView subtitleText, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.answerImgLayout = answerImgLayout;
    this.dividerLine = dividerLine;
    this.imChoose = imChoose;
    this.linTitle = linTitle;
    this.nextBtn = nextBtn;
    this.pageLayout = pageLayout;
    this.pageTxt = pageTxt;
    this.preBtn = preBtn;
    this.subtitleText = subtitleText;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static WritesupportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WritesupportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so this call returns the layout's own root rather than
    // the parent. A non-null parent still supplies layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.writesupport_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WritesupportItemBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup. When a lookup returns null and the block is left early,
    // id still holds the id of the view that was missing.
    int id;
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

      id = R.id.im_choose;
      ImageView imChoose = ViewBindings.findChildViewById(rootView, id);
      if (imChoose == null) {
        break missingId;
      }

      id = R.id.lin_title;
      LinearLayout linTitle = ViewBindings.findChildViewById(rootView, id);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.pageLayout;
      LinearLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      id = R.id.pageTxt;
      TextView pageTxt = ViewBindings.findChildViewById(rootView, id);
      if (pageTxt == null) {
        break missingId;
      }

      id = R.id.preBtn;
      ImageView preBtn = ViewBindings.findChildViewById(rootView, id);
      if (preBtn == null) {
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

      // Reached only after all ten lookups returned non-null views.
      return new WritesupportItemBinding((LinearLayout) rootView, answerImgLayout, dividerLine,
          imChoose, linTitle, nextBtn, pageLayout, pageTxt, preBtn, subtitleText, tvContent);
    }
    // Reached only through a break. For example, if tv_content alone is absent, the nine earlier
    // lookups succeed and the message carries the resource name of tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
