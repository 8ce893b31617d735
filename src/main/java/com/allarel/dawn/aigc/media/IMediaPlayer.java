/*
 * Declares a player contract shaped like Android's MediaPlayer that also exposes the ExoPlayer and
 * PlayerView behind it, for callers that need the engine directly. A source comes from one of the
 * setDataSource overloads or from setPlayData. prepareAsync prepares it, with a flag for whether
 * playback starts once ready. start, pause, resume, seekTo and stop then drive playback, and reset
 * or release end it. Events come back through the nested single-method listener interfaces, one
 * setter for each. Every callback receives the player that raised it, except the progress
 * callback.
 */
package com.allarel.dawn.aigc.media;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.allarel.dawn.aigc.media.bean.PlayData;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.FileDescriptor;
import java.util.Map;

/**
 * The player that the app's video views drive (GAIPlayer over GAIExoplayer), with its listeners.
 */
public interface IMediaPlayer {
    void clearPreloadData();
    int getAudioSessionId();
    long getCurrentPosition();
    String getDataSource();
    long getDuration();
    /**
     * Hands out the engine itself, so a caller can reach ExoPlayer features that this interface
     * does not declare.
     */
    ExoPlayer getExoPlayer();
    PlayerView getExoPlayerView();
    PlayData getPlayData();
    int getVideoHeight();
    int getVideoSarDen();
    int getVideoSarNum();
    int getVideoWidth();
    boolean isLooping();
    boolean isPlayable();
    boolean isPlaying();
    void pause();
    /**
     * The flag lets a caller prepare and start in one step, or only prepare and call start later.
     */
    void prepareAsync(boolean playWhenReady);
    void release();
    void reset();
    void resume();
    void seekTo(long msec);
    void setAudioStreamType(int streamtype);
    void setDataSource(Context context, Uri uri);
    void setDataSource(Context context, Uri uri, Map<String, String> headers);
    void setDataSource(FileDescriptor fileDescriptor);
    void setDataSource(String path);
    void setDisplay(SurfaceHolder surfaceHolder);
    void setKeepInBackground(boolean keepInBackground);
    void setLogEnabled(boolean enable);
    void setLooping(boolean looping);
    void setMute(boolean isMute);
    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);
    void setOnCompletionListener(OnCompletionListener listener);
    void setOnErrorListener(OnErrorListener listener);
    void setOnInfoListener(OnInfoListener listener);
    void setOnPreparedListener(OnPreparedListener listener);
    void setOnRenderedFirstFrameListener(OnRenderedFirstFrameListener listener);
    void setOnSeekCompleteListener(OnSeekCompleteListener listener);
    void setOnTimedTextListener(OnTimedTextListener listener);
    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);
    void setPlayData(PlayData playData);
    void setProgressListener(OnProgressListener listener);
    void setScreenOnWhilePlaying(boolean screenOn);
    void setSpeed(float speed);
    void setSurface(Surface surface);
    void setVolume(float leftVolume, float rightVolume);
    void setWakeMode(Context context, int mode);
    void start();
    void stop();

    interface OnPreparedListener { void onPrepared(IMediaPlayer mp); }
    interface OnCompletionListener { void onCompletion(IMediaPlayer mp); }
    interface OnBufferingUpdateListener { void onBufferingUpdate(IMediaPlayer mp, int percent); }
    interface OnSeekCompleteListener { void onSeekComplete(IMediaPlayer mp); }
    interface OnVideoSizeChangedListener { void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den); }
    /**
     * This and onInfo are the only callbacks that return a boolean; this interface leaves the
     * meaning of the result to the implementation.
     */
    interface OnErrorListener { boolean onError(IMediaPlayer mp, int what, int extra); }
    interface OnInfoListener { boolean onInfo(IMediaPlayer mp, int what, int extra); }
    interface OnTimedTextListener { void onTimedText(IMediaPlayer mp, String text); }
    interface OnRenderedFirstFrameListener { void onRenderedFirstFrame(IMediaPlayer mp); }
    /**
     * The only callback that gets no player reference; this interface does not fix the scale of
     * the float.
     */
    interface OnProgressListener { void onProgress(float progress); }
}
