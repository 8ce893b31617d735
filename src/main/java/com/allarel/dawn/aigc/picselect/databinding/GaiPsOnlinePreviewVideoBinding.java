/*
 * Binds the online video preview layout to typed view references. inflate builds the view tree
 * from the layout and passes its FrameLayout root to bind. bind looks up nine required children by
 * ID and stores them in final fields: a play button image, a photo view, a progress bar and its
 * container, a seek bar, a state layout, two time labels and a gesture-aware video container. A
 * layout missing any of those IDs makes bind throw NullPointerException naming the first absent
 * one, so a returned holder always has every field non-null.
 */
package com.allarel.dawn.aigc.picselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.base.widget.StateLayout;
import com.allarel.dawn.aigc.picselect.R;
import com.luck.picture.lib.photoview.PhotoView;
import com.allarel.dawn.aigc.picselect.lib.widget.PreviewVideoGestureView;

public final class GaiPsOnlinePreviewVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final PhotoView previewImage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvCurTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final PreviewVideoGestureView videoContainer;

  /**
   * Private, so callers obtain instances only through bind or inflate, both of which guarantee all
   * nine children were found first.
   */
  private GaiPsOnlinePreviewVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPlayVideo, @NonNull PhotoView previewImage, @NonNull ProgressBar progress,
      @NonNull LinearLayout progressLayout, @NonNull SeekBar seekBar,
      @NonNull StateLayout stateLayout, @NonNull TextView tvCurTime, @NonNull TextView tvDuration,
      @NonNull PreviewVideoGestureView videoContainer) {
    this.rootView = rootView;
    this.ivPlayVideo = ivPlayVideo;
    this.previewImage = previewImage;
    this.progress = progress;
    this.progressLayout = progressLayout;
    this.seekBar = seekBar;
    this.stateLayout = stateLayout;
    this.tvCurTime = tvCurTime;
    this.tvDuration = tvDuration;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaiPsOnlinePreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, a given parent only provides layout parameters for the inflated
   * root. When it is true, parent must be non-null, because the root is added to it before bind
   * runs.
   */
  @NonNull
  public static GaiPsOnlinePreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gai_ps_online_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the field order: iv_play_video, preview_image, progress, progressLayout,
   * seek_bar, state_layout, tv_curTime, tv_duration, video_container. Each one overwrites id
   * first, so when a lookup returns null the break leaves id pointing at that view and the later
   * lookups are skipped.
   */
  @NonNull
  public static GaiPsOnlinePreviewVideoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the shared error path below, which reports its ID.
    int id;
    missingId: {
      id = R.id.iv_play_video;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.preview_image;
      PhotoView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_curTime;
      TextView tvCurTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurTime == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.video_container;
      PreviewVideoGestureView videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast runs only after all nine lookups succeed, and any
      // other root type throws ClassCastException here.
      return new GaiPsOnlinePreviewVideoBinding((FrameLayout) rootView, ivPlayVideo, previewImage,
          progress, progressLayout, seekBar, stateLayout, tvCurTime, tvDuration, videoContainer);
    }
    // For example, if seek_bar is absent while the first four lookups succeed, id holds
    // R.id.seek_bar. The message then ends with that ID's resource name, and state_layout,
    // tv_curTime, tv_duration and video_container are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
