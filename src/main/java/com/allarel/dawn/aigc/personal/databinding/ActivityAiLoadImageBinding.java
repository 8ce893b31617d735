/*
 * Binds the activity_ai_load_image layout, whose root is a FrameLayout, to two typed fields: an
 * AiLoadImageView and a plain View. inflate produces the view tree and passes it to bind. bind
 * looks up both children in order and throws on the first one missing, so an instance always holds
 * both.
 */
package com.allarel.dawn.aigc.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.aiimage.AiLoadImageView;
import com.allarel.dawn.aigc.personal.R;

public final class ActivityAiLoadImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AiLoadImageView aivView;

  /**
   * Kept as the base View type, so no narrowing is applied and any widget with this id satisfies
   * the lookup.
   */
  @NonNull
  public final View viewSelect;

  private ActivityAiLoadImageBinding(@NonNull FrameLayout rootView,
      @NonNull AiLoadImageView aivView, @NonNull View viewSelect) {
    this.rootView = rootView;
    this.aivView = aivView;
    this.viewSelect = viewSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiLoadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiLoadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating with false, so bind receives the layout root and not the
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ai_load_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiLoadImageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.aivView;
      AiLoadImageView aivView = ViewBindings.findChildViewById(rootView, id);
      if (aivView == null) {
        break missingId;
      }

      id = R.id.viewSelect;
      View viewSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewSelect == null) {
        break missingId;
      }

      return new ActivityAiLoadImageBinding((FrameLayout) rootView, aivView, viewSelect);
    }
    // Reached only through a break. If aivView is absent, viewSelect is never looked up and the
    // message names aivView's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
