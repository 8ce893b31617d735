/*
 * Binds the chat_tts_ease_play_view layout differently from the other bindings here. There is no
 * standalone inflate, only one that inflates straight into a required parent. That parent then
 * becomes the binding's root, and bind finds five children beneath it: a Barrier, a TextView, a
 * RotationView, an ImageView and a LottieAnimationView. The root is typed as View and never cast,
 * so any parent is accepted as long as those children are present.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.allarel.dawn.aigc.scene.chat.R;
import com.allarel.dawn.aigc.scene.chat.widget.RotationView;

public final class ChatTtsEasePlayViewBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. After inflate, this is the caller's parent rather than a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier durationBarrier;

  @NonNull
  public final TextView ttsDurationView;

  @NonNull
  public final RotationView ttsLoadingView;

  @NonNull
  public final ImageView ttsPlayView;

  @NonNull
  public final LottieAnimationView ttsPlayingView;

  private ChatTtsEasePlayViewBinding(@NonNull View rootView, @NonNull Barrier durationBarrier,
      @NonNull TextView ttsDurationView, @NonNull RotationView ttsLoadingView,
      @NonNull ImageView ttsPlayView, @NonNull LottieAnimationView ttsPlayingView) {
    this.rootView = rootView;
    this.durationBarrier = durationBarrier;
    this.ttsDurationView = ttsDurationView;
    this.ttsLoadingView = ttsLoadingView;
    this.ttsPlayView = ttsPlayView;
    this.ttsPlayingView = ttsPlayingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTtsEasePlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required here because the inflated views go straight into it and it is also what
    // bind receives.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the layout's views to parent, so the
    // children are then searched for under parent.
    inflater.inflate(R.layout.chat_tts_ease_play_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatTtsEasePlayViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    // For example, if tts_loading_view is missing, id equals R.id.tts_loading_view at the break,
    // and tts_play_view and tts_playing_view are never looked up.
    missingId: {
      id = R.id.duration_barrier;
      Barrier durationBarrier = ViewBindings.findChildViewById(rootView, id);
      if (durationBarrier == null) {
        break missingId;
      }

      id = R.id.tts_duration_view;
      TextView ttsDurationView = ViewBindings.findChildViewById(rootView, id);
      if (ttsDurationView == null) {
        break missingId;
      }

      id = R.id.tts_loading_view;
      RotationView ttsLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (ttsLoadingView == null) {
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

      // rootView is stored uncast, so unlike the other bindings no ClassCastException can come
      // from the root here.
      return new ChatTtsEasePlayViewBinding(rootView, durationBarrier, ttsDurationView,
          ttsLoadingView, ttsPlayView, ttsPlayingView);
    }
    // Converts the id still held at the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
