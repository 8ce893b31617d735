/*
 * Runs a hold-to-talk recording panel: attach makes it the touch listener of a target view and
 * stores the done callback, a press starts recording and shows the panel, dragging above the
 * target toggles a cancel look, and lifting stops. Recorder states come back through a collector
 * launched in onCreate, so the panel has to be registered as a lifecycle observer before presses,
 * or Stop and Error never reach it. isRecording and isToCancel are shared by touch handling and
 * state handling. A Stop that was not cancelled hands the existing file to the callback, and
 * onDestroy releases the recorder.
 */
package com.allarel.dawn.aigc.scene.chat.widget

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.allarel.dawn.aigc.base.audio.AudioConfig
import com.allarel.dawn.aigc.base.audio.AudioRecordState
import com.allarel.dawn.aigc.base.audio.AudioRecorder
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.PermissionUtils
import com.allarel.dawn.aigc.base.utils.VibrationUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.scene.chat.ChatActivity
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.databinding.ChatVoicePanelBinding
import com.allarel.dawn.aigc.scene.chat.tts.ASR_FILE
import com.allarel.dawn.aigc.scene.chat.ui.ConversationFragment

import java.io.File

import kotlinx.coroutines.launch

private const val TAG = "VoicePanel"

/**
 * 按住说话时展示的面板。
 */
class VoicePanel @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attr, defStyle), OnTouchListener, DefaultLifecycleObserver {

    /**
     * Passing this as parent attaches the inflated views directly into the panel.
     */
    private val binding = ChatVoicePanelBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Filled at ACTION_DOWN with the touch target's on-screen x and y. Only the y at index 1 is
     * read, as the base of the cancel line.
     */
    private val touchLocation = IntArray(2)
    /**
     * Set on down and cleared by stopRecord or by an Error or Stop state. Move and up events do
     * nothing while it is false.
     */
    private var isRecording = false
    /**
     * Reset only on down. The recorder's Stop or Error reads it to drop the file and skip the
     * too-short toast.
     */
    private var isToCancel = false
    private var onAudioDone: ((File) -> Unit)? = null  // 语音录制结束后的回调, 通知外部业务层
    /**
     * Pixels above the target's top that a finger must pass before the press counts as cancelling.
     */
    private val cancelOffset = 30.getDp()
    /**
     * The limits are in milliseconds. They are read only when the lazy recorder is first built, so
     * later changes do not reach an existing recorder.
     */
    private var maxDuration = 60000L
    private var minDuration = 1000L

    /**
     * Cancel look uses the cancel colour for the card and tip text and dims the arc and icon to
     * 0.4 alpha. Normal look restores the theme colours and full alpha.
     */
    private fun changeCancelState(cancel: Boolean) {
        binding.also {
            val bgColor = if (cancel) getColor(R.color.chat_color_voice_cancel)
            else getColor(com.allarel.dawn.aigc.res.R.color.main_theme_color)
            it.voiceAnimBg.setCardBackgroundColor(bgColor)
            it.voiceTipView.setTextColor(
                if (cancel) {
                    getColor(R.color.chat_color_voice_cancel)
                } else {
                    getColor(R.color.chat_color_voice_txt)
                }
            )
            val alpha = if (cancel) 0.4f else 1f
            it.voiceArcBg.alpha = alpha
            it.voiceIcon.alpha = alpha
        }
    }

    private fun isCancelled(view: View, touch: MotionEvent): Boolean {
        // With the target's top at screen y 800 and cancelOffset at 90px (30dp at density 3), the
        // press counts as cancelled once rawY is below 710.
        return touch.rawY < touchLocation[1] - cancelOffset
    }

    /**
     * Built on first use, which is the collect in onCreate or startRecord, whichever runs first.
     */
    private val recorder by lazy {
        val config = AudioConfig(
            maxDuration,
            minDuration,
        )
        AudioRecorder(config)
    }

