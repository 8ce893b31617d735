/*
 * Adapts an ExoPlayer to the IMediaPlayer interface. A source given through setDataSource or
 * setPlayData is kept as currUri, and prepareAsync builds an HLS or progressive media source for
 * it from ExoplayerCachePool factories, then prepares the player. ExoPlayer state, error, size and
 * first-frame events come back through exoplayerListener and GAIAnalyticsListener and are passed
 * on to weakly held IMediaPlayer listeners. The control methods and the READY handler share the
 * isPaused and isFirstPrepare flags, so a pause issued during preparation holds and onPrepared
 * fires on the first READY after each prepareAsync. A main-thread Handler repeats a progress task
 * every 300 ms from prepareAsync until stop or release.
 */
package com.allarel.dawn.aigc.media.exo

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.view.SurfaceHolder
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.media.IMediaPlayer
import com.allarel.dawn.aigc.media.bean.PlayData
import com.allarel.dawn.aigc.media.exo.cache.ExoplayerCachePool
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Player.REPEAT_MODE_OFF
import com.google.android.exoplayer2.Player.REPEAT_MODE_ONE
import com.google.android.exoplayer2.Player.STATE_BUFFERING
import com.google.android.exoplayer2.Player.STATE_ENDED
import com.google.android.exoplayer2.Player.STATE_READY
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoSize
import com.google.common.base.Ascii
import java.io.FileDescriptor
import java.lang.ref.WeakReference

class GAIExoplayer(val context: Context) : IMediaPlayer {

    companion object {
        private const val TAG = "GAIExoplayer"
    }
    /**
     * Each listener is held only through a WeakReference, so the caller must keep its own strong
     * reference. Otherwise the listener can be collected and its callbacks stop without any error.
     */
    private var onBufferingUpdateListener: WeakReference<IMediaPlayer.OnBufferingUpdateListener?>? = null
    private var onCompletionListener: WeakReference<IMediaPlayer.OnCompletionListener?>? = null
    private var onErrorListener: WeakReference<IMediaPlayer.OnErrorListener?>? = null
    private var onInfoListener: WeakReference<IMediaPlayer.OnInfoListener?>? = null
    private var onPreparedListener: WeakReference<IMediaPlayer.OnPreparedListener?>? = null
    //onRenderedFirstFrame
    private var onFirstFrameListener: WeakReference<IMediaPlayer.OnRenderedFirstFrameListener?>? = null
    private var onSeekCompletionListener: WeakReference<IMediaPlayer.OnSeekCompleteListener?>? = null
    private var onTimedTextListener: WeakReference<IMediaPlayer.OnTimedTextListener?>? = null
    private var onVideoSizeChangedListener: WeakReference<IMediaPlayer.OnVideoSizeChangedListener?>? = null
    private var onProgressListener: WeakReference<IMediaPlayer.OnProgressListener?>? = null
    /**
     * Built on first access, and the init block touches it, so in practice it is created during
     * construction. The buffer durations are minBuffer 25 s, maxBuffer 50 s, 0.5 s of buffer
     * before playback starts and 5 s after a rebuffer. Decoder fallback lets a renderer try
     * another decoder when the first one fails to initialise.
     */
    private val player: ExoPlayer by lazy {
         val loadControl =
             DefaultLoadControl.Builder()
                 .setBufferDurationsMs(
                     25000,
                     50000,
                     500,
                     5000
                 ).build()
        val renderFactory = DefaultRenderersFactory(context).apply {
            setEnableDecoderFallback(true)
        }
        ExoPlayer.Builder(context)
            .setLoadControl(loadControl)
            .setRenderersFactory(renderFactory)
            .build()
    }
    /**
     * Created only when getExoPlayerView is first called, and bound to the same player instance
     * that every other method drives.
     */
    private val playerView: PlayerView by lazy {
        PlayerView(context).apply {
            this.player = this@GAIExoplayer.player
        }
    }
    /**
     * Set by setDataSource(Uri), setDataSource(String) and setPlayData, and cleared by stop. While
     * it is null, prepareAsync reports an error and resume does not touch the player.
     */
    private var currUri: Uri? = null
    private val exoplayerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {

            when (playbackState) {
                // Reports 0 percent with a null player every time the player enters buffering; no
                // real buffered percentage is computed.
                STATE_BUFFERING -> {
                    Log.d(TAG, "onPlaybackStateChanged() playbackState = STATE_BUFFERING")
                    onBufferingUpdateListener?.get()?.onBufferingUpdate(null , 0)
                }
                // When a pause was requested before the player became ready, playWhenReady is
                // turned off here so playback does not start on its own. onPrepared is delivered
                // only on the first READY after prepareAsync, because isFirstPrepare is cleared
                // right after the call.
                STATE_READY -> {
                    Log.d(TAG, "onPlaybackStateChanged() playbackState = STATE_READY  isPaused = ${isPaused}")
                    if (isPaused) {
                        player.playWhenReady = false
                    }
                    if (isFirstPrepare) {
                        onPreparedListener?.get()?.onPrepared(this@GAIExoplayer)
                        isFirstPrepare = false
                    }
                    Logger.i(TAG , "STATE_READY interval = ${System.currentTimeMillis() - playStartTime}")

                }
                STATE_ENDED -> {
                    Log.d(TAG, "onPlaybackStateChanged() playbackState = STATE_ENDED")
                    onCompletionListener?.get()?.onCompletion(null)
                }
            }
        }

