/*
 * Drives the bottom progress bar of a feed video item: player progress updates move the bar, and
 * dragging it shows time labels and seeks the player. The host creates the module with onCreate,
 * which inflates the layout and registers the bar listener, then calls onBind for each item. Drag
 * start and end post messages 1001 and 1002 to the module's message channel. Incoming messages
 * 1018 and 1020 lift the bar 58dp and disable it, or restore it. Tapping the topic view opens the
 * topic page and records a click statistic.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.progress

import android.content.Context
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.didi.drouter.api.GAIRequest
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.statistics.StatisticsConstant
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.TargetExtParam
import com.allarel.dawn.aigc.base.utilcode.util.SizeUtils
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.TimeUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.videofeed.controller.module.base.BasePlayerModule
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import com.allarel.dawn.aigc.videopage.R
import com.allarel.dawn.aigc.videopage.databinding.ProgressControllerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Registered under IProgressContoller through getKey, and acts as its own SeekBar listener.
 */
class ProgressControllerModule: BasePlayerModule<FeedMediaModel>(), IProgressContoller, SeekBar.OnSeekBarChangeListener {
    companion object {
        private const val TAG = "ProgressContollerModule"

        private const val SECOND_MILLS = 1000
        private const val TOUCH_PROGRESS_HEIGHT = 10f //touch进度条高度
        private const val UNTOUCH_PROGRESS_HEIGHT = 2f
        private const val TOPIC_ID_KEY = "topic_id_key"
    }

    private lateinit var binding: ProgressControllerBinding

    /**
     * True from the start of a drag to its end, so player updates do not fight the user's finger.
     */
    private var isTouchStart = false


    override fun getKey(): Class<IProgressContoller> {
       return IProgressContoller::class.java
    }

    /**
     * Must run after binding is inflated, since it touches binding.seekBar.
     */
    fun init() {
        binding.seekBar.setOnSeekBarChangeListener(this)
    }

