/*
 * Shows a reusable popup with a copy action next to a tapped chat message, centred on the touch
 * point and kept within screen margins. show reads the UiMessage from the anchor's tag, stores it
 * on the popup root, measures the popup, then works out the window position and where the arrow
 * sits. The copy button later reads that stored tag and passes it to clip. Every call to show
 * passes true to the three mode helpers, so the story-mode constants are the ones used.
 */
package com.allarel.dawn.aigc.aichat.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.allarel.dawn.aigc.aichat.databinding.AiChatbotLayoutMsgPopBinding
import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.aichat.fragment.BaseAiEditFragment
import com.allarel.dawn.aigc.aichat.util.cleanMsgTxt
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showToast

class MsgPop(private val fragment: BaseAiEditFragment) {
    private val context: Context = AppUtil.getContext()
    private val clipManager by lazy {
        context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    }
    /**
     * Inflated once with no parent and reused for every show, so each show overwrites the tag and
     * arrow layout params from the previous one.
     */
    private val binding = AiChatbotLayoutMsgPopBinding.inflate(LayoutInflater.from(AppUtil.getContext()), null, false)
    private val popupWindow = PopupWindow(
        binding.root,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        false
    )

    init {
        popupWindow.isOutsideTouchable = true
        // With clipping off, the window may extend past screen edges, so show clamps the x
        // position itself.
        popupWindow.isClippingEnabled = false
        // The message comes from the root tag that show set, not from a captured value, so it
        // always matches the most recent show.
        binding.copyView.doubleClick {
            val message = binding.root.tag as? UiMessage
            clip(message)
            popupWindow.dismiss()
        }
    }

    /**
     * These three helpers pick either the story or the normal constant from MsgPopKt.
     */
    private fun popXLimit(storyMode: Boolean) = if (storyMode) popHorLimitXStory else popHorLimitX

    private fun popYOffset(storyMode: Boolean) = if (storyMode) popYOffsetStory else popYOffset

    private fun popYTopLimit(storyMode: Boolean) =
        if (storyMode) popYTopLimitStory else popYTopLimit

    /**
     * Returns without doing anything when the message is null or no ClipboardManager is available.
     * Otherwise it cleans the text, copies it through AppUtil and setPrimaryClip, and shows a
     * toast.
     */
    fun clip(message: UiMessage?) {
        val message = message ?: return
        clipManager?.let {
            val content = cleanMsgTxt(message.txtContent)
            AppUtil.copyTextToClipboard(content)
            it.setPrimaryClip(ClipData.newPlainText("messageContent", content))
            showToast(getString(R.string.GAIVirtualRoleChat_MessageCell_copyTips))
        }

    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    /**
     * A reused buffer for getLocationOnScreen, so no new array is allocated on each show.
     */
    private val location = IntArray(2)

    fun show(anchor: View, event: MotionEvent?, showImg: Boolean) {
        // showAtLocation needs the anchor's window, so a detached anchor is skipped.
        if (!anchor.isAttachedToWindow) return
        popupWindow.dismiss()

        anchor.getLocationOnScreen(location)

        // With no touch event, the anchor's top-left screen corner stands in for the touch point.
        val rawX = event?.rawX ?: location[0].toFloat()
        val rawY = event?.rawY ?: location[1].toFloat()


        // Precondition: the anchor's tag must be a UiMessage, or this cast throws.
        val message = anchor.tag as UiMessage
        binding.root.tag = message


        // messageType 0 hides the share view and any other type shows it. This is set before
        // measuring so the measured width includes the share view or leaves it out.
        val text = message.messageType == 0

        binding.shareView.visibility = if (text) View.GONE else View.VISIBLE

        // measure(0, 0) passes UNSPECIFIED specs, so the result is the content's natural wrap
        // size.
        binding.root.measure(0, 0)
        val popWidth = binding.root.measuredWidth
        val popHeight = binding.root.measuredHeight
        val halfPopWidth = popWidth / 2
        // Centres the popup on the touch x and puts its bottom popYOffset above the touch y, e.g.
        // rawX 500 with width 200 gives px 400.
        var px = (rawX - halfPopWidth).toInt()
        var py = (rawY - popHeight - popYOffset(true)).toInt()

        val screenWidth = ScreenUtil.getScreenWidth()
        val horizontalOffset = popXLimit(true)
        val maxPx = screenWidth - popWidth - horizontalOffset

        // Arrow offset from the popup start so it points at the touch x once px is clamped. With
        // offset 20 and rawX 60, the popup sits at 20 and the arrow is at 40. With screen 1080,
        // width 200 and rawX 1000, maxPx is 860 and px is 900, so the arrow is at 900 - 860 + 100
        // = 140.
        val arrowMarginStart = when {
            px < horizontalOffset -> {
                val preRawX = rawX - horizontalOffset
                preRawX.toInt()
            }

            px > maxPx -> {
                val res = px - maxPx + halfPopWidth
                res
            }

            else -> halfPopWidth
        }
        // Moves left by half the arrow width so the arrow's centre, not its left edge, sits on the
        // computed point.
        val finalArrowMarginStart = arrowMarginStart - arrowWidth / 2

        // Flip the arrow to the top when there is not enough room above the anchor
        val reverse = py < arrowReverseLimit
        binding.topArrowView.visibility = if (reverse) View.VISIBLE else View.GONE
        binding.bottomArrowView.visibility = if (reverse.not()) View.VISIBLE else View.GONE
        if (reverse) {
            // When flipped, the popup's top is placed at the touch y, so it hangs below the touch
            // point.
            py = (event?.rawY ?: location[1].toFloat()).toInt()
        }
        val arrowView = if (reverse) binding.topArrowView else binding.bottomArrowView
        (arrowView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Keeps the arrow between popRadius from either edge so it never sits on a rounded
            // corner.
            marginStart = finalArrowMarginStart.coerceAtLeast(popRadius).coerceAtMost(popWidth - arrowWidth - popRadius)
            arrowView.layoutParams = this
        }


        // x is clamped to [horizontalOffset, maxPx] to match the arrow maths above. y is held at
        // or below the top limit, which is 0 in story mode.
        popupWindow.showAtLocation(
            anchor,
            Gravity.NO_GRAVITY,
            px.coerceAtLeast(horizontalOffset).coerceAtMost(maxPx),
            py.coerceAtLeast(popYTopLimit(true))
        )

    }

}
