/*
 * Forwards each overridden IMediaPlayer method to one GAIExoplayer, which is built lazily from the
 * constructor context, and logs most calls before handing them off. Callers use this class for
 * setup (data source, surface, listeners), preparation and playback control. getExoPlayer and
 * getExoPlayerView give out the underlying ExoPlayer objects directly. All playback state lives in
 * the delegate, and this class holds only the lazy reference. So rules on call order, such as
 * setting a source before prepareAsync, are whatever GAIExoplayer enforces.
 */
package com.allarel.dawn.aigc.media

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.Surface
import android.view.SurfaceHolder
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.media.bean.PlayData
import com.allarel.dawn.aigc.media.exo.GAIExoplayer
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import java.io.FileDescriptor

/**
 * The constructor context is used only to build the delegate. The setDataSource and setWakeMode
 * overloads pass on the context given to them, not this field.
 */
class GAIPlayer(val context: Context) : IMediaPlayer {

    companion object {
        private const val TAG = "GAIPlayer"
    }

    /**
     * Kotlin's default lazy runs this block once, under a lock, on the first access. Every later
     * access, from any thread, gets the same GAIExoplayer. No method here replaces or clears it.
     */
    private val gaiExoplayer: GAIExoplayer by lazy {
        GAIExoplayer(context)
    }

    /**
     * This method, getPlayData, setPlayData and setMute log at info level through Logger. The
     * other methods use android.util.Log at debug level.
     */
    override fun clearPreloadData() {
        Logger.i(TAG, "clearPreloadData()")
        getCurrPlayer().clearPreloadData()
    }

    override fun getAudioSessionId(): Int {
        Log.d(TAG, "getAudioSessionId()")
        return getCurrPlayer().getAudioSessionId()
    }

    override fun getCurrentPosition(): Long {
        Log.d(TAG, "getCurrentPosition()")
        return getCurrPlayer().getCurrentPosition()
    }

    override fun getDataSource(): String {
        Log.d(TAG, "getDataSource()")
        return getCurrPlayer().getDataSource()
    }

    override fun getDuration(): Long {
        Log.d(TAG, "getDuration()")
        return getCurrPlayer().getDuration()
    }

    /**
     * This method is public and always returns the same lazy GAIExoplayer, so code outside this
     * class can reach the delegate directly. It logs on every call. For example, a pause() call
     * writes "pause()" and then "getCurrPlayer()". setSpeed and setOnRenderedFirstFrameListener
     * write only the "getCurrPlayer()" line, because they have no log of their own.
     */
    fun getCurrPlayer() : IMediaPlayer {
        Log.d(TAG, "getCurrPlayer()")

        return gaiExoplayer
    }


    /**
     * This hands back the delegate's ExoPlayer instance. Calls made on it skip this wrapper and
     * its logging entirely.
     */
    override fun getExoPlayer(): ExoPlayer {
        return getCurrPlayer().getExoPlayer()
    }

    /**
     * The PlayerView comes from the delegate unchanged. Attaching it to a layout is left to the
     * caller.
     */
    override fun getExoPlayerView(): PlayerView {
        return getCurrPlayer().getExoPlayerView()
    }

    override fun getPlayData(): PlayData? {
        Logger.i(TAG, "getPlayData()")
        return getCurrPlayer().getPlayData()
    }

    override fun getVideoHeight(): Int {
        Log.d(TAG, "getVideoHeight()")
        return getCurrPlayer().getVideoHeight()
    }

    override fun getVideoSarDen(): Int {
        Log.d(TAG, "getVideoSarDen()")
        return getCurrPlayer().getVideoSarDen()
    }

    override fun getVideoSarNum(): Int {
        Log.d(TAG, "getVideoSarNum()")
        return getCurrPlayer().getVideoSarNum()
    }

    override fun getVideoWidth(): Int {
        Log.d(TAG, "getVideoWidth()")
        return getCurrPlayer().getVideoWidth()
    }

    override fun isLooping(): Boolean {
        Log.d(TAG, "isLooping()")

        return getCurrPlayer().isLooping()
    }

    override fun isPlayable(): Boolean {
        Log.d(TAG, "isPlayable()")

        return getCurrPlayer().isPlayable()
    }

    override fun isPlaying(): Boolean {
        Log.d(TAG, "isPlaying()")
        return getCurrPlayer().isPlaying()
    }

    override fun pause() {
        Log.d(TAG, "pause()")
        getCurrPlayer().pause()
    }

    override fun prepareAsync(playWhenReady: Boolean) {
        Log.d(TAG, "prepareAsync()")
        getCurrPlayer().prepareAsync(playWhenReady)
    }

    /**
     * This releases the delegate, but the lazy reference stays cached. Any call after release
     * still reaches the same released GAIExoplayer rather than a new one.
     */
    override fun release() {
        Log.d(TAG, "release()")
        getCurrPlayer().release()
    }

    override fun reset() {
        Log.d(TAG, "reset()")
        getCurrPlayer().reset()
    }

    override fun resume() {
        Log.d(TAG, "resume()")
        getCurrPlayer().resume()
    }

    override fun seekTo(msec: Long) {
        Log.d(TAG, "seekTo()")
        getCurrPlayer().seekTo(msec)
    }

    override fun setAudioStreamType(streamtype: Int) {
        Log.d(TAG, "setAudioStreamType()")
        getCurrPlayer().setAudioStreamType(streamtype)
    }

    /**
     * context and uri are forwarded as they are, nulls included. Whether a null is rejected or
     * ignored depends on GAIExoplayer.
     */
    override fun setDataSource(context: Context?, uri: Uri?) {
        Log.d(TAG, "setDataSource()")
        getCurrPlayer().setDataSource(context, uri)
    }

