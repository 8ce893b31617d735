/*
 * Binds the six child views of the voice panel layout, including its custom background, arc and
 * Lottie wave views, to typed fields. inflate adds the layout into a required parent and then
 * binds that parent. bind either returns a binding with all six views found or throws a
 * NullPointerException naming the first id it missed.
 */
package com.allarel.dawn.aigc.scene.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.allarel.dawn.aigc.scene.chat.R;
import com.allarel.dawn.aigc.scene.chat.widget.VoicePanelArcView;
import com.allarel.dawn.aigc.scene.chat.widget.VoicePanelBg;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding class for the view {@link R.layout#chat_voice_panel}.
 */
public final class ChatVoicePanelBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final VoicePanelBg gradientBg;

  @NonNull
  public final MaterialCardView voiceAnimBg;

  @NonNull
  public final VoicePanelArcView voiceArcBg;

  @NonNull
  public final ImageView voiceIcon;

  @NonNull
  public final TextView voiceTipView;

  @NonNull
  public final LottieAnimationView voiceWaveView;

  private ChatVoicePanelBinding(@NonNull View rootView, @NonNull VoicePanelBg gradientBg,
      @NonNull MaterialCardView voiceAnimBg, @NonNull VoicePanelArcView voiceArcBg,
      @NonNull ImageView voiceIcon, @NonNull TextView voiceTipView,
      @NonNull LottieAnimationView voiceWaveView) {
    this.rootView = rootView;
    this.gradientBg = gradientBg;
    this.voiceAnimBg = voiceAnimBg;
    this.voiceArcBg = voiceArcBg;
    this.voiceIcon = voiceIcon;
    this.voiceTipView = voiceTipView;
    this.voiceWaveView = voiceWaveView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is mandatory: the views are added into it and it is then bound as the root.
   */
  @NonNull
  public static ChatVoicePanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check, because the NonNull annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching here is what makes the new views reachable when the parent is bound on the next
    // line.
    inflater.inflate(R.layout.chat_voice_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatVoicePanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run from gradient_bg first to voice_wave_view last; the first null ends the search.
    missingId: {
      id = R.id.gradient_bg;
      VoicePanelBg gradientBg = ViewBindings.findChildViewById(rootView, id);
      if (gradientBg == null) {
        break missingId;
      }

      id = R.id.voice_anim_bg;
      MaterialCardView voiceAnimBg = ViewBindings.findChildViewById(rootView, id);
      if (voiceAnimBg == null) {
        break missingId;
      }

      id = R.id.voice_arc_bg;
      VoicePanelArcView voiceArcBg = ViewBindings.findChildViewById(rootView, id);
      if (voiceArcBg == null) {
        break missingId;
      }

      id = R.id.voice_icon;
      ImageView voiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceIcon == null) {
        break missingId;
      }

      id = R.id.voice_tip_view;
      TextView voiceTipView = ViewBindings.findChildViewById(rootView, id);
      if (voiceTipView == null) {
        break missingId;
      }

      id = R.id.voice_wave_view;
      LottieAnimationView voiceWaveView = ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveView == null) {
        break missingId;
      }

      // Only reached when every lookup found a view.
      return new ChatVoicePanelBinding(rootView, gradientBg, voiceAnimBg, voiceArcBg, voiceIcon,
          voiceTipView, voiceWaveView);
    }
    // Example: if voice_icon is missing, the three lookups before it succeed, id stays
    // R.id.voice_icon, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
