/*
 * Connects one GAIPlayer to this module's child modules for a single feed item. onBindPlayData
 * stores the item and list, picks currUrl and warms caches for the next items: Glide for picture
 * items and CacheUtil for play URLs. onPageSelected then re-attaches listeners and starts currUrl
 * on the player. Lifecycle, configuration, progress, video-size and prepared events are forwarded
 * to child modules. Every player call goes through a nullable reference, so nothing plays until
 * setPlayer runs. Network callbacks pause or resume playback, gated by isBackground
 * (onPause/onResume) and isManuPause (cleared when a source prepares).
 */
package com.allarel.dawn.aigc.videofeed.controller.module.base

import android.content.res.Configuration
import android.media.AudioManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Surface

import com.bumptech.glide.Glide
import com.allarel.dawn.aigc.base.module.GAIRootModule
import com.allarel.dawn.aigc.base.utilcode.util.NetworkUtils
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.widget.ZoomBaseView
import com.allarel.dawn.aigc.media.GAIPlayer
import com.allarel.dawn.aigc.media.IMediaPlayer
import com.allarel.dawn.aigc.media.exo.cache.CacheUtil
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import com.allarel.dawn.aigc.videofeed.controller.module.bean.PlayInfoBean

/**
 * Implements the progress, video-size and network listener interfaces itself, so it can be
 * registered with the player and NetworkUtils as this.
 */
