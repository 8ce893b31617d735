/*
 * Wraps one GAIPlayer borrowed from GAIPlayerPool behind the IMediaPlayer and IBaseSimplePlayer
 * contracts, forwarding playback commands and queries to it and returning 0, false, "" or null
 * while no player is held. At construction the object registers itself as the pooled player's
 * prepared, completion, progress and first-frame listener, so those events come back here to be
 * relayed. Prepared and completion events are posted to the main thread for each module in
 * moduleList that implements the matching listener, and are also passed synchronously to the
 * single listener a caller set. Host lifecycle and network callbacks call pause and resume. After
 * release the player is back in the pool and the reference is null, so every later forwarding call
 * does nothing.
 */
package com.allarel.dawn.aigc.media.controller

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Surface
import android.view.SurfaceHolder
import com.allarel.dawn.aigc.base.module.GAIRootModule
import com.allarel.dawn.aigc.base.utilcode.util.NetworkUtils
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.media.GAIPlayer
import com.allarel.dawn.aigc.media.IMediaPlayer
import com.allarel.dawn.aigc.media.bean.PlayData
import com.allarel.dawn.aigc.media.pool.GAIPlayerPool
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import java.io.FileDescriptor

abstract class BaseSimpleGAIPlayer :
    GAIRootModule(),
    IBaseSimplePlayer,
    IMediaPlayer.OnProgressListener, IMediaPlayer.OnVideoSizeChangedListener,
    NetworkUtils.OnNetworkStatusChangedListener,
    IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener,
    IMediaPlayer.OnRenderedFirstFrameListener, IMediaPlayer {


    /**
     * Single caller-supplied listener slots; the setters here write only the prepared, completion
     * and first-frame slots, and stop clears the prepared one.
     */
    private var onPreparedListener: IMediaPlayer.OnPreparedListener? = null
    private var onInfoListener: IMediaPlayer.OnInfoListener? = null
    private var onErrorListener: IMediaPlayer.OnErrorListener? = null
    private var onCompletionListener: IMediaPlayer.OnCompletionListener? = null
    private var onBufferingUpdateListener: IMediaPlayer.OnBufferingUpdateListener? = null
    private var onSeekCompletionListener: IMediaPlayer.OnSeekCompleteListener? = null
    private var onVideoSizeChangedListener: IMediaPlayer.OnVideoSizeChangedListener? = null
    private var onTimedTextListener: IMediaPlayer.OnTimedTextListener? = null
    private var onProgressListener: IMediaPlayer.OnProgressListener? = null
    private var onOnRenderedFirstFrameListener: IMediaPlayer.OnRenderedFirstFrameListener? = null

    /**
     * Created on first use and bound to the main looper, so module callbacks posted through it run
     * on the UI thread whatever thread the player reports from.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }


    /**
     * Set only in init from the pool, and nulled by release, so a released instance cannot get a
     * player back.
     */
    private var player: GAIPlayer? = null

    /**
     * This registration is what routes the pooled player's events into onPrepared, onCompletion,
     * onProgress and onRenderedFirstFrame below; errors are not registered here.
     */
    init {
        player = GAIPlayerPool.instance.player
        player?.setOnPreparedListener(this)
        player?.setOnCompletionListener(this)
        player?.setProgressListener(this)
        player?.setOnRenderedFirstFrameListener(this)

    }


    companion object {

        private const val TAG = "BaseSimpleGAIPlayer"

    }


    override fun clearPreloadData() {

    }

    override fun getAudioSessionId(): Int {
        // 0 stands in for "no session" once release has nulled the player; the other getters below
        // fall back to 0, false or "" in the same way.
        return this.player?.audioSessionId ?: 0
    }

    override fun getCurrentPosition(): Long {
        return this.player?.currentPosition ?: 0
    }

    override fun getDataSource(): String {
        return this.player?.dataSource ?: ""
    }

    override fun getDuration(): Long {
        return this.player?.duration ?: 0
    }

    override fun getExoPlayer(): ExoPlayer? {
        return this.player?.exoPlayer
    }


    override fun getExoPlayerView(): PlayerView? {
        return this.player?.exoPlayerView
    }


    override fun getPlayData(): PlayData? {
        return this.player?.playData
    }




    override fun getVideoHeight(): Int {
        return this.player?.videoHeight ?: 0
    }

    override fun getVideoSarDen(): Int {
        return this.player?.videoSarDen ?: 0
    }

    override fun getVideoSarNum(): Int {
        return this.player?.videoSarNum ?: 0
    }

    override fun getVideoWidth(): Int {
        return this.player?.videoWidth ?: 0
    }

    override fun isLooping(): Boolean {
        return this.player?.isLooping ?: false
    }

    override fun isPlayable(): Boolean {
        return this.player?.isPlayable() ?: false
    }

    override fun isPlaying(): Boolean {
        return this.player?.isPlaying ?: false
    }

    override fun setAudioStreamType(streamtype: Int) {

    }

    override fun setDataSource(context: Context?, uri: Uri?) {


    }

    override fun setDataSource(context: Context?, uri: Uri?, headers: MutableMap<String, String>?) {


    }

    override fun setDataSource(fd: FileDescriptor?) {


    }

    override fun setDataSource(path: String?) {


    }


    override fun setDisplay(sh: SurfaceHolder?) {


    }

    override fun setKeepInBackground(keepInBackground: Boolean) {


    }


    override fun setLogEnabled(enable: Boolean) {


    }

    override fun setLooping(looping: Boolean) {

        this.player?.setLooping(looping)
    }

    override fun setMute(isMute: Boolean) {

        this.player?.setMute(isMute)
    }


    override fun setOnBufferingUpdateListener(listener: IMediaPlayer.OnBufferingUpdateListener?) {

    }

    /**
     * Open so subclasses can intercept; the stored listener is called by onCompletion after the
     * module callbacks have been posted.
     */
    open override fun setOnCompletionListener(listener: IMediaPlayer.OnCompletionListener?) {

        this.onCompletionListener = listener
    }

    override fun setOnErrorListener(listener: IMediaPlayer.OnErrorListener?) {

        // Handed straight to the pooled player instead of being stored, so errors reach the caller
        // directly and are not relayed to modules.
        this.player?.setOnErrorListener(listener)
    }

    override fun setOnInfoListener(listener: IMediaPlayer.OnInfoListener?) {


    }

    open override fun setOnPreparedListener(listener: IMediaPlayer.OnPreparedListener?) {

        this.onPreparedListener = listener
    }

    override fun setOnSeekCompleteListener(listener: IMediaPlayer.OnSeekCompleteListener?) {


    }

    override fun setOnTimedTextListener(listener: IMediaPlayer.OnTimedTextListener?) {


    }

    override fun setOnVideoSizeChangedListener(listener: IMediaPlayer.OnVideoSizeChangedListener?) {


    }

    open override fun setOnRenderedFirstFrameListener(listener: IMediaPlayer.OnRenderedFirstFrameListener?) {

        this.onOnRenderedFirstFrameListener = listener
    }


    override fun setPlayData(playData: PlayData?) {


    }


    override fun setProgressListener(listener: IMediaPlayer.OnProgressListener?) {


        this.player?.setProgressListener(listener)
    }


    override fun onProgress(progress: Float) {

        this.onProgressListener?.onProgress(progress)
    }


    override fun setScreenOnWhilePlaying(screenOn: Boolean) {

    }

    override fun setSpeed(speed: Float) {

        this.player?.setSpeed(speed)
    }


    override fun setSurface(surface: Surface?) {


    }

    override fun setVolume(leftVolume: Float, rightVolume: Float) {


        this.player?.setVolume(leftVolume, rightVolume)
    }

    override fun setWakeMode(context: Context?, mode: Int) {


    }


    override fun getPlayer(): GAIPlayer? {
        return this.player
    }


    /**
     * Delegates with playWhenReady = true, so playback starts as soon as preparation finishes.
     */
    override fun play(url: String) {
        Logger.i(TAG, "play() with no playWhenReady")
        play(url, true)
    }

    override fun play(url: String, playWhenReady: Boolean) {
        Logger.i(TAG, "play() with playWhenReady")
        // No context is passed, only the parsed URI; preparation is asynchronous, and its result
        // arrives later through the onPrepared listener registered in init.
        this.player?.setDataSource(null, Uri.parse(url))
        this.player?.prepareAsync(playWhenReady)

    }

    override fun resume() {
        Log.i(TAG, "resume()")
        this.player?.resume()
    }

    override fun pause() {
        Log.i(TAG, "pause()")
        this.player?.pause()
    }

    override fun stop() {

        this.player?.stop()
        // Clears the caller's prepared listener, so after stop, a following play() reports
        // preparation only to the modules until setOnPreparedListener is called again.
        onPreparedListener = null
    }

    override fun prepareAsync(playWhenReady: Boolean) {
    }

    override fun start() {


    }

    override fun reset() {


        this.player?.reset()
    }

    override fun release() {


        Logger.d(TAG, "release()")

        // The player is stopped and detached as prepared and completion listener before it returns
        // to the pool, so another owner that borrows it does not drive this object's callbacks.
        this.player?.let {
            it.stop()
            it.setOnPreparedListener(null)
            it.setOnCompletionListener(null)

            GAIPlayerPool.instance.recyclePlayer(it)
        }

        // From here on every player?. call is skipped and the getters return their defaults.
        this.player = null


    }

    override fun seekTo(msec: Long) {

        this.player?.seekTo(msec)
    }


    /**
     * Any reported connection change pauses playback that is running; nothing here resumes it
     * afterwards.
     */
    override fun onConnected(networkType: NetworkUtils.NetworkType?) {
        if (player?.isPlaying == true)
            pause()
    }

    /**
     * Pauses unconditionally; pausing an idle player is passed to the player as is.
     */
    override fun onDisconnected() {
        pause()
    }

    /**
     * Host lifecycle hooks from GAIRootModule: the superclass runs first, then playback follows
     * the host, pausing here and resuming in onResume.
     */
    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause()")
        pause()
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume()")
        resume()
    }

    override fun onPrepared(mp: IMediaPlayer?) {

        Logger.d(TAG, "onPrepared()")
        // Each module is posted separately, so module callbacks run after this method returns; the
        // caller's listener on the next statement is therefore notified before any module.
        this.moduleList.forEach {
            handler.post {
                if (it is IMediaPlayer.OnPreparedListener)
                    it.onPrepared(mp)
            }
        }
        this.onPreparedListener?.onPrepared(mp)
    }


    override fun onCompletion(mp: IMediaPlayer?) {
        Logger.d(TAG, "onCompletion()")
        moduleList.forEach {
            handler.post {
                if (it is IMediaPlayer.OnCompletionListener)
                    it.onCompletion(mp)
            }
        }

        onCompletionListener?.onCompletion(mp)
    }

    /**
     * Unlike prepared and completion, the first rendered frame goes only to the caller's listener
     * and not to the modules.
     */
    override fun onRenderedFirstFrame(mp: IMediaPlayer?) {
        Logger.d(TAG, "onRenderedFirstFrame()")

        this.onOnRenderedFirstFrameListener?.onRenderedFirstFrame(mp)

    }


}
