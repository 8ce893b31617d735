/*
 * Binds the four children of R.layout.item_topic_list to typed fields under a RelativeLayout root.
 * inflate passes the new tree to bind. bind checks the ids in field order and either builds the
 * binding with all four views or throws naming the first one it could not find.
 */
package com.allarel.dawn.aigc.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.publish.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemTopicListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivTopicCover;

  @NonNull
  public final TextView teTopicName;

  @NonNull
  public final TextView teTopicPlaySize;

  @NonNull
  public final View viewLine;

  /**
   * Only bind invokes this, and only with non-null views, so no field needs a null check after
   * construction.
   */
  private ItemTopicListBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivTopicCover, @NonNull TextView teTopicName,
      @NonNull TextView teTopicPlaySize, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivTopicCover = ivTopicCover;
    this.teTopicName = teTopicName;
    this.teTopicPlaySize = teTopicPlaySize;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so no LayoutParams from a parent are set on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's LayoutParams without attaching. When attachToParent is true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is searched among the descendants of rootView. The root must be a RelativeLayout for
   * the final cast to succeed.
   */
  @NonNull
  public static ItemTopicListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // If R.id.teTopicName is absent, the search stops there, and teTopicPlaySize and viewLine are
    // never looked up.
    missingId: {
      id = R.id.ivTopicCover;
      ShapeableImageView ivTopicCover = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicCover == null) {
        break missingId;
      }

      id = R.id.teTopicName;
      TextView teTopicName = ViewBindings.findChildViewById(rootView, id);
      if (teTopicName == null) {
        break missingId;
      }

      id = R.id.teTopicPlaySize;
      TextView teTopicPlaySize = ViewBindings.findChildViewById(rootView, id);
      if (teTopicPlaySize == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemTopicListBinding((RelativeLayout) rootView, ivTopicCover, teTopicName,
          teTopicPlaySize, viewLine);
    }
    // The message carries the resource name of the first missing id, such as one ending in
    // id/viewLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
