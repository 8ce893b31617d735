/*
 * Binds the audio preview layout to typed view references. inflate builds the view tree from the
 * layout and passes its RelativeLayout root to bind. bind looks up nine required children by ID:
 * three image buttons, a menu container, a seek bar, a photo view and three text labels. It keeps
 * them with the root in final fields. If any ID is absent, bind throws NullPointerException naming
 * the first one missing, so a caller receives either a holder with every field set or an
 * exception.
 */
package com.allarel.dawn.aigc.picselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.picselect.R;
import com.luck.picture.lib.photoview.PhotoView;

public final class GaiPsPreviewAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlayBack;

  @NonNull
  public final ImageView ivPlayFast;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final LinearLayout llPlayMenu;

  @NonNull
  public final SeekBar musicSeekBar;

  @NonNull
  public final PhotoView previewImage;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTotalDuration;

  /**
   * Private, so instances exist only after bind has found all nine children, which lets the fields
   * be final and non-null.
   */
  private GaiPsPreviewAudioBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPlayBack,
      @NonNull ImageView ivPlayFast, @NonNull ImageView ivPlayVideo,
      @NonNull LinearLayout llPlayMenu, @NonNull SeekBar musicSeekBar,
      @NonNull PhotoView previewImage, @NonNull TextView tvAudioName,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvTotalDuration) {
    this.rootView = rootView;
    this.ivPlayBack = ivPlayBack;
    this.ivPlayFast = ivPlayFast;
    this.ivPlayVideo = ivPlayVideo;
    this.llPlayMenu = llPlayMenu;
    this.musicSeekBar = musicSeekBar;
    this.previewImage = previewImage;
    this.tvAudioName = tvAudioName;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalDuration = tvTotalDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaiPsPreviewAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, a given parent only supplies layout parameters for the root and
   * nothing is attached. When it is true, parent must be non-null, because addView is called on it
   * before binding.
   */
  @NonNull
  public static GaiPsPreviewAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gai_ps_preview_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The nine lookups run in field order, from iv_play_back through tv_total_duration, and stop at
   * the first null. Only one missing ID is reported per failure, even if several are absent.
   */
  @NonNull
  public static GaiPsPreviewAudioBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the shared error path below, which reports its ID.
    int id;
    missingId: {
      id = R.id.iv_play_back;
      ImageView ivPlayBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayBack == null) {
        break missingId;
      }

      id = R.id.iv_play_fast;
      ImageView ivPlayFast = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayFast == null) {
        break missingId;
      }

      id = R.id.iv_play_video;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.ll_play_menu;
      LinearLayout llPlayMenu = ViewBindings.findChildViewById(rootView, id);
      if (llPlayMenu == null) {
        break missingId;
      }

      id = R.id.music_seek_bar;
      SeekBar musicSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (musicSeekBar == null) {
        break missingId;
      }

      id = R.id.preview_image;
      PhotoView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.tv_audio_name;
      TextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here after all lookups have passed.
      return new GaiPsPreviewAudioBinding((RelativeLayout) rootView, ivPlayBack, ivPlayFast,
          ivPlayVideo, llPlayMenu, musicSeekBar, previewImage, tvAudioName, tvCurrentTime,
          tvTotalDuration);
    }
    // For example, if ll_play_menu is missing, the three image lookups succeed and id is left at
    // R.id.ll_play_menu. The message then ends with that resource name, and the remaining five
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
