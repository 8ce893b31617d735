/*
 * Plays an online video for one preview page through the shared videoPlayerEngine held in
 * selectorConfig. A tap on the gesture container goes to dispatchPlay. The first tap runs
 * startPlay, which attaches the player to videoContainer, registers mPlayerListener and shows
 * loading. Later taps pause or resume. Player callbacks drive the UI: ready shows the content,
 * error offers a retry, and progress updates go to progressModule. The flags isPlayed,
 * isManualPause and isBackground decide whether a page resume or a network reconnect restarts
 * playback. The network listener is registered on attach and removed on detach, and release
 * destroys the engine.
 */
package com.allarel.dawn.aigc.picselect.lib.adapter.holder

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.allarel.dawn.aigc.base.utilcode.util.NetworkUtils
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.widget.StateLayout
import com.allarel.dawn.aigc.base.widget.ZoomBaseView
import com.allarel.dawn.aigc.picselect.R
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPlayerListener
import com.allarel.dawn.aigc.picselect.lib.widget.MediaProgressModule
import com.allarel.dawn.aigc.picselect.lib.widget.PreviewVideoGestureView

class OnLinePreviewVideoHolder(itemView: View) : BasePreviewHolder(itemView),
    NetworkUtils.OnNetworkStatusChangedListener {

    companion object {
        private const val TAG = "OnLinePreviewVideoHolder"
    }

    /**
     * Set in bindData and handed to the engine by startPlay, so it is null before the first bind.
     */
    private var media: LocalMedia? = null
    private var ivPlayButton: ImageView? = null
    private var videoStateLayout: StateLayout? = null
    var progress: ProgressBar? = null
    private var progressModule: MediaProgressModule? = null
    private var videoContainer: FrameLayout? = null
    /**
     * True between onPagePause and onPageResume. While true, onConnected does not resume.
     */
    private var isBackground = false
    /**
     * Set only by a tap that pauses. It keeps onPageResume and onConnected from restarting a video
     * the user stopped.
     */
    private var isManualPause = false
    /**
     * Becomes true in startPlay. It sends later taps to pause or resume instead of a new start.
     */
    private var isPlayed = false

    override fun bindData(media: LocalMedia, position: Int) {
        super.bindData(media, position)
        this.media = media
    }

    override fun findViews(itemView: View) {
        videoContainer = itemView.findViewById(R.id.video_container)
        ivPlayButton = itemView.findViewById(R.id.iv_play_video)
        progress = itemView.findViewById(R.id.progress)
        videoStateLayout = itemView.findViewById(R.id.state_layout)

        // Exists only if the layout has progressLayout. The seek value it reports is treated by
        // onProgressSeek as a percentage.
        itemView.findViewById<View?>(R.id.progressLayout)?.let {
            progressModule = MediaProgressModule(it) { progress_ ->
                onProgressSeek(progress_)
            }
        }
        (videoContainer as? PreviewVideoGestureView)?.apply {
            setOnGestureListener(object : ZoomBaseView.OnGestureListener {
                override fun onActionUp() {

                }

                override fun onDoubleClick(e: MotionEvent) {

                }

                override fun onLongPress(isSide: Boolean) {

                }

                // With more than one item the tap also asks the listener to go back. dispatchPlay
                // runs in both cases.
                override fun onSingleClick() {
                    Logger.d(TAG, "onSingleClick()")
                    mPreviewEventListener?.let { listener ->
                        if(dataSize > 1 ) {
                            listener.onBackPressed()
                        } else {
                            false
                        }
                    }
                    dispatchPlay()
                }
            })
        }
    }

    /**
     * 处理播放逻辑
     */
    private fun dispatchPlay() {
        // Once started, a tap toggles by the current engine state and records whether the pause
        // was manual. Before that, it starts playback at this holder's position.
        if (isPlayed) {
            if (isPlaying()) {
                // 正在播放，暂停
                isManualPause = true
                onPause()
            } else {
                // 暂停状态，继续播放
                isManualPause = false
                onResume()
            }
            return
        }
        /* 首次开始播放 */
        startPlay(getPosition())
    }


    /**
     * 播放器初始相关的状态
     */
    private fun playerDefaultUI() {
        isPlayed = false
        ivPlayButton!!.visibility = View.VISIBLE
        progress?.let {
            it.visibility = View.GONE
        }
        mPreviewEventListener?.onPreviewVideoTitle(null)
    }

    /**
     * 播放器开始播放页面
     */
    private fun playerIngUI() {
        progress?.let {
            it.visibility = View.GONE
        }
        ivPlayButton!!.visibility = View.GONE
        coverImageView.visibility = View.GONE
        videoContainer?.let {
            it.visibility = View.VISIBLE
        }
        // Gives the progress module the engine's current position and duration when playback
        // becomes ready.
        selectorConfig.videoPlayerEngine?.let {
            progressModule?.onPlayStart(
                it.getCurPosition(null),
                selectorConfig.videoPlayerEngine.getDuration(null)
            )
        }

    }

    private fun playError() {
        videoContainer?.let {
            it.visibility = View.VISIBLE
        }
        // The retry action runs startPlay again, which re-attaches the player and re-adds
        // mPlayerListener.
        videoStateLayout?.let {
            it.showLoadFailError {
                startPlay(getPosition())
            }

        }
    }

    /**
     * Left empty, so this holder loads no image through this hook.
     */
    override fun loadImage(media: LocalMedia, maxWidth: Int, maxHeight: Int) {}

    override fun onClickBackPressed() {
        // A tap on the cover image goes back rather than starting playback.
        coverImageView.setOnViewTapListener { view, x, y ->
            mPreviewEventListener?.onBackPressed()
        }
    }

    override fun isPlaying(): Boolean {
        // A missing engine counts as not playing.
        return selectorConfig.videoPlayerEngine?.isPlaying(null) == true
    }

    /**
     * Toggles like dispatchPlay but leaves isManualPause unchanged.
     */
    override fun resumePausePlay() {
        if (isPlaying()) {
            onPause()
        } else {
            onResume()
        }
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        Logger.d(TAG, "onViewAttachedToWindow() position = ${getPosition()}")
        NetworkUtils.registerNetworkStatusChangedListener(this)
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        selectorConfig?.let {
            // Stops callbacks to this holder while off screen. The engine itself is destroyed only
            // in release.
            selectorConfig.videoPlayerEngine?.removePlayListener(mPlayerListener)
        }

        Logger.d(TAG, "onViewDetachedFromWindow() position = ${getPosition()}")
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
    }

    override fun release() {
        super.release()
        Logger.d(TAG, "release()")
        selectorConfig?.let {
            // The engine is shared through selectorConfig, so destroying it here affects every
            // holder that uses it.
            it.videoPlayerEngine?.destroy(null)
        }

    }

    override fun onConnected(networkType: NetworkUtils.NetworkType?) {
        // 网络变化回调
        if (!isBackground && isPlayed && !isManualPause) {
            // 非后台，继续播放
            selectorConfig.videoPlayerEngine?.onResume(null)
        }
    }

    override fun onDisconnected() {
        // 网络断开回调
    }

    override fun onPagePause() {
        super.onPagePause()
        isBackground = true
        // Does not set isManualPause, so onPageResume can restart the video afterwards.
        onPause()
    }

    override fun onPageResume() {
        super.onPageResume()
        isBackground = false
        // A video paused by the user stays paused when the page returns.
        if (!isManualPause) onResume()
    }

    private fun onResume() {
        ivPlayButton?.let {
            it.visibility = View.GONE
        }
        selectorConfig.videoPlayerEngine?.onResume(null)
        progressModule?.onPlayResume()
    }

    fun onPause() {
        ivPlayButton?.let {
            it.visibility = View.VISIBLE
        }
        selectorConfig.videoPlayerEngine?.onPause(null)
        progressModule?.onPlayPause()
    }

    /**
     * 开始播放
     *
     * @param position
     */
    fun startPlay(position: Int) {
        Logger.d(TAG, "startPlay()  position = $position")
        selectorConfig?.let {
            it.videoPlayerEngine?.onStarPlayer(videoContainer, media)
        }
        selectorConfig?.let {
            it.videoPlayerEngine?.addPlayListener(mPlayerListener)
        }
        progress?.let {
            it.visibility = View.GONE
        }
        ivPlayButton?.let {
            it.visibility = View.GONE
        }
        isPlayed = true
        // The loading state lasts until onPlayerReady calls showContent or onPlayerError shows the
        // failure.
        videoStateLayout?.showLoading(showText = false, cancelable = false)
    }

    fun onProgressSeek(progress: Int) {
        selectorConfig.videoPlayerEngine?.let {
            val curDuration: Long = it.getDuration(null)
            // A zero or unknown duration skips the seek. For example, a duration of 200000 and
            // progress 25 seek to 50000, in the engine's own time unit.
            if (curDuration > 0) {
                val position: Long = (curDuration * progress) / 100
                selectorConfig.videoPlayerEngine.seekTo(null,position)
            }
        }
    }

    override fun onLongPressDownload(media: LocalMedia) {
    }

    /**
     * Added to the engine in startPlay and removed on detach. It routes engine events to the state
     * layout and progress module.
     */
    private val mPlayerListener: OnPlayerListener = object : OnPlayerListener {

        override fun onPlayerReady() {
            Logger.d(TAG, "onPlayerReady()")
            videoStateLayout?.let {
                it.showContent()
            }
            // Hides the cover image and play button and shows videoContainer.
            playerIngUI()
        }

        override fun onPlayerError() {
            Logger.d(TAG, "onPlayerError()")
            playError()
        }

        override fun onPlayerLoading() {
            Logger.d(TAG, "onPlayerLoading()")
            videoStateLayout?.let {
                it.showLoading()
            }
        }

        override fun onPlayerEnd() {
            Logger.d(TAG, "onPlayerEnd()")
        }

        override fun onProgressChange(progress: Float) {
            Logger.d(TAG, "onProgressChange()")
            // The raw float is forwarded without conversion.
            progressModule?.onProgress(progress)
        }
    }

}
