/*
 * Binds the my_commend_msg_dialog layout to typed fields. Its FrameLayout root holds a
 * RecyclerView, a LoadingView and assorted image, text and layout children. inflate creates the
 * tree detached, adds it to a parent only when asked, and passes it to bind, which resolves each
 * required child by id in a fixed order and throws on the first one missing. Fields are final and
 * are filled only through bind, so a returned binding has every view present. flAll and getRoot
 * name the same root object.
 */
package com.allarel.dawn.aigc.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.LoadingView;
import com.allarel.dawn.aigc.comment.R;

/**
 * Holds eighteen public views plus the private root. The constructor takes them in the same order
 * bind finds them.
 */
public final class MyCommendMsgDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView aite;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView expression;

  @NonNull
  public final FrameLayout flAll;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNetError;

  @NonNull
  public final ImageView ivRetry;

  @NonNull
  public final RelativeLayout layoutClose;

  @NonNull
  public final FrameLayout layoutCommentList;

  @NonNull
  public final FrameLayout layoutList;

  @NonNull
  public final LoadingView layoutLoading;

  @NonNull
  public final RelativeLayout layoutNetError;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView mTextView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCommentNumber;

  @NonNull
  public final TextView tvNetError;

  /**
   * Private, so the only way to get an instance is inflate or bind, and bind checks every
   * reference before calling this.
   */
  private MyCommendMsgDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView aite,
      @NonNull ImageView btnClose, @NonNull ImageView expression, @NonNull FrameLayout flAll,
      @NonNull ImageView image, @NonNull ImageView ivClose, @NonNull ImageView ivNetError,
      @NonNull ImageView ivRetry, @NonNull RelativeLayout layoutClose,
      @NonNull FrameLayout layoutCommentList, @NonNull FrameLayout layoutList,
      @NonNull LoadingView layoutLoading, @NonNull RelativeLayout layoutNetError,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView mTextView, @NonNull TextView tvClose,
      @NonNull TextView tvCommentNumber, @NonNull TextView tvNetError) {
    this.rootView = rootView;
    this.aite = aite;
    this.btnClose = btnClose;
    this.expression = expression;
    this.flAll = flAll;
    this.image = image;
    this.ivClose = ivClose;
    this.ivNetError = ivNetError;
    this.ivRetry = ivRetry;
    this.layoutClose = layoutClose;
    this.layoutCommentList = layoutCommentList;
    this.layoutList = layoutList;
    this.layoutLoading = layoutLoading;
    this.layoutNetError = layoutNetError;
    this.mRecyclerView = mRecyclerView;
    this.mTextView = mTextView;
    this.tvClose = tvClose;
    this.tvCommentNumber = tvCommentNumber;
    this.tvNetError = tvNetError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCommendMsgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCommendMsgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach; the optional addView below does it instead and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_commend_msg_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCommendMsgDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.aite;
      ImageView aite = ViewBindings.findChildViewById(rootView, id);
      if (aite == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.expression;
      ImageView expression = ViewBindings.findChildViewById(rootView, id);
      if (expression == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup. A root that is not a FrameLayout throws
      // ClassCastException here, after the first three ids have already resolved.
      FrameLayout flAll = (FrameLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivNetError;
      ImageView ivNetError = ViewBindings.findChildViewById(rootView, id);
      if (ivNetError == null) {
        break missingId;
      }

      id = R.id.ivRetry;
      ImageView ivRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivRetry == null) {
        break missingId;
      }

      id = R.id.layout_close;
      RelativeLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layout_commentList;
      FrameLayout layoutCommentList = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentList == null) {
        break missingId;
      }

      id = R.id.layout_list;
      FrameLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      // The generic lookup casts to the declared type. If the view at layout_loading is not a
      // LoadingView, this raises ClassCastException instead of the missing-view error.
      LoadingView layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_netError;
      RelativeLayout layoutNetError = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetError == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTextView;
      TextView mTextView = ViewBindings.findChildViewById(rootView, id);
      if (mTextView == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvCommentNumber;
      TextView tvCommentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNumber == null) {
        break missingId;
      }

      id = R.id.tvNetError;
      TextView tvNetError = ViewBindings.findChildViewById(rootView, id);
      if (tvNetError == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups have succeeded; the remaining cast repeats the one
      // already done for flAll.
      return new MyCommendMsgDialogBinding((FrameLayout) rootView, aite, btnClose, expression,
          flAll, image, ivClose, ivNetError, ivRetry, layoutClose, layoutCommentList, layoutList,
          layoutLoading, layoutNetError, mRecyclerView, mTextView, tvClose, tvCommentNumber,
          tvNetError);
    }
    // id is left at the failed lookup. For example, if only tvNetError is absent, id is
    // R.id.tvNetError and the message names that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
