/*
 * Wraps the gai_square_follow_no_data layout, a RelativeLayout root holding an image and two text
 * views. An instance comes from inflate, which passes the inflated root to bind, or from bind
 * called on an existing root. bind looks up img_no_data, tv_content and tv_title in that order and
 * throws, naming the first that is missing.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.scene.square.R;

public final class GaiSquareFollowNoDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private GaiSquareFollowNoDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNoData, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgNoData = imgNoData;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaiSquareFollowNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaiSquareFollowNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, reaches bind; a true
    // attachToParent requires parent to be non-null for the addView.
    View root = inflater.inflate(R.layout.gai_square_follow_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaiSquareFollowNoDataBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // If img_no_data is present and tv_content is absent, the second check breaks out with id
    // equal to R.id.tv_content, and tv_title is never looked up.
    missingId: {
      id = R.id.img_no_data;
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root class fails with
      // ClassCastException after all three lookups succeed.
      return new GaiSquareFollowNoDataBinding((RelativeLayout) rootView, imgNoData, tvContent,
          tvTitle);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the missing
    // view rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
