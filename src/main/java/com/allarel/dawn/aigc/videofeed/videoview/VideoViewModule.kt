/*
 * Drives the player view of one feed item. It binds the item's player to the on-screen view while
 * its page is selected. It turns taps, double taps and long presses on the overlay into posted
 * module messages, and resizes the view for an edge long press or a dialog. Messages 1016 and
 * 1017, arriving through onMessage, animate the player height down and back from the height
 * captured after attach. Playback statistics go out on completion and again on detach, with the
 * slide flag set on detach.
 */
package com.allarel.dawn.aigc.videofeed.videoview

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.opengl.Exo2GLSurfaceView
import com.allarel.dawn.aigc.base.statistics.StatisticsConstant
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.TargetExtParam
import com.allarel.dawn.aigc.base.utilcode.util.SizeUtils
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.widget.ZoomBaseView
import com.allarel.dawn.aigc.media.GAIPlayer
import com.allarel.dawn.aigc.media.IMediaPlayer
import com.allarel.dawn.aigc.videofeed.controller.module.base.BaseControllerModule
import com.allarel.dawn.aigc.videofeed.controller.module.base.BasePlayerModule
import com.allarel.dawn.aigc.videofeed.controller.module.base.IController
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import com.allarel.dawn.aigc.videopage.databinding.VideoViewLayoutBinding

class VideoViewModule : BasePlayerModule<FeedMediaModel>(), IMediaPlayer.OnVideoSizeChangedListener, IVideoView {

    private lateinit var binding: VideoViewLayoutBinding

    /**
     * Measured height of the player view, read after layout in onViewAttachedToWindow; it stays 0
     * until then, and both dialog animations start from this value.
     */
    private var playerHeight: Int = 0

    /**
     * 评论区的高度
     */
    private val dialogHeight by lazy { SizeUtils.dp2px(476f) }

    companion object {
        private const val TAG = "VideoViewModule"

        private const val PIC_MEDIA_TYPE = 101
        /**
         * Only this mediaType value counts as video, both in onBind logging and in the statistics
         * work type; any other value is reported as PIC.
         */
        private const val VIDEO_MEDIA_TYPE = 201

        /**
         * Length in milliseconds of both height animations.
         */
        private const val ANIMATION_DURATION = 300L


    }

    override fun getKey(): Class<IVideoView> {
        return IVideoView::class.java
    }

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        // Inflates and attaches the layout to parent in one step, so binding is ready before any
        // later callback reads it.
        binding = VideoViewLayoutBinding.inflate(LayoutInflater.from(context), parent, true)
        binding.videoPause.setOnGestureListener(object : ZoomBaseView.OnGestureListener {
            override fun onSingleClick() {
                val msg = Message.obtain()
                // A single tap posts 1013 when isResumeBtnVisible is true and 1012 otherwise;
                // receivers on the module bus act on the code.
                msg.what = if (isResumeBtnVisible) 1013 else 1012
                this@VideoViewModule.post(msg)
            }

            override fun onDoubleClick(ev: MotionEvent) {
                val msg = Message.obtain()
                msg.what = 1014
                // The MotionEvent travels in obj so receivers can use the tap position.
                msg.obj = ev
                this@VideoViewModule.post(msg)
            }

            override fun onLongPress(isSide: Boolean) {
                Logger.i(TAG, "onLongPress() isSide = $isSide")
                // A side long press is handled here directly with a margin change and 2x speed;
                // any other long press is only posted as 1015.
                if (isSide) {
                    onEnterOutController()
                } else {
                    val msg = Message.obtain()
                    msg.what = 1015
                    this@VideoViewModule.post(msg)
                }
            }

            override fun onActionUp() {
                Logger.i(TAG, "onActionUp()")
                // Lifting the finger always calls onExitOutController, which sets speed back to 1x
                // even when no side long press started.
                onExitOutController()
            }

        })
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Divides progress by 100, e.g. 50 becomes 0.5; the value is applied only when the
                // surface is an Exo2GLSurfaceView with a non-null renderer.
                val value = progress / 100f
                val videoSurfaceView = binding.playerView.videoSurfaceView
                if (videoSurfaceView is Exo2GLSurfaceView) {
                    videoSurfaceView.renderer?.setGrayScaleValue(value)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
    }

