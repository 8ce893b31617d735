/*
 * Wraps the micro_video_module layout: a rounded-corner frame root holding a FrameLayout container
 * and a media PlayerView. Both inflate overloads send the inflated tree to bind, which finds the
 * two children in order and throws if either is absent. The root is exposed only through getRoot;
 * there is no separate root field here.
 */
package com.allarel.dawn.aigc.scene.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.RoundCornerFrameLayout;
import com.allarel.dawn.aigc.scene.square.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class MicroVideoModuleBinding implements ViewBinding {
  @NonNull
  private final RoundCornerFrameLayout rootView;

  @NonNull
  public final FrameLayout microVideoContainer;

  @NonNull
  public final PlayerView playerView;

  private MicroVideoModuleBinding(@NonNull RoundCornerFrameLayout rootView,
      @NonNull FrameLayout microVideoContainer, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.microVideoContainer = microVideoContainer;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public RoundCornerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicroVideoModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicroVideoModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the attach is done explicitly, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.micro_video_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicroVideoModuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The container is looked up first, so if both views are missing the error names
    // micro_video_container.
    missingId: {
      id = R.id.micro_video_container;
      FrameLayout microVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (microVideoContainer == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The cast takes place only after both children are found, so a root of the wrong type fails
      // here with ClassCastException rather than earlier.
      return new MicroVideoModuleBinding((RoundCornerFrameLayout) rootView, microVideoContainer,
          playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