        // The PlaybackException is only logged; listeners always receive a null player and the
        // fixed codes 1 and 1.
        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            Logger.e(TAG ,"onPlayerError() $error")
            onErrorListener?.get()?.onError(null, 1, 1)
        }

        // Passes the new width and height on, with 0 for both aspect-ratio fields.
        override fun onVideoSizeChanged(videoSize: VideoSize) {
            super.onVideoSizeChanged(videoSize)
            onVideoSizeChangedListener?.get()
                ?.onVideoSizeChanged(null, videoSize.width, videoSize.height,0, 0)
        }
    }

    /**
     * Set by pause and cleared by reset, resume, seekTo and stop. The READY handler reads it to
     * keep the player paused.
     */
    private var isPaused = false
    /**
     * Set by prepareAsync and cleared by the first READY or by stop, so a READY that arrives after
     * stop does not fire onPrepared.
     */
    private var isFirstPrepare = false
    /**
     * Drops only the stored PlayData; currUri and the player are left as they are.
     */
    override fun clearPreloadData() {
        playDataBean = null
    }

    override fun getAudioSessionId(): Int {
        return player.audioSessionId
    }

    override fun getCurrentPosition(): Long {
        return player.currentPosition
    }

    override fun getDataSource(): String {
        return currUri?.toString() ?: ""
    }

    /**
     * Reads straight from ExoPlayer, which gives C.TIME_UNSET while the duration is unknown. The
     * progress task checks for duration > 0 for this reason.
     */
    override fun getDuration(): Long {
        return player.duration
    }

    override fun getExoPlayer(): ExoPlayer {
        return player
    }

    override fun getExoPlayerView(): PlayerView {
        return playerView
    }

    fun getOnPreparedListener(): IMediaPlayer.OnPreparedListener? {
        return onPreparedListener?.get()
    }

    private var playDataBean: PlayData? = null
    override fun getPlayData(): PlayData? {
        return playDataBean
    }

    override fun getVideoHeight(): Int {
        return player.videoSize.height
    }

    override fun getVideoSarDen(): Int {
        return 0
    }

    override fun getVideoSarNum(): Int {
        return 0
    }

    override fun getVideoWidth(): Int {
        return player.videoSize.width
    }

    @SuppressLint("WrongConstant")
    fun inferContentType(fileName: String): Int {
        val fileNameLowerCase = Ascii.toLowerCase(fileName)
        return inferContentType(Uri.parse(fileNameLowerCase))
    }

    /**
     * Reads the cached repeat mode written by setLooping, not the player's current mode.
     */
    override fun isLooping(): Boolean {
        return currRepeatMode == REPEAT_MODE_ONE
    }

    override fun isPlayable(): Boolean {
        return player.playWhenReady
    }

    override fun isPlaying() : Boolean {
        return player.isPlaying
    }

    /**
     * isPaused is set even when the player is not playing, so a source that is still preparing
     * stays paused once it reaches READY.
     */
    override fun pause() {
        if (currUri != null && player.isPlaying) {
            player.pause()
        }
        isPaused = true
    }

    private var currRepeatMode = REPEAT_MODE_OFF
    /**
     * Reset by every prepareAsync and used only to log how long it took to reach READY.
     */
    private var playStartTime = System.currentTimeMillis()
    /**
     * isFirstPrepare is set before the null check, so it stays true even when the call fails
     * early.
     */
    override fun prepareAsync(playWhenReady: Boolean) {
        Log.d(TAG, "prepareAsync() playWhenReady = $playWhenReady")
        playStartTime = System.currentTimeMillis()
        isFirstPrepare = true
        if (currUri == null) {
            Log.e(TAG, "prepareAsync() currUri is null")
            onErrorListener?.get()?.onError(null, 1, 1)
            return
        }
        Logger.i(TAG, "prepareAsync() currUri = $currUri")
        val url = currUri.toString()
        var mediaSource: BaseMediaSource
        // The URL without its query string serves as the cache key
        var customKey: String? = null
        if (url.contains("?")) {
            val lists = url.split("?")
            if (lists.isNotEmpty() && lists.size > 1) {
                customKey = lists[0]
                Logger.i(TAG, "prepareAsync() customKey = $customKey")
            }
        }
        val mediaItem = if (TextUtils.isEmpty(customKey)) {
            MediaItem.fromUri(url)
        } else {
            MediaItem.Builder().setUri(url).setCustomCacheKey(customKey).build()
        }
        // HLS is detected from the URI path by Util.inferContentType. Both branches take their
        // data source factory from ExoplayerCachePool.instance.
        if (inferContentType(currUri!!) == C.TYPE_HLS) {
            Logger.i(TAG, "hls media type")
            val hlsDataSourceFactory = HlsMediaSource.Factory(ExoplayerCachePool.instance.dataSourceFactory).createMediaSource(mediaItem)
            mediaSource = hlsDataSourceFactory
        } else {
            Logger.i(TAG, "non hls media type")
            mediaSource = mediaSourceFactory.createMediaSource(mediaItem)

        }
        // Replaces any earlier source, then starts loading. playWhenReady decides whether playback
        // begins once the player is ready.
        player.setMediaSource(mediaSource)
        player.prepare()
        player.playWhenReady = playWhenReady
        // Removing the callback first keeps repeated prepareAsync calls from stacking several 300
        // ms progress loops.
        handler.removeCallbacks(progessTask)
        handler.postDelayed(progessTask , 300)
    }

    private val mediaSourceFactory: ProgressiveMediaSource.Factory by lazy {
        ProgressiveMediaSource.Factory(ExoplayerCachePool.instance.cacheDataSourceFactor)
    }
    /**
     * The progress task is removed before release so it never reads from a released player. The
     * ExoPlayer cannot be reused after release.
     */
    override fun release() {
        handler.removeCallbacks(progessTask)
        player.release()
    }

    override fun reset() {
        isPaused = false
    }

    override fun resume() {
        // 是否被准备好
        val isPlayerReady = player.playbackState == STATE_READY
        Log.d(TAG, "resume() isPlayerReady = $isPlayerReady")
        if (currUri != null) {
            // When already ready, playback restarts in place and onPrepared is fired with a null
            // player. While buffering, playback continues in place once the buffer is ready.
            // Otherwise the source is prepared again from scratch, which also resets
            // isFirstPrepare.
            if (isPlayerReady) {
                // onPrepared is fired with a null player here, unlike the READY and first-frame
                // paths, which pass this instance.
                player.play()
                onPreparedListener?.get()?.onPrepared(null)
            } else if (player.playbackState == STATE_BUFFERING) {
                player.play()
            } else {
                prepareAsync(true)
            }
        }
        isPaused = false
    }

    /**
     * Clearing isPaused only keeps the READY handler from forcing playWhenReady off. It does not
     * start playback by itself.
     */
    override fun seekTo(msec: Long) {
        isPaused = false
        player.seekTo(msec)
    }

    override fun setAudioStreamType(streamtype: Int) {

    }

    override fun setDataSource(context: Context?, uri: Uri?) {
        currUri = uri
        playDataBean = null
    }

    override fun setDisplay(sh: SurfaceHolder?) {
        player.setVideoSurfaceHolder(sh)
    }

    override fun setKeepInBackground(keepInBackground: Boolean) {

    }

    override fun setLogEnabled(enable: Boolean) {

    }

    override fun setLooping(looping: Boolean) {
          // Cached in currRepeatMode so that isLooping can answer without asking the player.
          currRepeatMode = if (looping) REPEAT_MODE_ONE else REPEAT_MODE_OFF
          player.repeatMode = currRepeatMode
    }

    override fun setMute(isMute: Boolean) {
        Logger.i(TAG, "setMute() isMute = $isMute")
        // Muting sets the volume to 0 and unmuting sets it to 1, so any volume set earlier is not
        // restored.
        if (isMute) setVolume(0f , 0f) else setVolume(1f , 1f)
    }

    override fun setOnBufferingUpdateListener(listener: IMediaPlayer.OnBufferingUpdateListener?) {
        this.onBufferingUpdateListener = WeakReference(listener)
    }

    override fun setOnCompletionListener(listener: IMediaPlayer.OnCompletionListener?) {
        this.onCompletionListener = WeakReference(listener)
    }

    override fun setOnErrorListener(listener: IMediaPlayer.OnErrorListener?) {
        this.onErrorListener = WeakReference(listener)
    }

    override fun setOnInfoListener(listener: IMediaPlayer.OnInfoListener?) {
        this.onInfoListener = WeakReference(listener)
    }

    override fun setOnPreparedListener(listener: IMediaPlayer.OnPreparedListener?) {
        Logger.i(TAG, "setOnPreparedListener()")
        this.onPreparedListener = WeakReference(listener)
    }

    override fun setOnRenderedFirstFrameListener(listener: IMediaPlayer.OnRenderedFirstFrameListener?) {
        Logger.i(TAG, "setOnRenderedFirstFrameListener()")
        onFirstFrameListener = WeakReference(listener)
    }

    override fun setOnSeekCompleteListener(listener: IMediaPlayer.OnSeekCompleteListener?) {
        onSeekCompletionListener = WeakReference(listener)
    }

    override fun setOnTimedTextListener(listener: IMediaPlayer.OnTimedTextListener?) {
        onTimedTextListener = WeakReference(listener)
    }

    override fun setOnVideoSizeChangedListener(listener: IMediaPlayer.OnVideoSizeChangedListener?) {
        onVideoSizeChangedListener = WeakReference(listener)
    }

    /**
     * Keeps the bean for getPlayData and takes its url as the new currUri. The setDataSource
     * overloads clear the bean instead.
     */
    override fun setPlayData(playData: PlayData?) {
        Logger.i(TAG, "setPlayData()")
        val url = playData?.url
        this.currUri = Uri.parse(url ?: "")
        playDataBean = playData
    }

    override fun setProgressListener(listener: IMediaPlayer.OnProgressListener?) {
        this.onProgressListener = WeakReference(listener)
    }

    override fun setScreenOnWhilePlaying(screenOn: Boolean) {

    }

    override fun setSpeed(speed: Float) {
        Logger.i(TAG, "setSpeed() speed = $speed")
        // The one-argument constructor changes speed only and leaves pitch at its default.
        val playbackParameters = PlaybackParameters(speed)
        player.setPlaybackParameters(playbackParameters)
    }

    override fun setSurface(surface: Surface?) {
        player.setVideoSurface(surface)
    }

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        // The player has a single volume, and only leftVolume is written to it.
        player.volume = leftVolume
    }

    override fun setWakeMode(context: Context?, mode: Int) {

    }

    override fun start() {
        Log.d(TAG, "start()")
        player.play()
        val playerState = player.playbackState
    }

    /**
     * Clearing currUri makes resume a no-op until a new source is set. Clearing isFirstPrepare
     * keeps a late READY from firing onPrepared.
     */
    override fun stop() {
        Log.d(TAG, "stop()")
        isFirstPrepare = false
        currUri = null
        isPaused = false
        player.stop()
        handler.removeCallbacks(progessTask)
    }

    fun inferContentType(uri: Uri): Int {
        return Util.inferContentType(uri)
    }
    /**
     * Fires on the first frame drawn after preparation. It calls onPrepared with this instance, so
     * onPrepared can arrive here as well as on the first READY, and then calls the first-frame
     * listener.
     */
    inner class GAIAnalyticsListener : AnalyticsListener {

        override fun onRenderedFirstFrame(
            eventTime: AnalyticsListener.EventTime,
            output: Any,
            renderTimeMs: Long
        ) {
            super.onRenderedFirstFrame(eventTime, output, renderTimeMs)
            val videoWidth: Int? = player.videoSize?.width
            val videoHeight: Int = player.videoSize.height
            Log.d(TAG, "onRenderedFirstFrame()   width = $videoWidth     height = $videoHeight")
            onPreparedListener?.get()?.onPrepared(this@GAIExoplayer)
            onFirstFrameListener?.get()?.onRenderedFirstFrame(this@GAIExoplayer)
        }
    }
    /**
     * Bound to the main looper, so progress callbacks always run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    // Reports playback progress as a percentage every 300 ms
    private val progessTask = object : Runnable {
        // Progress is a whole percentage computed with Long division. Example: at 15000 ms of
        // 60000 ms it gives 15000 * 100 / 60000 = 25, reported as 25.0. The task posts itself
        // again even while paused, and only removeCallbacks stops it.
        override fun run() {
             if (player.isPlaying && player.duration > 0) {
                 val progress = player.currentPosition * 100 / player.duration
                 onProgressListener?.get()?.onProgress((progress.toFloat()))
             }
              handler.postDelayed(this ,300)
        }
    }
    private val analyticsListener = GAIAnalyticsListener()
    override fun setDataSource(context: Context?, uri: Uri?, headers: Map<String, String>?) {
        playDataBean = null
    }

    override fun setDataSource(fd: FileDescriptor?) {
        playDataBean = null
    }

    /**
     * A null path leaves currUri unchanged but still clears the stored PlayData.
     */
    override fun setDataSource(path: String?) {

        if (path != null) {
            currUri = Uri.parse(path)
        }
        playDataBean = null
    }

    /**
     * This must stay below the analyticsListener declaration. Kotlin runs property initializers
     * and init blocks in source order, so registering any earlier would pass a listener that has
     * not been initialised yet.
     */
    init {
        player.addListener(exoplayerListener)
        player.addAnalyticsListener(analyticsListener)
    }

}
