/*
 * Drives a player's seek bar overlay and its current-time and total-time labels. The player calls
 * onPlayStart, onProgress, onPlayPause and onPlayResume, and the SeekBar listener callbacks below
 * handle the user's drag. Progress is treated as a percentage of duration, which is in
 * milliseconds, and times are shown as whole seconds through TimeUtil. While a drag is under way,
 * isTouchStart blocks player updates, and on release seekBlock receives the bar's progress. The
 * overlay hides itself after three seconds through a coroutine job that pause and touch cancel.
 */
package com.allarel.dawn.aigc.picselect.lib.widget

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.TimeUtil
import com.allarel.dawn.aigc.picselect.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * <br>
 *     类说明: 竖屏预览界面横屏播放滚动条进度
 */
class MediaProgressModule(val root: View, val seekBlock: (Int) -> Unit) :
        SeekBar.OnSeekBarChangeListener {

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Total length in milliseconds, set by onPlayStart and used to turn a percentage into a time.
     */
    var duration: Long = 0L

    val seekBar = root.findViewById<SeekBar>(R.id.seek_bar)
    val curTimeTxtView = root.findViewById<TextView>(R.id.tv_curTime)
    val totalTimeTxtView = root.findViewById<TextView>(R.id.tv_duration)

    /**
     * The pending auto-hide; each delayHide call replaces it.
     */
    var delayHideJob: Job? = null

    private var isTouchStart = false // 判断用户滑动还是滚动回调

    /**
     * Whether an auto-hide was waiting when the drag began, so that release restarts the timer
     * only in that case.
     */
    private var hidePendingAtTouch = false

    init {
        seekBar?.setOnSeekBarChangeListener(this)
    }

    private fun cancelHideJob() {
        try {
            if (null != delayHideJob && delayHideJob!!.isActive) {
                delayHideJob!!.cancel()
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    private fun delayHide() {
        // Cancelling first means only the newest timer can hide root; the delay is 3 × 1000 = 3000
        // ms.
        cancelHideJob()
        delayHideJob = MainScope().launch(Dispatchers.Main) {
            delay(3 * SECOND_MILLS.toLong())
            root.visibility = View.INVISIBLE
        }
    }

    /**
     * 滚动条 touch up 和 down 改变进度条
     */
    private fun setProgressBackground(isTrackTouch: Boolean) {
        // Below API 29 the bar's look is left unchanged, because the minHeight and maxHeight
        // setters need that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (isTrackTouch) {
                seekBar.maxHeight = ScreenUtil.dpToPx(root.context, TOUCH_PROGRESS_HEIGHT)
                seekBar.minHeight = ScreenUtil.dpToPx(root.context, TOUCH_PROGRESS_HEIGHT)
                seekBar.progressDrawable = root.context.getDrawable(R.drawable.gai_ps_player_seekbar_touch_video_progress)
                val thumb =
                    ContextCompat.getDrawable(root.context, R.drawable.gai_ps_portrait_bottom_touch_thumb)
                seekBar.setThumb(thumb)
                return
            }
            seekBar.maxHeight = ScreenUtil.dpToPx(root.context, UNTOUCH_PROGRESS_HEIGHT)
            seekBar.minHeight = ScreenUtil.dpToPx(root.context, UNTOUCH_PROGRESS_HEIGHT)
            seekBar.progressDrawable = root.context.getDrawable(R.drawable.gai_ps_player_seekbar_video_progress)
            val thumb = ContextCompat.getDrawable(root.context, R.drawable.gai_ps_portrait_bottom_thumb)
            seekBar.setThumb(thumb)
        }
    }

    private fun showDuration() {
        try {
            // For example, a duration of 125000 ms gives 125 s for secToTime; on any exception the
            // label keeps its old text.
            val time = TimeUtil.secToTime((duration / SECOND_MILLS).toInt())
            totalTimeTxtView.text = time
        } catch (e: java.lang.Exception) {
        }
    }

    private fun showProgress(position: Long) {
        try {
            val time = TimeUtil.secToTime((position / SECOND_MILLS).toInt())
            curTimeTxtView.text = time
        } catch (e: java.lang.Exception) {
        }
    }

    fun onPlayPause() {
        // Cancelling the timer keeps the overlay on screen for as long as playback stays paused.
        cancelHideJob()
        MainScope().launch(Dispatchers.Main) {
            root.visibility = View.VISIBLE
        }
    }

    fun onPlayResume() {
        MainScope().launch(Dispatchers.Main) {
            root.visibility = View.VISIBLE
            delayHide()
        }
    }

    fun onPlayStart(position: Long, duration: Long) {
        MainScope().launch(Dispatchers.Main) {
            this@MediaProgressModule.duration = duration
            root.visibility = View.VISIBLE
            showProgress(position)
            showDuration()
            delayHide()
        }
    }

    // 播放过程中的回调
    fun onProgress(progress: Float) {
        Log.d("MediaProgressModule", "onProgress() progress = $progress")
        MainScope().launch(Dispatchers.Main) {
            // Skipped while the user drags, so player updates do not move the thumb under the
            // finger; for example, 42.7 on a 60000 ms clip gives bar 42 and 25620 ms, shown as 25
            // s.
            if (!isTouchStart) {
                seekBar.progress = progress.toInt()
                showProgress((progress * duration / 100).toLong())
            }
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Only drags relabel the time here, because onProgress already labels player-driven
        // changes.
        if (isTouchStart) {
            showProgress(progress * duration / 100)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        setProgressBackground(true)
        isTouchStart = true
        // Read before cancelHideJob, which would make the job inactive.
        hidePendingAtTouch = delayHideJob?.isActive == true
        cancelHideJob()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        setProgressBackground(false)
        // Passes the bar's raw progress value, not milliseconds, or 0 if the bar is null.
        seekBlock(seekBar?.progress?:0)
        isTouchStart = false
        if (hidePendingAtTouch) {
            delayHide()
        }
    }

    companion object {
        private const val TOUCH_PROGRESS_HEIGHT = 10f
        private const val UNTOUCH_PROGRESS_HEIGHT = 2f
        private const val SECOND_MILLS = 1000
    }
}
