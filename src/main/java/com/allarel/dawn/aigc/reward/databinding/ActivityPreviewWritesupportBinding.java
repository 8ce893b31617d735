/*
 * Gives typed access to the views of the preview layout, whose root is a LinearLayout. inflate
 * creates the view tree and delegates to bind. bind resolves seven child ids in a fixed order and
 * either constructs the binding or throws naming the first absent id. rootLayout is not looked up;
 * it is the root cast to LinearLayout, the same object getRoot returns.
 */
package com.allarel.dawn.aigc.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.reward.R;

public final class ActivityPreviewWritesupportBinding implements ViewBinding {
  /**
   * The top-level view; rootLayout refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View lineView;

  @NonNull
  public final RelativeLayout reTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvRelease;

  private ActivityPreviewWritesupportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull View lineView, @NonNull RelativeLayout reTitle,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootLayout,
      @NonNull TextView titleTv, @NonNull TextView toolbarTitle, @NonNull TextView tvRelease) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lineView = lineView;
    this.reTitle = reTitle;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
    this.toolbarTitle = toolbarTitle;
    this.tvRelease = tvRelease;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewWritesupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewWritesupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so parent only supplies layout params, and attaching is left to
    // the branch below.
    View root = inflater.inflate(R.layout.activity_preview_writesupport, parent, false);
    // parent is dereferenced in this branch, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewWritesupportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // The first null lookup breaks out with id naming that view, and the later lookups are
    // skipped. For example, a missing re_title means recyclerView onward are never checked.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.re_title;
      RelativeLayout reTitle = ViewBindings.findChildViewById(rootView, id);
      if (reTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself, cast rather than found; a root of another type fails with
      // ClassCastException, not the missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_release;
      TextView tvRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvRelease == null) {
        break missingId;
      }

      return new ActivityPreviewWritesupportBinding((LinearLayout) rootView, ivBack, lineView,
          reTitle, recyclerView, rootLayout, titleTv, toolbarTitle, tvRelease);
    }
    // getResourceName converts the id to its package:type/entry name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
