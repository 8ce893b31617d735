/*
 * Binds the works_no_data_view_holder layout: a FrameLayout root holding one required ImageView,
 * ivDecoration. Both inflate overloads load the layout and pass it to bind. bind looks up the
 * ImageView by id and throws a NullPointerException naming the id if it is missing.
 */
package com.allarel.dawn.aigc.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.personal.R;

public final class WorksNoDataViewHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDecoration;

  private WorksNoDataViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDecoration) {
    this.rootView = rootView;
    this.ivDecoration = ivDecoration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorksNoDataViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorksNoDataViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout parameters from parent but is not attached yet. A true attachToParent
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.works_no_data_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorksNoDataViewHolderBinding bind(@NonNull View rootView) {
    // The last id looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivDecoration;
      ImageView ivDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivDecoration == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only once ivDecoration is found, so a missing child is
      // reported first.
      return new WorksNoDataViewHolderBinding((FrameLayout) rootView, ivDecoration);
    }
    // Only one lookup exists, so on this path id always equals ivDecoration's id and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
