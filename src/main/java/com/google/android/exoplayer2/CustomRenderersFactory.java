/*
 * Extends ExoPlayer's default renderer factory so that audio output goes through a
 * CustomAudioSink, passing the constructor's isForbidSync flag to each sink it builds.
 */
package com.google.android.exoplayer2;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.audio.CustomAudioSink;

public class CustomRenderersFactory extends DefaultRenderersFactory {
    private final AudioCapabilities audioCapabilities;
    private boolean isForbidSync;

    public CustomRenderersFactory(Context context, boolean isForbidSync) {
        super(context);
        this.isForbidSync = isForbidSync;
        // Capabilities are read once here and shared by every sink this factory builds.
        audioCapabilities = AudioCapabilities.getCapabilities(context);
    }

    @Nullable
    @Override
    public AudioSink buildAudioSink(Context context, boolean enableFloatOutput, boolean enableAudioTrackPlaybackParams, boolean enableOffloadMode) {
        // The boolean offload flag becomes a mode number: 1 when enabled, otherwise 0.
        return new CustomAudioSink.Builder()
                .setAudioCapabilities(audioCapabilities)
                .setEnableFloatOutput(enableFloatOutput)
                .setEnableAudioTrackPlaybackParams(enableAudioTrackPlaybackParams)
                .setOffloadMode(enableOffloadMode ? 1 : 0)
                .setForbidSync(isForbidSync)
                .build();
    }
}
