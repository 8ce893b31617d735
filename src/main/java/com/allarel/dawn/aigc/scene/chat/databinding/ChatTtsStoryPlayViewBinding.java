/*
 * Binds the twelve child views of the TTS story play layout to typed public fields, so callers
 * avoid repeated findViewById calls. inflate adds the layout's views straight into a
 * caller-supplied parent and then hands that parent to bind. bind looks up each id in a fixed
 * order and stops at the first one that is absent. A binding object therefore exists only when all
 * twelve views were found; otherwise a NullPointerException names the missing id.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.blurview.BlurView;
import com.allarel.dawn.aigc.scene.chat.R;
import com.allarel.dawn.aigc.scene.chat.widget.RotationView;

/**
 * A view binding class for the view {@link R.layout#chat_tts_story_play_view}.
 */
public final class ChatTtsStoryPlayViewBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; a binding created through inflate holds the caller's parent
   * here, not a view the layout created itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView durationPauseView;

  @NonNull
  public final TextView durationPlayView;

  @NonNull
  public final BlurView ttsActionBlur;

  @NonNull
  public final RotationView ttsLoadingView;

  @NonNull
  public final ConstraintLayout ttsPauseGroup;

  @NonNull
  public final ImageView ttsPauseView;

  @NonNull
  public final LinearLayout ttsPlayGroup;

  @NonNull
  public final ImageView ttsPlayView;

  @NonNull
  public final LottieAnimationView ttsPlayingView;

  @NonNull
  public final View ttsRetryDivider;

  @NonNull
  public final ImageView ttsRetryView;

  @NonNull
  public final View ttsStoryPauseBg;

  /**
   * Private so that instances come only from bind, which has already found every argument before
   * any field is set.
   */
  private ChatTtsStoryPlayViewBinding(@NonNull View rootView,
      @NonNull TextView durationPauseView, @NonNull TextView durationPlayView,
      @NonNull BlurView ttsActionBlur, @NonNull RotationView ttsLoadingView,
      @NonNull ConstraintLayout ttsPauseGroup, @NonNull ImageView ttsPauseView,
      @NonNull LinearLayout ttsPlayGroup, @NonNull ImageView ttsPlayView,
      @NonNull LottieAnimationView ttsPlayingView, @NonNull View ttsRetryDivider,
      @NonNull ImageView ttsRetryView, @NonNull View ttsStoryPauseBg) {
    this.rootView = rootView;
    this.durationPauseView = durationPauseView;
    this.durationPlayView = durationPlayView;
    this.ttsActionBlur = ttsActionBlur;
    this.ttsLoadingView = ttsLoadingView;
    this.ttsPauseGroup = ttsPauseGroup;
    this.ttsPauseView = ttsPauseView;
    this.ttsPlayGroup = ttsPlayGroup;
    this.ttsPlayView = ttsPlayView;
    this.ttsPlayingView = ttsPlayingView;
    this.ttsRetryDivider = ttsRetryDivider;
    this.ttsRetryView = ttsRetryView;
    this.ttsStoryPauseBg = ttsStoryPauseBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent, because the layout's views are added into it and the parent then
   * serves as the binding's root.
   */
  @NonNull
  public static ChatTtsStoryPlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not checked at run time, so this check turns a null parent into an
    // immediate error labelled "parent" instead of a detached inflation followed by bind(null).
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated views to it, so they become the
    // parent's descendants and can be found from it by id.
    inflater.inflate(R.layout.chat_tts_story_play_view, parent);
    // If parent already held views with the same ids, the child-by-child search can return those
    // earlier views rather than the ones just added.
    return bind(parent);
  }

  /**
   * Each lookup searches the children of rootView, so a root that is not a ViewGroup finds nothing
   * and fails on the first id.
   */
  @NonNull
  public static ChatTtsStoryPlayViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor call and lands on the error path, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.duration_pause_view;
      TextView durationPauseView = ViewBindings.findChildViewById(rootView, id);
      if (durationPauseView == null) {
        break missingId;
      }

      id = R.id.duration_play_view;
      TextView durationPlayView = ViewBindings.findChildViewById(rootView, id);
      if (durationPlayView == null) {
        break missingId;
      }

      id = R.id.tts_action_blur;
      BlurView ttsActionBlur = ViewBindings.findChildViewById(rootView, id);
      if (ttsActionBlur == null) {
        break missingId;
      }

      id = R.id.tts_loading_view;
      RotationView ttsLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (ttsLoadingView == null) {
        break missingId;
      }

      id = R.id.tts_pause_group;
      ConstraintLayout ttsPauseGroup = ViewBindings.findChildViewById(rootView, id);
      if (ttsPauseGroup == null) {
        break missingId;
      }

      id = R.id.tts_pause_view;
      ImageView ttsPauseView = ViewBindings.findChildViewById(rootView, id);
      if (ttsPauseView == null) {
        break missingId;
      }

      id = R.id.tts_play_group;
      LinearLayout ttsPlayGroup = ViewBindings.findChildViewById(rootView, id);
      if (ttsPlayGroup == null) {
        break missingId;
      }

      id = R.id.tts_play_view;
      ImageView ttsPlayView = ViewBindings.findChildViewById(rootView, id);
      if (ttsPlayView == null) {
        break missingId;
      }

      id = R.id.tts_playing_view;
      LottieAnimationView ttsPlayingView = ViewBindings.findChildViewById(rootView, id);
      if (ttsPlayingView == null) {
        break missingId;
      }

      id = R.id.tts_retry_divider;
      View ttsRetryDivider = ViewBindings.findChildViewById(rootView, id);
      if (ttsRetryDivider == null) {
        break missingId;
      }

      id = R.id.tts_retry_view;
      ImageView ttsRetryView = ViewBindings.findChildViewById(rootView, id);
      if (ttsRetryView == null) {
        break missingId;
      }

      id = R.id.tts_story_pause_bg;
      View ttsStoryPauseBg = ViewBindings.findChildViewById(rootView, id);
      if (ttsStoryPauseBg == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new ChatTtsStoryPlayViewBinding(rootView, durationPauseView, durationPlayView,
          ttsActionBlur, ttsLoadingView, ttsPauseGroup, ttsPauseView, ttsPlayGroup, ttsPlayView,
          ttsPlayingView, ttsRetryDivider, ttsRetryView, ttsStoryPauseBg);
    }
    // Turns the numeric id into its full resource name for the message. For example, if
    // tts_play_view were absent, the first seven lookups succeed, id holds R.id.tts_play_view, and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