    /**
     * The headers map is passed on by reference without being copied. Changes the caller makes to
     * it later are visible to whatever the delegate keeps.
     */
    override fun setDataSource(
        context: Context?,
        uri: Uri?,
        headers: MutableMap<String, String>?
    ) {
        Log.d(TAG, "setDataSource()")
        getCurrPlayer().setDataSource(context, uri, headers)
    }

    override fun setDataSource(fileDescriptor: FileDescriptor?) {
        Log.d(TAG, "setDataSource()")
        getCurrPlayer().setDataSource(fileDescriptor)
    }

    override fun setDataSource(path: String?) {
        Log.d(TAG, "setDataSource()")
        getCurrPlayer().setDataSource(path)
    }

    override fun setDisplay(surfaceHolder: SurfaceHolder?) {
        Log.d(TAG, "setDisplay()")
        getCurrPlayer().setDisplay(surfaceHolder)
    }

    override fun setKeepInBackground(keepInBackground: Boolean) {
        Log.d(TAG, "setKeepInBackground()")
        getCurrPlayer().setKeepInBackground(keepInBackground)
    }

    override fun setLogEnabled(enable: Boolean) {
        Log.d(TAG, "setLogEnabled()")
        getCurrPlayer().setLogEnabled(enable)
    }

    override fun setLooping(looping: Boolean) {
        Log.d(TAG, "setLooping()")
        getCurrPlayer().setLooping(looping)
    }

    /**
     * Unlike the other setters, the log line here records the argument value, for example "isMute
     * = true".
     */
    override fun setMute(isMute: Boolean) {
        Logger.i(TAG, "isMute = $isMute")
        getCurrPlayer().setMute(isMute)
    }

    override fun setOnBufferingUpdateListener(listener: IMediaPlayer.OnBufferingUpdateListener?) {
        Log.d(TAG, "setOnBufferingUpdateListener()")
        getCurrPlayer().setOnBufferingUpdateListener(listener)
    }

    override fun setOnCompletionListener(listener: IMediaPlayer.OnCompletionListener?) {
        Log.d(TAG, "setOnCompletionListener()")
        getCurrPlayer().setOnCompletionListener(listener)
    }

    override fun setOnErrorListener(listener: IMediaPlayer.OnErrorListener?) {
        Log.d(TAG, "setOnErrorListener()")
        getCurrPlayer().setOnErrorListener(listener)
    }

    override fun setOnInfoListener(listener: IMediaPlayer.OnInfoListener?) {
        Log.d(TAG, "setOnInfoListener()")
        getCurrPlayer().setOnInfoListener(listener)
    }

    override fun setOnPreparedListener(listener: IMediaPlayer.OnPreparedListener?) {
        Log.d(TAG, "setOnPreparedListener()")
        getCurrPlayer().setOnPreparedListener(listener)
    }

    override fun setOnRenderedFirstFrameListener(listener: IMediaPlayer.OnRenderedFirstFrameListener?) {
        getCurrPlayer().setOnRenderedFirstFrameListener(listener)
    }

    override fun setOnSeekCompleteListener(listener: IMediaPlayer.OnSeekCompleteListener?) {
        Log.d(TAG, "setOnSeekCompleteListener()")
        getCurrPlayer().setOnSeekCompleteListener(listener)
    }

    override fun setOnTimedTextListener(listener: IMediaPlayer.OnTimedTextListener?) {
        Log.d(TAG, "setOnTimedTextListener()")
        getCurrPlayer().setOnTimedTextListener(listener)
    }

    override fun setOnVideoSizeChangedListener(listener: IMediaPlayer.OnVideoSizeChangedListener?) {
        Log.d(TAG, "setOnVideoSizeChangedListener()")
        getCurrPlayer().setOnVideoSizeChangedListener(listener)
    }

    /**
     * PlayData is stored in the delegate, and getPlayData reads it back from there. This wrapper
     * keeps no copy, and the value may be null.
     */
    override fun setPlayData(playData: PlayData?) {
        Logger.i(TAG,"setPlayData()")
        getCurrPlayer().setPlayData(playData)
    }

    override fun setProgressListener(listener: IMediaPlayer.OnProgressListener?) {
        Log.d(TAG, "setProgressListener()")
        getCurrPlayer().setProgressListener(listener)
    }

    override fun setScreenOnWhilePlaying(screenOn: Boolean) {
        Log.d(TAG, "setScreenOnWhilePlaying()")
        getCurrPlayer().setScreenOnWhilePlaying(screenOn)
    }

    /**
     * The speed value is handed to the delegate without any range check.
     */
    override fun setSpeed(speed: Float) {
        getCurrPlayer().setSpeed(speed)
    }

    override fun setSurface(surface: Surface?) {
        Log.d(TAG, "setSurface()")
        getCurrPlayer().setSurface(surface)
    }

    /**
     * Both channel volumes are forwarded separately. Any clamping or mixing into a single value
     * happens in the delegate.
     */
    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        Log.d(TAG, "")
        getCurrPlayer().setVolume(leftVolume, rightVolume)
    }

    /**
     * mode is an integer flag that is passed through untouched. The context argument here is the
     * caller's, which may differ from the constructor context.
     */
    override fun setWakeMode(context: Context?, mode: Int) {
        Log.d(TAG, "setWakeMode()")
        getCurrPlayer().setWakeMode(context, mode)
    }

    /**
     * start, resume, pause and stop are all plain forwards. Whether start before prepareAsync, or
     * resume without an earlier pause, has any effect is decided by GAIExoplayer.
     */
    override fun start() {
        Log.d(TAG, "start()")
        getCurrPlayer().start()
    }

    override fun stop() {
        Log.d(TAG, "stop()")
        getCurrPlayer().stop()
    }
}
