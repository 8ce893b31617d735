/*
 * Shows a banner asking the user to turn notifications on. It starts hidden and decides whether to
 * appear only when its host reports becoming visible. The open button logs a click and runs the
 * action passed to setOpenAction. The close button hides the banner and stores the current time in
 * MMKV, which keeps it away for seven days.
 */
package com.allarel.dawn.aigc.push.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.expandTouch
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.push.R
import com.allarel.dawn.aigc.push.databinding.PushMsgTipViewBinding
import com.allarel.dawn.aigc.push.isNotifyEnable
import kotlin.math.abs

const val KEY_MSG_SHOW_LAST = "notify_msg_last"
private const val TAG = "MessageTipView"

class MessageTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private var openAction : (() -> Unit)? = null
    private val binding = PushMsgTipViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.push_msg_notify_bg)
        // The banner stays hidden until checkState runs, so it never appears before the
        // notification state is known.
        isVisible = false
        binding.notifyOpen.debounceClick {
            StatisticsUtil.clickEvent(
                "去开启",
                page = "消息页"
            )
            openAction?.invoke()
        }

        binding.notifyClose.apply {
            debounceClick {
                // checkState compares against this time. With nothing stored, the default of 0
                // makes the gap huge, so the banner shows.
                MMkvUtils.mmKv.putLong(KEY_MSG_SHOW_LAST, System.currentTimeMillis())
                this@MessageTipView.isVisible = false
            }
            expandTouch(15.getDp())
        }
    }

    private fun checkState() {
        val notifyEnable = isNotifyEnable()
        Logger.d(TAG, "checkState: notifyEnable=$notifyEnable")
        if (notifyEnable) {
            isVisible = false
            return
        }
        val lastShowTime = MMkvUtils.mmKv.getLong(KEY_MSG_SHOW_LAST, 0)
        // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms. Taking abs means a stored time that lies in
        // the future is also judged by its distance from now.
        isVisible = abs(System.currentTimeMillis() - lastShowTime) > 7 * 24 * 60 * 60 * 1000L
    }

    /**
     * Passing false leaves the banner as it is; only true re-checks.
     */
    fun setHostVisible(visible: Boolean) {
        if (visible) {
            // Only shown while notifications are disabled.
            checkState()
        }
    }

    fun setOpenAction(action: () -> Unit) {
        openAction = action
    }
}