    override  fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        Log.d(TAG, "onCreate()")
        // Attaches the inflated layout directly to parent, because attachToRoot is true.
        binding = ProgressControllerBinding.inflate(LayoutInflater.from(context), parent, true)
        init()
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        // Any other message code is ignored here after the base class handles it.
        when(message.what) {
            1018 -> {
                onEnterOutControl()
            }

            1020 -> {
                onExitOutControl()
            }
        }
    }

    /**
     * Raises the whole bar 58dp above the bottom and blocks dragging until onExitOutControl runs.
     */
    fun onEnterOutControl() {
        val m = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        m.bottomMargin = SizeUtils.dp2px(58f)
        binding.root.layoutParams = m
        binding.seekBar.isEnabled = false
    }

    fun onExitOutControl() {
        val m = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        m.bottomMargin = SizeUtils.dp2px(0f)
        binding.root.layoutParams = m
        binding.seekBar.isEnabled = true
    }

    fun onGotoTopicClick(view: View) {
        Log.i(TAG, "onGotoTopicClick()  from = ${data?.from}")
        // When from is 1, nothing happens beyond logging; any other value, or null data, opens the
        // topic page.
        if(null != data && null != data?.from && data!!.from == 1) {
            Log.i(TAG, "getContext() is VideoFeedActivity")
        }else {
            // The topic id may be null when otherMsg or topicTopRank is missing; it is passed as
            // is.
            GAIRouter.build("/gai/topic/detail_page")
                .putExtra(TOPIC_ID_KEY, data?.otherMsg?.topicTopRank?.topicId)
                .start()
            topicliStatistics()
        }
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        binding.seekBar.progress = 0
    }


    override fun onProgress(progress: Float) {
        super.onProgress(progress)
        Log.d(TAG, "onProgress() progress = $progress")
        // The flag is read when the coroutine runs on the main thread, not when onProgress is
        // called. A value such as 37.9 is truncated to 37.
        getLifecycleScope()?.launch(Dispatchers.Main) {
            if (!isTouchStart) {
                binding.seekBar.progress = progress.toInt()
            }
        }
    }

    /**
     * fromUser is not checked, so the time labels also refresh when player updates set the bar;
     * they are only visible during a drag. The bar is treated as 0 to 100: a 90000 ms video at
     * progress 40 gives a position of 36000 ms.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        getLifecycleScope()?.launch(Dispatchers.Main) {
            getPlayer()?.let {
                val duration = it.duration
                if (duration > 0) {
                    showProgressAndDuration((duration * progress / 100), duration)
                }
            }
        }
    }

    /**
     * Enlarges the bar and shows the time labels before the flag is set, so player updates are
     * ignored from here on.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        binding.durationContainier.visibility = View.VISIBLE
        setProgressBackground(true)
        val message = Message.obtain()
        message.what = 1001
        this@ProgressControllerModule.post(message)
        isTouchStart = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        binding.durationContainier.visibility = View.GONE
        // Seeks using the bar's final value, scaled by duration. Nothing happens if the player is
        // missing or the duration is not positive.
        getLifecycleScope()?.launch(Dispatchers.Main) {
            getPlayer()?.let {
                val duration = it.duration
                if(duration > 0) {
                    it.seekTo(duration * (seekBar?.progress?:0) / 100)
                }
            }
        }
        setProgressBackground(false)
        val message = Message.obtain()
        message.what = 1002
        this@ProgressControllerModule.post(message)
        // Cleared at the end, so player updates apply again.
        isTouchStart = false
    }

    override fun onViewAttachedToWindow(position: Int) {
        super.onViewAttachedToWindow(position)
        binding.seekBar.progress = 0
    }

    /**
     * Every new item starts at 0, and the topic entry is shown only when the item has a topic
     * rank.
     */
    override fun onBind(data: FeedMediaModel, position: Int, dataList: List<FeedMediaModel>?) {
        super.onBind(data, position, dataList)
        this.data = data
        if (data.otherMsg?.topicTopRank != null) {
            binding.vTopic.visibility = View.VISIBLE
            // The click handler is set again on each bind, so it always uses the current data.
            binding.vTopic.doubleClick { onGotoTopicClick(it) }
        } else {
            binding.vTopic.visibility = View.GONE
        }
        binding.seekBar.progress = 0
    }


    /**
     * The height and drawable changes apply only on API 29 and above. Below that, the bar keeps
     * one look during a drag.
     */
    private fun setProgressBackground(isTrackTouch: Boolean) {
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            if (isTrackTouch) {
                binding.seekBar.maxHeight = ScreenUtil.dpToPx(context, TOUCH_PROGRESS_HEIGHT)
                binding.seekBar.minHeight = ScreenUtil.dpToPx(context, TOUCH_PROGRESS_HEIGHT)
                binding.seekBar.progressDrawable =
                    context.getDrawable(R.drawable.player_seekbar_touch_video_progress)
                val drawable = ContextCompat.getDrawable(context, R.drawable.portrait_bottom_touch_thumb)
                binding.seekBar.thumb = drawable
            } else {
                binding.seekBar.maxHeight= ScreenUtil.dpToPx(context, UNTOUCH_PROGRESS_HEIGHT)
                binding.seekBar.minHeight= ScreenUtil.dpToPx(context, UNTOUCH_PROGRESS_HEIGHT)
                binding.seekBar.progressDrawable=
                    context.getDrawable(R.drawable.player_seekbar_video_progress)
                val drawable=ContextCompat.getDrawable(context, R.drawable.portrait_bottom_thumb)
                binding.seekBar.thumb = drawable
            }
        }
    }

    /**
     * Both values are in milliseconds and are shown as whole seconds. For example, 36999 ms
     * becomes 36 s, and a formatting failure leaves the old text in place.
     */
    private fun showProgressAndDuration(position: Long, duration: Long) {
        try {
            val s = TimeUtil.secToTime((position / SECOND_MILLS).toInt())
            binding.tvProgress.text = s
            val durationStr = TimeUtil.secToTime((duration / SECOND_MILLS).toInt())
            binding.tvDuration.text = durationStr
        } catch (e: Exception) {

        }
    }
    /**
     * Called here only with the defaults, so the topic-rank branch is the one taken.
     */
    private fun topicliStatistics(isLabel: Boolean=false, topicName:String?=null) {
        Logger.i(TAG, "topicliStatistics() isLabel = $isLabel")
        val target = TargetExtParam()
        target.work_id = data?.id?:""
        if(isLabel) {
            target.wordDes = data?.description?:""
            target.topic = topicName?:""
            target.topic_id = data?.otherMsg?.topicTopRank?.topicId?.toString()
        }else {
            data?.otherMsg?.topicTopRank?.let {
                // A positive hot rank takes precedence. Otherwise the creator rank is reported,
                // even when it is zero.
                if(it.hotTopNo > 0) {
                    target.chart_position = it.hotTopNo.toString()
                    target.chart_type = "HOT"
                }else {
                    target.chart_position = it.createTopNo.toString()
                    target.chart_type = "CREATER"
                }
                target.topic = it.topicName
            }
        }

        val map = target.buildParam()
        // The event id depends on isLabel, and the work id falls back to an empty string when data
        // is null.
        StatisticsUtil.statistics(if(isLabel) "123480" else "123479", "HOME", StatisticsConstant.ActionType.CLICK_TOPIC.value, data?.id?:"", "TOPIC", map)
    }
}
