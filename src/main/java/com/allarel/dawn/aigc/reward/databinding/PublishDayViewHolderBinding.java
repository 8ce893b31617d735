/*
 * Binds publish_day_view_holder, a RelativeLayout root with two TextViews, tv_day and
 * tv_day_count, to final fields. inflate builds the tree and calls bind, which looks up both ids
 * in that order and throws a NullPointerException naming the first one not found.
 */
package com.allarel.dawn.aigc.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.reward.R;

public final class PublishDayViewHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayCount;

  /**
   * tvDay and tvDayCount are both TextView, so their order here must stay in step with the call in
   * bind, or the two would be swapped without a compile error.
   */
  private PublishDayViewHolderBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDay,
      @NonNull TextView tvDayCount) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvDayCount = tvDayCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishDayViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishDayViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; passing attachToParent true with
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.publish_day_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishDayViewHolderBinding bind(@NonNull View rootView) {
    // Holds the id of the first missing view for the error below.
    int id;
    missingId: {
      // id is assigned before the lookup so that, if tv_day is missing, the error below names
      // tv_day; if only tv_day_count is missing, it names tv_day_count.
      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_count;
      TextView tvDayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDayCount == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new PublishDayViewHolderBinding((RelativeLayout) rootView, tvDay, tvDayCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
