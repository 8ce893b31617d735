/*
 * Binds the AI image-loading layout, whose root is a StateLayout wrapping an AiLoadImageGridView.
 * Both inflate overloads end in bind, which finds the grid child and returns a holder. slAiImage
 * and getRoot() refer to the very same StateLayout object, so a change made through either is a
 * change to both.
 */
package com.allarel.dawn.aigc.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.R;
import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.base.widget.aiimage.AiLoadImageGridView;

public final class LayoutAiLoadImageBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final AiLoadImageGridView agvView;

  @NonNull
  public final StateLayout slAiImage;

  private LayoutAiLoadImageBinding(@NonNull StateLayout rootView,
      @NonNull AiLoadImageGridView agvView, @NonNull StateLayout slAiImage) {
    this.rootView = rootView;
    this.agvView = agvView;
    this.slAiImage = slAiImage;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiLoadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiLoadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params;
    // the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ai_load_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiLoadImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.agvView;
      // agvView is the only child looked up, so it is the only id the failure message can name.
      AiLoadImageGridView agvView = ViewBindings.findChildViewById(rootView, id);
      if (agvView == null) {
        break missingId;
      }

      // The root is reused by cast rather than looked up as a child; a root that is not a
      // StateLayout throws ClassCastException here.
      StateLayout slAiImage = (StateLayout) rootView;

      return new LayoutAiLoadImageBinding((StateLayout) rootView, agvView, slAiImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