    override fun notifyDataChanged() {
        super.notifyDataChanged()
        Log.i(TAG, "notifyDataChanged()")
        // Detaches the player from the view; onPageSelected attaches it again.
        binding.playerView.setPlayer(null)
    }

    override fun onBind(data: FeedMediaModel, position: Int, dataList: List<FeedMediaModel>?) {
        super.onBind(data, position, dataList)
        if (data.mediaType == VIDEO_MEDIA_TYPE) {
            Logger.i(TAG, "onBind() VIDEO_MEDIA_TYPE")
            val playInfoList = data.playData?.playInfoList?.playInfo
            // Logs only the first playInfo entry's size, and only when the list is non-empty.
            if (playInfoList?.isNotEmpty() == true) Logger.i(TAG, "onBind() width = ${playInfoList[0].width}       height = ${playInfoList[0].height}")
        }
    }

    override fun setPlayer(player: GAIPlayer) {
        super.setPlayer(player)
        Log.d(TAG, "setPlayer()")

    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        Log.i(TAG, "onPageSelected()")
        val player = getPlayer()?.exoPlayer
        // Attaches the exoPlayer only if one exists; otherwise nothing is attached.
        player?.let { binding.playerView.setPlayer(it) }
    }

    override fun onPageUnSelected() {
        super.onPageUnSelected()
        Log.i(TAG, "onPageUnSelected() position = ${position}")
        binding.playerView.setPlayer(null)
    }

    override fun onPrepared(mp: IMediaPlayer?) {
        super.onPrepared(mp)
        getPlayer()?.let { Logger.i(TAG, "onPrepared()   width = ${it.videoWidth}     height = ${it.videoHeight}") }
    }

    override fun onCompletion(mp: IMediaPlayer?) {
        super.onCompletion(mp)
        Logger.i(TAG, "onCompletion()")
        // Reports a finished play with isSlide false, so stay_duration is included.
        videoStatistics()
    }

    /**
     * 当进入长按底部
     */
    override fun onEnterOutController() {
        Logger.i(TAG, "handleOutsideLognPress()")
        binding.playerView.apply {
            val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
            // Lifts the player 58dp off the bottom while the long press lasts; onExitOutController
            // clears it only when BaseActivity.isOutController is true.
            layoutParams.bottomMargin = SizeUtils.dp2px(58f)
            this.layoutParams = layoutParams
        }
        super.onEnterOutController()

        // Throws ClassCastException if the root module is not a BaseControllerModule.
        val controllerModule = getRootModule(this) as BaseControllerModule
        controllerModule.gestureListener?.onLongPress(true)
        // Playback stays at double speed until onExitOutController sets 1x.
        getPlayer()?.setSpeed(2f)

        val msg = Message.obtain()
        msg.what = 1018
        post(msg)
    }

    override fun onExitOutController() {
        // Needs the host context to be a BaseActivity, otherwise the cast throws.
        val isOutController = (context as BaseActivity).isOutController
        Logger.i(TAG, "onExitOutController() isOutController = $isOutController")
        // Only the layout reset depends on this flag; the base call, gesture forwarding, 1x speed
        // and message 1020 run every time.
        if (isOutController)
            binding.playerView.apply {
                val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.topMargin = SizeUtils.dp2px(0f)
                layoutParams.bottomMargin = SizeUtils.dp2px(0f)
                this.layoutParams = layoutParams
            }
        super.onExitOutController()
        val controllerModule = this.getRootModule(this) as BaseControllerModule
        controllerModule.gestureListener?.onActionUp()
        getPlayer()?.setSpeed(1f)
        val msg = Message.obtain()
        msg.what = 1020
        this.post(msg)
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        when (message.what) {
            // 1016 shrinks the player for the dialog and 1017 restores it; other codes are left to
            // the base class.
            1016 -> {
                onDialogShow()
            }
            1017 -> {
                onDialogDismiss()
            }
        }
    }

