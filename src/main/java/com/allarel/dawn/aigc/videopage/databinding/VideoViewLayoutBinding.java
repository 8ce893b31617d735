/*
 * Binds the video_view_layout layout, a RelativeLayout root holding an ExoPlayer PlayerView, a
 * SeekBar and a GAIControllerGestureView stored as videoPause. Both inflate methods create the
 * root and pass it to bind. bind finds the three children in order and returns a binding only when
 * all are present; otherwise it throws, naming the first id it could not find.
 */
package com.allarel.dawn.aigc.videopage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.videofeed.controller.module.widget.GAIControllerGestureView;
import com.allarel.dawn.aigc.videopage.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class VideoViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final GAIControllerGestureView videoPause;

  private VideoViewLayoutBinding(@NonNull RelativeLayout rootView, @NonNull PlayerView playerView,
      @NonNull SeekBar seekBar, @NonNull GAIControllerGestureView videoPause) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.seekBar = seekBar;
    this.videoPause = videoPause;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView, since passing true
    // here would make inflate return the parent instead of the root that bind expects.
    View root = inflater.inflate(R.layout.video_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names the missing view.
    int id;
    missingId: {
      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // R.id.seek_bar is also looked up by ProgressControllerBinding. The lookup searches only
      // inside this rootView, so a seek bar elsewhere in the hierarchy is never picked up.
      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.video_pause;
      GAIControllerGestureView videoPause = ViewBindings.findChildViewById(rootView, id);
      if (videoPause == null) {
        break missingId;
      }

      // Every field is non-null at this point, because each null lookup has already left the
      // block.
      return new VideoViewLayoutBinding((RelativeLayout) rootView, playerView, seekBar,
          videoPause);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