    /** 录音状态回调 — 由 [RecordStateCollector] 转发进来。 */
    internal fun onRecordState(state: AudioRecordState) {
        Logger.d(TAG, "onRecordState: state=$state")
        // Only Error and Stop are acted on. Both mean the recording ended, whether through
        // stopRecord or on the recorder's side, so both clear isRecording and hide the panel.
        when (state) {
            is AudioRecordState.Error -> {
                isRecording = false
                visibility = GONE
                if (!isToCancel) {
                    if (state.tooShort) showToast(R.string.chat_voice_short)
                    Logger.i(TAG, "onRecordState: error=$state")
                }
            }

            is AudioRecordState.Stop -> {
                isRecording = false
                visibility = GONE
                // A recording dropped by sliding up never reaches the callback.
                if (isToCancel) return
                val file = state.path
                val maxDuration = state.maxDuration
                Logger.i(TAG, "onRecordState: stop path=$file, maxDuration=$maxDuration")
                // A null path or a missing file skips the callback without any message.
                if (file?.exists() == true) {
                    onAudioDone?.invoke(file)
                }
            }

            else -> {}
        }
    }

    private fun startRecord() {
        val path = ASR_FILE
        Logger.d(TAG, "startRecord: path=$path")
        // Resets the look in case the previous gesture ended while it was in the cancel state.
        changeCancelState(false)
        recorder.start(path)
    }

    private fun stopRecord() {
        // Cleared at once so later events of this gesture are ignored. The file itself arrives
        // only with the recorder's Stop state.
        isRecording = false
        recorder.stop()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun attach(touchTarget: View, fragment: ConversationFragment, onAudioDone: (File) -> Unit) {
        touchTarget.setOnTouchListener(this)
        this.onAudioDone = onAudioDone
        this.fragment = fragment
    }

    private var fragment: ConversationFragment? = null

    /** 启动期：跟随组件生命周期，自动开始订阅录音状态。 */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The collection is tied to the owner's lifecycleScope and runs until that scope is
        // cancelled.
        owner.lifecycleScope.launch {
            recorder.recordState.collect(RecordStateCollector(this@VoicePanel))
        }
    }

    /** 销毁期：释放录音资源。Flow 订阅由 lifecycleScope 自动取消。 */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        Logger.d(TAG, "onDestroy: ")
        recorder.destroy()
    }

    /**
     * Checks run in order: the context must be a ChatActivity, nothing may be sending, and audio
     * permission must be granted. Only then is the gesture handled.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val act = context as? ChatActivity ?: return false
        Logger.d(TAG, "onTouch: ${fragment?.sending()}")
        if (fragment?.sending() == true) {
            Logger.d(TAG, "onTouch: sending, ignore")
            showToast(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAILoadingView_title)
            return false
        }
        // 检查是否已经授予了RECORD_AUDIO权限
        if (ContextCompat.checkSelfPermission(
                AppUtil.context, Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The permission request ends this press either way, so after granting, the user has
            // to press again to record.
            PermissionUtils.getPermissions(
                act,
                listOf(Manifest.permission.RECORD_AUDIO),
                {
                    Logger.d(TAG, "Permission denied")
                },
                {
                    Logger.d(TAG, "Permission granted")
                }
            )
            visibility = GONE
            return false
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                VibrationUtil.triggerVibration()
                isRecording = true
                isToCancel = false
                v.getLocationOnScreen(touchLocation)
                visibility = VISIBLE
                startRecord()
            }

            MotionEvent.ACTION_MOVE -> {
                if (!isRecording) return false
                val toCancel = isCancelled(v, event)
                // The state is unchanged, so the event is consumed without recolouring.
                if (toCancel == isToCancel) return true
                Logger.d(TAG, "onTouch: move ${if (toCancel) "toCancel" else "hideCancel"}")
                isToCancel = toCancel
                changeCancelState(toCancel)
            }

            // CANCEL is handled like UP. Whether the file is delivered depends on isToCancel when
            // Stop arrives.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!isRecording) return false
                stopRecord()
                visibility = GONE
            }
        }
        return true
    }
}
