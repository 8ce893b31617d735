/*
 * Binds the feed detail bottom layout, a RelativeLayout root with a TextView and a plain View.
 * inflate creates the views, attaches them to parent only on request, and passes the root to bind.
 * bind requires both children, checking tv_content first, and throws a NullPointerException with
 * the resource name of the first one missing. Every holder it returns has non-null fields.
 */
package com.allarel.dawn.aigc.videopage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.videopage.R;

public final class FeedDetailBottomViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as plain View, so any view class at this id is accepted.
   */
  @NonNull
  public final View tvContentArea;

  private FeedDetailBottomViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvContent,
      @NonNull View tvContentArea) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvContentArea = tvContentArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedDetailBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedDetailBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only provides layout params. The addView below attaches
    // the root when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.feed_detail_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedDetailBottomViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Looked up only after tv_content was found, so when both are absent the message names
      // tv_content.
      id = R.id.tv_content_area;
      View tvContentArea = ViewBindings.findChildViewById(rootView, id);
      if (tvContentArea == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, otherwise ClassCastException.
      return new FeedDetailBottomViewBinding((RelativeLayout) rootView, tvContent, tvContentArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