abstract class BaseControllerModule : GAIRootModule(), IController ,
    IMediaPlayer.OnProgressListener,
    IMediaPlayer.OnVideoSizeChangedListener,
    NetworkUtils.OnNetworkStatusChangedListener{

    companion object {

        private const val TAG = "BaseControllerModule"
        /**
         * For this media type, the URL comes from the last play-info entry and the next item is
         * preloaded through Glide. Every other type uses the first entry.
         */
        private const val PIC_MEDIA_TYPE = 101
        private const val VIDEO_MEDIA_TYPE = 201
    }

    /**
     * Set only by setPlayer. Until then, every player?. call in this class does nothing.
     */
    private var gaiPlayer: GAIPlayer? = null

    /**
     * Item from the last onBindPlayData. play reads its mediaType.
     */
    private var data: FeedMediaModel? = null

    private val url1 = "https://v-cdn.zjol.com.cn/276988.mp4"
    private val url2 = "http://vjs.zencdn.net/v/oceans.mp4"
    private var audioManager: AudioManager? = null
    /**
     * List from the last bind, indexed by position in onPageSelected and the preload helpers. It
     * may be null.
     */
    private var dataList: List<FeedMediaModel>? = null
    /**
     * True from onPause until onResume. While true, onConnected does not resume playback.
     */
    private var isBackground = false
    /**
     * Set on detach and cleared by onResume.
     */
    private var isAttachResume = false
    /**
     * Starts true and is cleared by the first onResume.
     */
    private var isFirstStartPlay = true

    /**
     * Reset by each onPageSelected. onPrepared logs the milliseconds elapsed since it.
     */
    private var playStartTime = System.currentTimeMillis()
    /**
     * URL chosen by onBindPlayData and played by onPageSelected. It stays null when the item has
     * no play info.
     */
    private var currUrl: String? = null
    /**
     * Set through setManuPause. While true, a reconnect does not resume playback. onPrepared
     * clears it when a new source becomes ready.
     */
    private var isManuPause = false

    /**
     * Built lazily on the main looper, so prepared callbacks reach modules on the UI thread
     * whichever thread the player calls from.
     */
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }


    /**
     * Readable by anyone but assigned only through setGestureListenr.
     */
    var gestureListener: ZoomBaseView.OnGestureListener? = null
        private set

    override val player: GAIPlayer?
        get() = gaiPlayer

    /**
     * Stops the player before the child modules refresh, so the old source does not keep playing
     * behind the new data.
     */
    fun notifyDataChanged() {
        Log.i(TAG, "notifyDataChanged()")
        player?.stop()
        for (module in moduleList) {
            if (module is BasePlayerModule<*>) {
                module.notifyDataChanged()
            }
        }
    }

    open fun onBackpressed() {
        Logger.i(TAG, "onBackpressed()")
        for (module in moduleList) {
            if (module is BasePlayerModule<*>) {
                module.onBackpressed()
            }
        }
    }

    /**
     * Stores the item and list, then picks currUrl: the first play-info entry, or the last one for
     * pictures. With an empty or missing play list, currUrl is cleared and nothing
     * is preloaded. Any exception is logged and swallowed, so the fields may be only partly
     * updated.
     */
    fun onBindPlayData(data: FeedMediaModel, position: Int, dataList: List<FeedMediaModel>? = null) {
        try {
            this.data = data
            this.dataList = dataList
            // Cleared first, so an item without play info, or a bind that throws, does not leave
            // the previous item's URL for onPageSelected.
            currUrl = null
            val playInfo: List<PlayInfoBean>? = data.playData?.playInfoList?.playInfo
            val mediaType = data.mediaType
            if (playInfo != null && playInfo.size > 0) {
                currUrl = playInfo.get(0).playURL
                Logger.d(
                    TAG,
                    "onBindPlayData() play list size = " + playInfo.size + "      position = " + position + "      mediaType = " + mediaType + "     data id = " + data.id
                            + "     mediaType = " + mediaType
                )
                // Example: for entries [a, b, c], a picture plays c's URL and any other type keeps
                // a's.
                if (PIC_MEDIA_TYPE == mediaType) {
                    val playInfoBean = playInfo[playInfo.size - 1]
                    val format: String = playInfoBean?.format.toString()
                    Logger.i(
                        TAG,
                        "onBindPlayData() PIC_MEDIA_TYPE format = $format"
                    )
                    // pictures use the last entry of the play list
                    currUrl = playInfo[playInfo.size - 1].playURL
                }
                if (position == 0) {
                    prelodPicture(dataList, position)
                } else {
                    prelodPicture(dataList, position)
                }
                // The video preload window is the next 2 items at position 0 and the next 3
                // otherwise. For example, position 4 in a list of 10 caches items 5, 6 and 7.
                if (position == 0) {
                    preloadVideo(dataList, position, 2)
                } else {
                    preloadVideo(dataList, position, 3)
                }
            }
        } catch (e: Exception) {
            Logger.e(TAG, "onBindPlayData() e = $e")
        }
    }

    fun onConfigurationChanged(newConfig: Configuration) {
        Log.i(TAG, "onConfigurationChanged()")
        // Portrait shows the middle and top containers and hides the landscape top container. Any
        // other orientation does the reverse. Child modules are notified afterwards.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setMiddleContainerVisible(true)
            setTopContainerVisible(true)
            setLandscapeTopContainerVisible(false)
        } else {
            setMiddleContainerVisible(false)
            setTopContainerVisible(false)
            setLandscapeTopContainerVisible(true)
        }

        for (module in moduleList) {
            if (module is BasePlayerModule<*>) {
                module.onConfigurationChanged(newConfig)
            }
        }
    }

    override fun onConnected(networkType: NetworkUtils.NetworkType?) {
        Log.d(
            TAG,
            "onConnected() isBackground = $isBackground  isManuPause = $isManuPause"
        )
        try {
            // Resumes only if the app is in the foreground and the user has not paused manually.
            if (!isBackground && !isManuPause) {
                player?.resume()
            }
        } catch (exception: Exception) {
        }
    }

    /**
     * Pauses on any disconnect, whatever the flags.
     */
    override fun onDisconnected() {
        Log.d(TAG, "onDisconnected()")
        try {
            player?.pause()
        } catch (exception: Exception) {
        }
    }

    /**
     * Prepares the player for the newly selected page. Listeners are re-attached each time, so the
     * player's callbacks reach this controller. Unless the player's current data is marked
     * preloaded, playback restarts from currUrl. Child modules are told afterwards.
     */
    fun onPageSelected(position: Int, isFagmentPaused: Boolean) {
        // Read before clearPreloadData runs below, so the check uses the player's state on
        // arrival.
        val isPreload = player?.playData?.isPreload ?: false
        playStartTime = System.currentTimeMillis()
        // A null list or an out-of-range position gives a null id, which is logged as an empty
        // string.
        val dataId = dataList?.let {
            if (it.isNotEmpty() && it.size > position) {
                it[position]?.id
            } else {
                null
            }
        }

        val finalDataId = dataId ?: ""
        // A missing item gives 0. The value 1 suppresses playback below.
        val mediaSubStatus = dataList?.getOrNull(position)?.mediaSubStatus ?: 0
        if (currUrl.isNullOrEmpty()) {
            Logger.i(
                TAG,
                "dataId = $finalDataId    url is null"
            )
        }

        Log.d(
            TAG,
            ("onPageSelected()  position = " + position + "   dataId   = " + finalDataId
                    + " isFagmentPaused = " + isFagmentPaused + "    isPreload = " + isPreload + "   mediaType = " + dataList?.getOrNull(
                position
            )?.mediaType)
        )
        // Registered again on every selection. onViewDetachedFromWindow is the only place it is
        // removed.
        NetworkUtils.registerNetworkStatusChangedListener(this)
        player?.setOnPreparedListener(listener)
        player?.setProgressListener(this)
        player?.setOnCompletionListener(onCompleteListener)
        // Detaches any surface. A new one arrives only through setVideoSurface.
        player?.setSurface(null)
        player?.isLooping = true
        player?.setMute(false)
        player?.clearPreloadData()

        // A preloaded source is left as it is. Otherwise the player is stopped and currUrl is
        // prepared, with playWhenReady false when the fragment is paused.
        if (!isPreload) {
            player?.let {
                it.stop()
                val isPlaying = it.isPlaying()
            }
            Logger.i(
                TAG,
                "onPageSelected() url = " + (if (currUrl != null) currUrl else "")
            )
            // Nothing is played when currUrl is null or the item's mediaSubStatus is 1.
            currUrl?.let { url ->
                if (mediaSubStatus != 1) {
                    if (isFagmentPaused) {
                        play(url, false)
                    } else {
                        play(url)
                    }
                }
            }
        }

        for (module in moduleList) {
            if (module is BasePlayerModule<*>) {
                module.onPageSelected(position)
            }
        }
    }

    open fun onPageUnSelected() {
        for (module in moduleList) {
            if (module is BasePlayerModule<*>) {
                module.onPageUnSelected()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause()")
        // Set before pausing, so a reconnect while in the background does not resume.
        isBackground = true
        pause()
    }

    /**
     * Reaches this method because onPageSelected registers this as the progress listener. It is
     * fanned out to every module implementing the listener.
     */
    override fun onProgress(progress: Float) {
        for (module in moduleList) {
            if (module is IMediaPlayer.OnProgressListener) {
                (module as IMediaPlayer.OnProgressListener).onProgress(progress)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume()")
        isBackground = false

        // Resumes regardless of isManuPause, unlike onConnected.
        resume()

        isFirstStartPlay = false
        isAttachResume = false
    }

    override fun onVideoSizeChanged(
        mp: IMediaPlayer?,
        width: Int,
        height: Int,
        sar_num: Int,
        sar_den: Int
    ) {
        // Forwards to each module implementing the size listener, with the sample aspect ratio
        // unchanged.
        for (module in moduleList) {
            if (module is IMediaPlayer.OnVideoSizeChangedListener) {
                val listener = module as IMediaPlayer.OnVideoSizeChangedListener
                listener.onVideoSizeChanged(mp, width, height, sar_num, sar_den)
            }
        }
    }

    override fun onViewAttachedToWindow(position: Int) {
        super.onViewAttachedToWindow(position)
        Log.i(TAG, "onViewAttachedToWindow() position = $position")
        // Paired with the unregister in onViewDetachedFromWindow.
        NetworkUtils.registerNetworkStatusChangedListener(this)
    }

    override fun onViewDetachedFromWindow(position: Int) {
        super.onViewDetachedFromWindow(position)
        Log.d(
            TAG,
            "onViewDetachedFromWindow()  position = $position"
        )
        // Unregisters so a detached page stops receiving pause and resume calls from network
        // changes.
        isAttachResume = true
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
    }

    override fun pause() {
        Log.i(TAG, "pause()")
        player?.pause()
    }

    /**
     * Sets the URI as the player's source and prepares it asynchronously. playWhenReady false
     * prepares without starting.
     */
    override fun play(url:String, playWhenReady:Boolean) {
        Log.d(TAG, "play mediaType = " + data?.mediaType + " url = " + url)
        val mediaType: Int? = data?.mediaType
        if (mediaType == PIC_MEDIA_TYPE) {
            player?.setDataSource(null, Uri.parse(url))
        } else {
            player?.setDataSource(null, Uri.parse(url))
        }
        player?.prepareAsync(playWhenReady)
    }

    override fun resume() {
        Log.i(TAG, "resume()")
        player?.resume()
    }

    fun setAudioManager(audioManager:AudioManager) {
        this.audioManager = audioManager
    }

    open fun setGestureListenr(listener: ZoomBaseView.OnGestureListener) {
        gestureListener = listener
    }

    override fun setManuPause(isManuPause:Boolean) {
        this.isManuPause = isManuPause
    }

    /**
     * Also hands the same instance to each BasePlayerModule child, so they all drive one player.
     */
    fun setPlayer(player:GAIPlayer) {
        this.gaiPlayer = player
        for (module in moduleList) {
            if (module is BasePlayerModule<*>) {
                module.setPlayer(player)
            }
        }
    }

    /**
     * The only way a surface gets reattached after onPageSelected clears it.
     */
    override fun setVideoSurface(surface:Surface) {
        player?.setSurface(surface)
    }

    override fun stop() {
        player?.stop()
    }

    /**
     * Registered in onPageSelected. It clears any manual pause, then posts a separate main-thread
     * task per module. The interface check runs inside each task.
     */
    private val listener: IMediaPlayer.OnPreparedListener =
        object : IMediaPlayer.OnPreparedListener {

            override fun onPrepared(mp: IMediaPlayer?) {
                Logger.i(
                    TAG,
                    "onPrepared() interval = " + (System.currentTimeMillis() - playStartTime)
                )

                isManuPause = false
                for (module in moduleList) {
                    handler.post {
                        if (module is IMediaPlayer.OnPreparedListener) {
                            module.onPrepared(mp)
                        }
                    }
                }
            }
        }

    private val onCompleteListener: IMediaPlayer.OnCompletionListener =
        object : IMediaPlayer.OnCompletionListener {
            override fun onCompletion(mp: IMediaPlayer?) {
                for (module in moduleList) {
                    handler.post {
                        if (module is IMediaPlayer.OnPreparedListener) {
                            module.onPrepared(mp)
                        }
                    }
                }
            }
        }


    /**
     * When the list extends past the window (size > position + preloadSize), items position+1
     * through position+preloadSize are cached. When the list ends inside the window, items from
     * position+1 to the end are cached. With no item after position, nothing is cached. For
     * example, position 2 with preloadSize 3 caches 3, 4, 5 in a list of 10, but only 3 and 4 in a
     * list of 5.
     */
    private fun preloadVideo(dataList:List<FeedMediaModel>? = null, position:Int, preloadSize:Int = 5) {
        if (dataList != null && dataList.size > position + preloadSize) {
            for (i in (position + 1)..(position + preloadSize)) {
                if (i >= dataList.size) {
                    break
                }
                val data = dataList[i]
                val mediaType = data?.mediaType
                val playInfo = data?.playData?.playInfoList?.playInfo
                // Items without play info are skipped. A null URL is passed to the cache as an
                // empty string.
                if (playInfo != null && playInfo.size > 0) {
                    var playUri:String? = playInfo[0].playURL
                    // Same entry rule as onBindPlayData: pictures use the last play-info entry.
                    if (PIC_MEDIA_TYPE == mediaType) {
                        playUri = playInfo[playInfo.size - 1].playURL
                    }
                    CacheUtil.instance.preload(playUri ?: "")
                }
                if (i == position + preloadSize) {
                    break
                }
            }
        } else if (dataList != null && dataList.size > position + 1 && dataList.size <= position + preloadSize) {
            for (i in (position + 1) until dataList.size) {
                if (i >= dataList.size) {
                    break
                }
                val data = dataList[i]
                val mediaType = data?.mediaType
                val playInfo = data?.playData?.playInfoList?.playInfo
                if (playInfo != null && playInfo.size > 0) {
                    var playUri:String? = playInfo[0].playURL
                    if (PIC_MEDIA_TYPE == mediaType) {
                        playUri = playInfo[playInfo.size - 1].playURL
                    }
                    CacheUtil.instance.preload(playUri ?: "")
                }
                if (i == position + preloadSize) {
                    break
                }
            }
        }
    }

    /**
     * Uses Glide to warm picture items after position. Only index position+1 is considered with
     * the default preloadSize 1, and only when the list contains it.
     */
    private fun prelodPicture(dataList:List<FeedMediaModel>? = null, position:Int, preloadSize:Int = 1) {
        val nextIndex = position + 1
        val next: FeedMediaModel? = if (dataList != null) {
            if (dataList.size > nextIndex) {
                dataList[position + 1]
            } else {
                null
            }
        } else {
            null
        }
        // next being non-null guarantees the list holds index position+1 before the loop reads it.
        if (dataList != null && next != null && dataList.size > position + preloadSize) {
            for (i in (position + 1)..(position + preloadSize)) {
                if (i >= dataList.size) {
                    break
                }
                val data = dataList[i]
                val mediaType = data.mediaType
                if (mediaType != null && PIC_MEDIA_TYPE == mediaType) {
                    // playUri can hold several comma-separated URLs, and only the first is
                    // fetched. For example, "a,b" preloads a.
                    val playUri = data.playUri
                    if (playUri != null) {
                        var playUriList: MutableList<String> =
                            playUri.split(",").toMutableList()
                        if (playUriList.size > 0) {
                            Log.i(
                                TAG,
                                "preload curr pos = $position   next pos = $i"
                            )
                            Glide.with(context).load(playUriList[0]).preload()
                        }
                    }
                } else {
                    data.playData?.playInfoList?.playInfo?.getOrNull(0)?.playURL
                }
                if (i == position + preloadSize) {
                    break
                }
            }
        } else if (dataList != null && next != null && dataList.size > position + 1 && dataList.size <= position + preloadSize) {
            for (i in (position + 1) until dataList.size) {
                if (i >= dataList.size) {
                    break
                }
                val data = dataList[i]
                val mediaType = data.mediaType
                if (mediaType != null && PIC_MEDIA_TYPE == mediaType) {
                    // Same rule as above: only the first comma-separated URL of a picture item is
                    // preloaded.
                    val playUri = data.playUri
                    if (playUri != null) {
                        var playUriList: MutableList<String> =
                            playUri.split(",").toMutableList()
                        if (playUriList.size > 0) {
                            Log.i(
                                TAG,
                                "preload curr pos = $position   next pos = $i"
                            )
                            Glide.with(context).load(playUriList[0]).preload()
                        }
                    }
                } else {
                    data.playData?.playInfoList?.playInfo?.getOrNull(0)?.playURL
                }
                if (i == position + preloadSize) {
                    break
                }
            }
        }
    }

}
