// Stand-in for the chat's custom audio sink (audio output is a device): hands the samples on to ExoPlayer's DefaultAudioSink.
package com.google.android.exoplayer2.audio;

public class CustomAudioSink extends ForwardingAudioSink {
    public final boolean forbidSync;

    CustomAudioSink(AudioSink sink, boolean forbidSync) {
        super(sink);
        this.forbidSync = forbidSync;
    }

    public static final class Builder {
        private final DefaultAudioSink.Builder builder = new DefaultAudioSink.Builder();
        private boolean forbidSync;

        public Builder setAudioCapabilities(AudioCapabilities capabilities) { builder.setAudioCapabilities(capabilities); return this; }
        public Builder setEnableFloatOutput(boolean enable) { builder.setEnableFloatOutput(enable); return this; }
        public Builder setEnableAudioTrackPlaybackParams(boolean enable) { builder.setEnableAudioTrackPlaybackParams(enable); return this; }
        public Builder setOffloadMode(int mode) { builder.setOffloadMode(mode); return this; }
        public Builder setForbidSync(boolean forbid) { forbidSync = forbid; return this; }
        public CustomAudioSink build() { return new CustomAudioSink(builder.build(), forbidSync); }
    }
}
