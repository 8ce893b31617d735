/*
 * Binds old_recomment_tab, a LinearLayout root with a title TextView and two plain Views, into
 * final fields. inflate produces the tree and defers to bind. bind checks tv_title, v_decoration
 * and v_label_line in that order and throws on the first one absent, so the error names a single
 * id even when several are missing.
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

import com.allarel.dawn.aigc.reward.R;

public final class OldRecommentTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDecoration;

  @NonNull
  public final View vLabelLine;

  /**
   * vDecoration and vLabelLine are both typed View, so swapping their order here or in bind's call
   * would still compile but bind the wrong views.
   */
  private OldRecommentTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull View vDecoration, @NonNull View vLabelLine) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.vDecoration = vDecoration;
    this.vLabelLine = vLabelLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldRecommentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldRecommentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only lends layout params; attachment, if asked for,
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.old_recomment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldRecommentTabBinding bind(@NonNull View rootView) {
    // Holds the id of the first missing view for the error below.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it pointing at the failing view; with
      // tv_title present and v_decoration missing, the message names v_decoration.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_decoration;
      View vDecoration = ViewBindings.findChildViewById(rootView, id);
      if (vDecoration == null) {
        break missingId;
      }

      id = R.id.v_label_line;
      View vLabelLine = ViewBindings.findChildViewById(rootView, id);
      if (vLabelLine == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; rootView must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new OldRecommentTabBinding((LinearLayout) rootView, tvTitle, vDecoration, vLabelLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
