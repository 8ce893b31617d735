/*
 * Shows a floating popup above or below a pressed chat message, with a copy action and an arrow
 * pointing at the touch. show() stores the message in the popup root's tag, measures the popup,
 * clamps its position between screen-edge limits and places the arrow at the touch x. The copy
 * button later reads that tag and hands the message to clip().
 */
package com.allarel.dawn.aigc.aiedit.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.isVisible
import com.allarel.dawn.aigc.aiedit.databinding.AieditChatLayoutMsgPopBinding
import com.allarel.dawn.aigc.aiedit.entity.UiMessage
import com.allarel.dawn.aigc.aiedit.entity.isSend
import com.allarel.dawn.aigc.aiedit.http.isThinkMsg
import com.allarel.dawn.aigc.aiedit.message.MessageManager
import com.allarel.dawn.aigc.aiedit.util.cleanMsgTxt
import com.allarel.dawn.aigc.aiedit.util.isPrologue
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showToast

class MsgPop(private val fragment: ConversationFragment) {
    private val context = AppUtil.context
    private val clipManager by lazy {
        context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    }

    private val binding =
        AieditChatLayoutMsgPopBinding.inflate(LayoutInflater.from(AppUtil.context), null, false)

    private val popupWindow =
        PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
            .apply {
                isOutsideTouchable = true
                // With clipping off, the popup window may extend beyond the screen bounds.
                isClippingEnabled = false
            }

    init {
        binding.copyView.doubleClick {
            // Reads the message that show() left in the tag, so copy acts on the last shown
            // message.
            val uiMsg = binding.root.tag as? UiMessage
            clip(uiMsg)
            popupWindow.dismiss()
        }
    }

    private fun popXLimit(storyMode: Boolean) = if (storyMode) popHorLimitXStory else popHorLimitX
    private fun popYOffset(storyMode: Boolean) = if (storyMode) popYOffsetStory else popYOffset
    private fun popYTopLimit(storyMode: Boolean) = if (storyMode) popYTopLimitStory else popYTopLimit

    /**
     * Reused buffer for getLocationOnScreen.
     */
    private val location = IntArray(2)

    /**
     * Nothing is copied and no toast shows unless the message is non-null, has text content and a
     * clipboard service exists. The text is cleaned before it is copied.
     */
    fun clip(msg: UiMessage?) {
        if (msg != null && clipManager != null && MessageManager.isTxtContent(msg)) {
            val text = msg.message.txtContent.cleanMsgTxt()
            AppUtil.copyTextToClipboard(text)
            clipManager?.setPrimaryClip(ClipData.newPlainText("messageContent", text))
            showToast(getString(R.string.GAIVirtualRoleChat_MessageCell_copyTips))
        }
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    fun show(anchor: View, event: MotionEvent?, showImg: Boolean) {
        if (!anchor.isAttachedToWindow) return
        // Closes any earlier popup so only one is open at a time.
        popupWindow.dismiss()
        anchor.getLocationOnScreen(location)

        var rawX = location[0].toFloat()
        var rawY = location[1].toFloat()
        // When an event is given, the touch point replaces the anchor's top-left corner.
        if (event != null) {
            rawX = event.rawX
            rawY = event.rawY
        }
        val chatLoaded = true

        // The anchor's tag must hold a UiMessage, because this plain cast throws otherwise.
        val uiMessage = anchor.tag as UiMessage
        binding.root.tag = uiMessage

        val hideMarkdown = (uiMessage.message.uiMsgType != 0 && (!MessageManager.isTxtContent(uiMessage) || !uiMessage.isPrologue()))
        val msgType = uiMessage.message.messageType
        binding.shareView.isVisible = hideMarkdown && (!isThinkMsg(msgType) || uiMessage.isSend())
        // Measuring unconstrained gives the popup's natural size before it is shown, which the
        // centring and clamping below need.
        binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val width = binding.root.measuredWidth
        val height = binding.root.measuredHeight
        // Centres the popup on the touch x and puts its bottom above the touch, so rawX 500 and
        // width 200 give popX 400.
        var popX = (rawX - width / 2).toInt()
        var popY = (rawY - height - popYOffset(chatLoaded)).toInt()

        val rightX = ScreenUtil.getScreenWidth() - width - popXLimit(chatLoaded)
        // Arrow offset inside the popup. If the popup is pushed right to the left limit, the arrow
        // sits at rawX minus that limit. If it is pulled left to rightX, the arrow moves right by
        // the overshoot. Otherwise it is centred at width/2.
        var shadowX = if (popX < popXLimit(chatLoaded)) {
            (rawX - popXLimit(chatLoaded)).toInt()
        } else if (popX > rightX) {
            (popX - rightX) + (width / 2)
        } else {
            width / 2
        }

        shadowX -= arrowWidth / 2

        // 区分上下箭头
        val arrowReverse = popY < arrowReverseLimit
        binding.topArrowView.isVisible = arrowReverse
        binding.bottomArrowView.isVisible = !arrowReverse
        // When the popup would sit too close to the top, it opens downward from the touch y and
        // shows the top arrow instead.
        if (arrowReverse) {
            popY = event?.rawY?.toInt() ?: location[1]
        }

        (if (arrowReverse) binding.topArrowView else binding.bottomArrowView).apply {
            val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
            // Keeps the arrow clear of the rounded corners, between popRadius and width minus
            // arrowWidth minus popRadius.
            layoutParams.marginStart = shadowX.coerceAtLeast(popRadius).coerceAtMost(width - arrowWidth - popRadius)
            this.layoutParams = layoutParams
        }

        // x is clamped to the same range that shadowX assumed, so the arrow lines up with the
        // touch. y only gets a lower bound.
        popupWindow.showAtLocation(
            anchor, Gravity.NO_GRAVITY, popX.coerceAtLeast(popXLimit(chatLoaded)).coerceAtMost(rightX),
            popY.coerceAtLeast(popYTopLimit(chatLoaded))
        )
    }
}
