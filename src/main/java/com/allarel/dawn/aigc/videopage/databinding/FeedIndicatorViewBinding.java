/*
 * Binds the feed indicator layout, whose root is itself an IndicatorClickView and not a standard
 * layout class. Its one required child is a plain View. inflate builds the views and calls bind.
 * bind returns a holder with both references, or throws a NullPointerException naming the child's
 * id when it is absent.
 */
package com.allarel.dawn.aigc.videopage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.videofeed.controller.module.pictureplay.IndicatorClickView;
import com.allarel.dawn.aigc.videopage.R;

public final class FeedIndicatorViewBinding implements ViewBinding {
  /**
   * Typed as IndicatorClickView, and getRoot returns that type, so callers can use its own methods
   * without a cast.
   */
  @NonNull
  private final IndicatorClickView rootView;

  @NonNull
  public final View innerIndicator;

  private FeedIndicatorViewBinding(@NonNull IndicatorClickView rootView,
      @NonNull View innerIndicator) {
    this.rootView = rootView;
    this.innerIndicator = innerIndicator;
  }

  @Override
  @NonNull
  public IndicatorClickView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedIndicatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The root is attached by the addView below, only when
    // attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.feed_indicator_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedIndicatorViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    missingId: {
      id = R.id.inner_indicator;
      View innerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (innerIndicator == null) {
        break missingId;
      }

      // Reached only when the child was found. The root must be an IndicatorClickView, or this
      // cast throws ClassCastException.
      return new FeedIndicatorViewBinding((IndicatorClickView) rootView, innerIndicator);
    }
    // getResourceName gives the full name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
