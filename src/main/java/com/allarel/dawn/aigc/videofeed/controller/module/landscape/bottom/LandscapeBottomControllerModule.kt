/*
 * Drives the landscape bottom seek bar. Playback progress from onProgress moves the bar. The bar's
 * own callbacks turn drags into time labels and then a seek on the player. During a drag the bar
 * is made thicker and a time panel is shown, and messages 1008 and 1009 are posted at the start
 * and end of the drag. Message 1007 shows or hides the whole controller. onCreate must run first,
 * because every path uses the binding it inflates.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.landscape.bottom

import android.content.Context
import android.os.Build
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.TimeUtil
import com.allarel.dawn.aigc.videofeed.controller.module.base.BasePlayerModule
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import com.allarel.dawn.aigc.videopage.R
import com.allarel.dawn.aigc.videopage.databinding.LandscapeBottomControllerModuleBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LandscapeBottomControllerModule :
    BasePlayerModule<FeedMediaModel>(),
    ILandscapeBottomController,
    SeekBar.OnSeekBarChangeListener {

    companion object {
        private const val TAG = "LandscapeBottomControllerModule"
        private const val SECOND_MILLS = 1000
        /**
         * These bar heights are in dp and setProgressBackground turns them into pixels: thin at
         * rest, thick while dragging.
         */
        private const val UNTOUCH_PROGRESS_HEIGHT = 2f;
        private const val TOUCH_PROGRESS_HEIGHT = 10f;
    }

    private lateinit var binding: LandscapeBottomControllerModuleBinding
    private fun init() {
        // Registering this module as the listener routes the bar's change, start and stop
        // callbacks to the overrides below.
        binding.seekBar.setOnSeekBarChangeListener(this)
    }

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        binding =
            LandscapeBottomControllerModuleBinding.inflate(LayoutInflater.from(context), parent, true)
        init()
    }

    override fun getKey(): Class<ILandscapeBottomController> {
        return ILandscapeBottomController::class.java
    }

    override fun onProgress(progress: Float) {
        super.onProgress(progress)
        Log.d(TAG,"onProgress() progress = $progress")
        // The update is posted on the main dispatcher so the bar changes on the UI thread. With no
        // lifecycle scope, it is skipped.
        getLifecycleScope()?.launch(Dispatchers.Main) {
            // toInt truncates, so 42.9 becomes 42.
            binding.seekBar.progress = progress.toInt()
        }
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        // 1007: show or hide the controller, obj carries the visibility flag
        if (message.what == 1007) {
            // obj must be a Boolean, or the cast throws. GONE also frees the layout space.
            binding.root.visibility = if (message.obj as Boolean) View.VISIBLE else View.GONE
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        getLifecycleScope()?.launch(Dispatchers.Main) {
            getPlayer()?.apply {
                val totalDuration = duration
                // fromUser is not checked, so the labels also refresh when onProgress moves the
                // bar. A duration of zero or less skips the labels.
                if (totalDuration > 0) {
                    // Bar progress is a percentage of duration. For example, 25 on a 200000 ms
                    // video shows 50000 ms.
                    showProgressAndDuration(progress * totalDuration / 100, totalDuration)
                }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        binding.durationContainier.visibility = View.VISIBLE
        setProgressBackground(true)
        val message = Message.obtain()
        message.what = 1008
        // Message 1008 marks the start of the drag for other modules.
        post(message)
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        binding.durationContainier.visibility = View.GONE
        getLifecycleScope()?.launch(Dispatchers.Main) {
            getPlayer()?.apply {
                val totalDuration = duration
                val seekProgress = seekBar?.progress ?: 0
                if (totalDuration > 0) {
                    // For example, progress 50 on a 120000 ms video seeks to 60000 ms. With no
                    // seek bar, progress is 0, which seeks to the start.
                    seekTo(totalDuration * seekProgress / 100)
                }
            }
        }
        setProgressBackground(false)
        val message = Message.obtain()
        message.what = 1009
        post(message)
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun setProgressBackground(isTrackTouch: Boolean) {
        if (isTrackTouch) {
            // setMaxHeight and setMinHeight need API 29, which is why this method and its callers
            // carry RequiresApi(Q).
            binding.seekBar.maxHeight = ScreenUtil.dpToPx(context, TOUCH_PROGRESS_HEIGHT)
            binding.seekBar.minHeight = ScreenUtil.dpToPx(context, TOUCH_PROGRESS_HEIGHT)
            binding.seekBar.progressDrawable = context.getDrawable(R.drawable.player_seekbar_touch_video_progress)
            binding.seekBar.thumb = ContextCompat.getDrawable(context, R.drawable.portrait_bottom_touch_thumb)
        } else {
            binding.seekBar.maxHeight = ScreenUtil.dpToPx(context, UNTOUCH_PROGRESS_HEIGHT)
            binding.seekBar.minHeight = ScreenUtil.dpToPx(context, UNTOUCH_PROGRESS_HEIGHT)
            binding.seekBar.progressDrawable = context.getDrawable(R.drawable.player_seekbar_video_progress)
            val drawable = ContextCompat.getDrawable(context, R.drawable.portrait_bottom_thumb)
            binding.seekBar.thumb = drawable
        }

    }

    private fun showProgressAndDuration(progress: Long, duration: Long) {
        // Any exception is swallowed, so the labels keep their previous text.
        try {
            // Integer division drops the milliseconds, so 65500 ms shows as 65 seconds.
            val progressSecond: Int = (progress / SECOND_MILLS).toInt()
            binding.tvProgress.text = TimeUtil.secToTime((progressSecond))
            val durationSecond: Int = (duration / SECOND_MILLS).toInt()
            binding.tvDuration.text = TimeUtil.secToTime((durationSecond))
        } catch (e: Exception) {
            // donothing
        }
    }


}
