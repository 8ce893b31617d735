/*
 * Binds the progress_controller layout, which shows playback position: a RelativeLayout root with
 * a duration container, a SeekBar, progress and duration TextViews and a vTopic view. inflate
 * creates the root and can attach it to a parent, then hands it to bind. bind checks the five
 * children in a fixed order and either returns a binding with every field non-null or throws a
 * NullPointerException naming the first child it could not find.
 */
package com.allarel.dawn.aigc.videopage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.dawn.aigc.videopage.R;

public final class ProgressControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout durationContainier;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final View vTopic;

  private ProgressControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout durationContainier, @NonNull SeekBar seekBar,
      @NonNull TextView tvDuration, @NonNull TextView tvProgress, @NonNull View vTopic) {
    this.rootView = rootView;
    this.durationContainier = durationContainier;
    this.seekBar = seekBar;
    this.tvDuration = tvDuration;
    this.tvProgress = tvProgress;
    this.vTopic = vTopic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is left to addView below, because
    // inflating with attachToRoot true would return the parent rather than this layout's root.
    View root = inflater.inflate(R.layout.progress_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressControllerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names the missing view.
    int id;
    missingId: {
      // The lookups run in declaration order, so their order decides which id is reported. For
      // example, if both seek_bar and tv_progress are missing, only seek_bar is named, because the
      // search stops there.
      id = R.id.duration_containier;
      RelativeLayout durationContainier = ViewBindings.findChildViewById(rootView, id);
      if (durationContainier == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.v_topic;
      View vTopic = ViewBindings.findChildViewById(rootView, id);
      if (vTopic == null) {
        break missingId;
      }

      return new ProgressControllerBinding((RelativeLayout) rootView, durationContainier, seekBar,
          tvDuration, tvProgress, vTopic);
    }
    // The label missingId and this local String share a name without conflict, because Java keeps
    // labels and variables in separate namespaces. This line runs only after a break, when id
    // holds the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