    private fun onDialogDismiss() {
        Logger.i(TAG, "onCommentDismiss()")
        // Mirror of onDialogShow: grows from playerHeight - dialogHeight back to playerHeight.
        val valueAnimator = ValueAnimator.ofInt(playerHeight - dialogHeight, playerHeight)
        valueAnimator.duration = ANIMATION_DURATION
        valueAnimator.addUpdateListener {
            val newHeight = it.animatedValue as Int
            val layoutParams = binding.playerView.layoutParams
            layoutParams.height = newHeight
            binding.playerView.layoutParams = layoutParams
            binding.playerView.requestLayout()
        }
        valueAnimator.start()
    }

    private fun onDialogShow() {
        Logger.i(TAG, "onCommentClick()")
        // Example: with playerHeight 2000 px and dialogHeight 1428 px (476dp at density 3), the
        // height goes from 2000 to 572 over 300 ms.
        val valueAnimator = ValueAnimator.ofInt(playerHeight, playerHeight - dialogHeight)
        valueAnimator.duration = ANIMATION_DURATION
        valueAnimator.addUpdateListener {
            val newHeight = it.animatedValue as Int
            val layoutParams = binding.playerView.layoutParams
            layoutParams.height = newHeight
            binding.playerView.layoutParams = layoutParams
            binding.playerView.requestLayout()
        }
        valueAnimator.start()
    }

    private fun videoStatistics(isSlide: Boolean = false) {
        // Slide and finish events differ in click element, action type and whether stay_duration
        // is sent.
        val clickElement: String = if (isSlide) "123459" else "123458"
        val workType = if (data?.mediaType == VIDEO_MEDIA_TYPE) "VIDEO" else "PIC"
        // Integer division to seconds, e.g. 15500 ms gives 15; without a player the duration is 0.
        val duration = (getPlayer()?.duration ?: 0L) / 1000
        Logger.i(TAG, "videoFinishStatistics()  duration = $duration")

        val extJson = TargetExtParam().apply {
            work_id = data?.id ?: ""
            wordDes = data?.description ?: ""
            page = data?.pageType ?: ""
            // Slide events leave stay_duration unset.
            if (!isSlide) stay_duration = duration.toString()
            recommendation_position = position.toString()
        }.buildParam()
        StatisticsUtil.statistics(
            clickElement,
            "HOME",
            if (isSlide) StatisticsConstant.ActionType.PLAY_SLIDE.value else StatisticsConstant.ActionType.PLAY_FINISH.value,
            data?.id ?: "",
            workType,
            extJson
        )
    }

    /**
     * Forwards a rendering surface to the root module; throws if the root is not an IController.
     */
    fun setVideoSurface(surface: Surface) {
        val controllerModule = getRootModule(this) as IController
        controllerModule.setVideoSurface(surface)
    }

    override fun onViewAttachedToWindow(position: Int) {
        super.onViewAttachedToWindow(position)
        // Posted so the height is read after layout has given the view its size.
        binding.playerView.post {
            playerHeight = binding.playerView.height
        }
    }

    override fun onViewDetachedFromWindow(position: Int) {
        super.onViewDetachedFromWindow(position)
        binding.playerView.setPlayer(null)
        // Detaching is reported as a slide away, so statistics go out with isSlide true.
        videoStatistics(true)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.i(TAG, "onConfigurationChanged()")
        // The videoPause overlay carries all gesture handling, so hiding it in landscape stops
        // taps and long presses there.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.videoPause.visibility = View.VISIBLE
        } else {
            binding.videoPause.visibility = View.GONE
        }
    }

    override fun onVideoSizeChanged(mp: IMediaPlayer?, width: Int, height: Int, sar_num: Int, sar_den: Int) {
        // Size changes are only logged; the layout is not adjusted here.
        Log.d(TAG, "onVideoSizeChanged() width = $width  height = $height")
    }

}
