/*
 * Binds the favoriate animation module layout, a RelativeLayout root around one
 * FavoriteAnimationView from the widget package. inflate builds the views and calls bind. bind
 * finds the animation view by id and returns a holder with both references, or throws a
 * NullPointerException naming that id when the view is absent.
 */
package com.allarel.dawn.aigc.videopage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.videofeed.controller.module.widget.FavoriteAnimationView;
import com.allarel.dawn.aigc.videopage.R;

public final class FavoriateAnimationModuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view at this id must be a FavoriteAnimationView, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final FavoriteAnimationView favoriateView;

  private FavoriateAnimationModuleBinding(@NonNull RelativeLayout rootView,
      @NonNull FavoriteAnimationView favoriateView) {
    this.rootView = rootView;
    this.favoriateView = favoriateView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriateAnimationModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriateAnimationModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching happens in the addView below, only when
    // attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.favoriate_animation_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriateAnimationModuleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    missingId: {
      id = R.id.favoriate_view;
      FavoriteAnimationView favoriateView = ViewBindings.findChildViewById(rootView, id);
      if (favoriateView == null) {
        break missingId;
      }

      // Reached only with a non-null animation view. The root must be a RelativeLayout for this
      // cast.
      return new FavoriateAnimationModuleBinding((RelativeLayout) rootView, favoriateView);
    }
    // getResourceName gives the full name of the id, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
