/*
 * Shows a long-press menu for one chat message in a PopupWindow, with copy, share, back, TTS and
 * thumb up or down buttons. show() stores the message in the binding root's tag, sets each
 * button's visibility from the message and the fragment's chat info, measures the content, then
 * places the popup and its arrow at clamped screen coordinates. Each click handler logs a
 * statistics event, dismisses the popup, reads the message back from that tag and hands it to the
 * fragment. One binding and one PopupWindow are reused for every call, so show() first dismisses
 * any popup already open.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow

import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.databinding.ChatLayoutMsgPopBinding
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.allarel.dawn.aigc.scene.chat.entity.isSend
import com.allarel.dawn.aigc.scene.chat.http.getDeleted
import com.allarel.dawn.aigc.scene.chat.http.isThinkMsg
import com.allarel.dawn.aigc.scene.chat.message.StoryMessageContent
import com.allarel.dawn.aigc.scene.chat.message.TextMessageContent
import com.allarel.dawn.aigc.scene.chat.message.TextMessageStoryContent
import com.allarel.dawn.aigc.scene.chat.util.getShareAble
import com.allarel.dawn.aigc.scene.chat.util.isChapterTail
import com.allarel.dawn.aigc.scene.chat.util.isStoryMsg
import com.allarel.dawn.aigc.scene.chat.util.ttsEnable
import com.allarel.dawn.aigc.scene.chat.util.txtFilter

class MsgPop(private val fragment: ConversationFragment) {
    private val context: Context = AppUtil.context
    /**
     * Used only as a presence check in clip(), because the copy itself goes through AppUtil.
     */
    private val clipManager: ClipboardManager? by lazy {
        context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    }
    /**
     * Inflated once with no parent and reused, so visibility and margins set in one show() call
     * persist into the next.
     */
    private val binding: ChatLayoutMsgPopBinding =
        ChatLayoutMsgPopBinding.inflate(LayoutInflater.from(AppUtil.context), null, false)
    /**
     * Created non-focusable; the WRAP_CONTENT size is replaced by the measured size in show()
     * through update().
     */
    private val popupWindow =
        PopupWindow(binding.root, WRAP_CONTENT, WRAP_CONTENT, false)
    /**
     * Reused buffer for getLocationOnScreen, holding x at index 0 and y at index 1.
     */
    private val location: IntArray = IntArray(2)

    init {
        popupWindow.isOutsideTouchable = true
        // Clipping is off so the window is not pushed back inside the screen; show() clamps the
        // coordinates itself.
        popupWindow.isClippingEnabled = false
        binding.copyView.doubleClick {
            StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "长按复制", statParam())
            // Copies before dismissing; the tag is the message that the latest show() call stored.
            clip(binding.root.tag as? UiMessage)
            popupWindow.dismiss()
        }

        // Set once at construction, so a later change in share ability does not reach this
        // selected state.
        binding.shareView.isSelected = fragment.chatInfo().getShareAble()
        binding.shareView.debounceClick {
            StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "长按分享", statParam())
            popupWindow.dismiss()
            if (fragment.chatInfo().getDeleted()) {
                showToast(R.string.chat_share_deleted)
                return@debounceClick
            }
            // If shareAbleWithTip() returns false, the share stops here and check mode is not
            // entered.
            if (!fragment.shareAbleWithTip()) {
                if (fragment.chatInfo().getDeleted()) {
                    showToast(R.string.chat_share_deleted)
                }
                return@debounceClick
            }

            val uiMessage = binding.root.tag as? UiMessage
            if (uiMessage != null) {
                fragment.toggleCheckMode(uiMessage)
            }
        }

        binding.backView.doubleClick {
            StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "长按回溯", statParam())
            popupWindow.dismiss()
            // May pass null when the root tag holds no UiMessage; the fragment receives it
            // unchanged.
            fragment.onBackClick(binding.root.tag as? UiMessage)
        }

        binding.ttsView.debounceClick {
            StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "长按语音", statParam())
            popupWindow.dismiss()
            (binding.root.tag as? UiMessage)?.let { uiMessage ->
                fragment.playTts(uiMessage)
            }
        }

        binding.thumbUpImage.debounceClick {
            StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "长按点赞", statParam())
            popupWindow.dismiss()
            (binding.root.tag as? UiMessage)?.let { uiMessage ->
                fragment.thumbUpOrDown(uiMessage, true)
            }
        }

        binding.thumbDownImage.debounceClick {
            StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "长按点踩", statParam())
            popupWindow.dismiss()
            (binding.root.tag as? UiMessage)?.let { uiMessage ->
                fragment.thumbUpOrDown(uiMessage, false)
            }
        }
    }


    private fun popXLimit(storyMode: Boolean) = if (storyMode) popHorLimitXStory else popHorLimitX

    private fun popYOffset(storyMode: Boolean) = if (storyMode) popYOffsetStory else popYOffset

    private fun popYTopLimit(storyMode: Boolean) = if (storyMode) popYTopLimitStory else popYTopLimit

    /**
     * Built fresh for each click, so the ids reflect the chat info at click time.
     */
    private fun statParam(): Map<String, String> = fragment.chatInfo().let {
        mutableMapOf(
            "npc_id" to it.npcId.toString(),
            "story_id" to it.storyId.toString(),
            "dialogue_id" to it.dialogueId.toString()
        )
    }


    /**
     * Returns without copying or a toast when the message is null, no clipboard service exists, or
     * the content is not TextMessageContent; copied text passes through txtFilter first.
     */
    fun clip(uiMessage: UiMessage?) {
        uiMessage ?: return
        clipManager ?: return
        val textMessageContent = uiMessage.message.content as? TextMessageContent ?: return
        AppUtil.copyTextToClipboard(textMessageContent.content.txtFilter())
        showToast(com.allarel.dawn.aigc.base.R.string.GAIVirtualRoleChat_MessageCell_copyTips.getString())
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    /**
     * Needs an attached anchor whose tag is a UiMessage; when the tag is missing, the dismiss
     * below still closes any open popup.
     */
    fun show(anchor: View, event: MotionEvent?, showImg: Boolean) {
        if (!anchor.isAttachedToWindow) {
            return
        }
        val chatInfo = fragment.chatInfo()
        val isStory = chatInfo.isStory
        popupWindow.dismiss()
        anchor.getLocationOnScreen(location)
        // Uses the touch point when an event is given, otherwise the anchor's left edge on screen.
        var anchorX = event?.rawX ?: (location[0].toFloat())
        // Only story chats follow the touch Y; other chats always anchor to the top of the view.
        val anchorY = if (isStory) {
            event?.rawY ?: (location[1].toFloat())
        } else {
            location[1].toFloat()
        }
        val uiMessage = anchor.tag as? UiMessage ?: return
        binding.root.tag = uiMessage

        // 单聊角色屏蔽创建故事
        val shouldHideCreateStory =
            if (chatInfo.isPayRole || uiMessage.message.content is StoryMessageContent) View.VISIBLE else View.GONE
        binding.shareView.visibility =
            if (shouldHideCreateStory == View.VISIBLE) View.GONE else View.VISIBLE
        val isPublishStory = uiMessage.isStoryMsg() || uiMessage.isChapterTail()
        binding.backView.visibility = if (isPublishStory) View.GONE else View.VISIBLE
        val isStoryMsg = uiMessage.message.content is TextMessageStoryContent
        binding.ttsView.visibility = if (isStoryMsg && ttsEnable() && !uiMessage.isSend()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Share is hidden for pay roles, story content, or think messages that were not sent by
        // the user.
        binding.shareView.visibility =
            if (shouldHideCreateStory == View.VISIBLE || (isThinkMsg(uiMessage.message.messageType) && !uiMessage.isSend())) {
                View.GONE
            } else {
                View.VISIBLE
            }
        binding.thumbUpImage.visibility =
            if (!uiMessage.isSend()) View.VISIBLE else View.GONE
        binding.thumbDownImage.visibility =
            if (!uiMessage.isSend()) View.VISIBLE else View.GONE

        // Measuring must follow the visibility changes, so that the width counts only the buttons
        // that are visible.
        binding.root.measure(
            MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED
        )
        val popMeasuredWidth = binding.root.measuredWidth
        val popMeasuredHeight = binding.root.measuredHeight
        // Centers the popup on the anchor: with anchorX 500 and width 300, the left edge is 350;
        // with anchorY 800, height 120 and an offset of 5, popY is 675.
        val popLeftX = (anchorX - popMeasuredWidth / 2).toInt()
        var popY =
            (anchorY - popMeasuredHeight - popYOffset(isStory)).toInt()
        // With a screen width of 1080, a popup width of 300 and a limit of 40, the right limit is
        // 740.
        val popRightLimitX =
            ScreenUtil.getScreenWidth() - popMeasuredWidth - popXLimit(isStory)
        // Gives the arrow's x inside the popup after the left edge is clamped: with anchorX 1000,
        // popLeftX 850 exceeds 740, so the offset is 150 + 110 = 260, and 740 + 260 lands on 1000;
        // half the arrow width is then subtracted so the arrow is centered.
        val popOffsetX = (if (popLeftX < popXLimit(isStory)) {
            (anchorX - popXLimit(isStory)).toInt()
        } else if (popLeftX > popRightLimitX) {
            popMeasuredWidth / 2 + (popLeftX - popRightLimitX)
        } else {
            popMeasuredWidth / 2
        }) - arrowWidth / 2

        // In story chats, a popup that would sit above arrowReverseLimit flips below the touch
        // point and uses the top arrow; other chats always use the bottom arrow.
        val arrowView = if (isStory) {
            val shouldShowTopArrow = popY < arrowReverseLimit
            binding.topArrowView.visibility =
                if (shouldShowTopArrow) View.VISIBLE else View.GONE
            binding.bottomArrowView.visibility =
                if (!shouldShowTopArrow) View.VISIBLE else View.GONE
            if (shouldShowTopArrow) {
                popY = (event?.rawY ?: (location[1].toFloat())).toInt()
                binding.topArrowView
            } else {
                binding.bottomArrowView
            }
        } else {
            binding.bottomArrowView
        }


        // 贴近左右端时需要调整箭头所在位置
        (arrowView.layoutParams as ViewGroup.MarginLayoutParams).also {
            // Keeps the arrow between the rounded corners; if the popup is too narrow, the upper
            // bound wins because it is applied last.
            it.marginStart =
                popOffsetX.coerceAtLeast(popRadius).coerceAtMost(popMeasuredWidth - arrowWidth
                        - popRadius)
        }.also {
            arrowView.layoutParams = it
        }
        // Gravity 0 with screen coordinates; x is clamped into the range from the horizontal limit
        // to the right limit, and y only has a top bound.
        popupWindow.showAtLocation(
            anchor,
            0,
            popLeftX.coerceAtLeast(popXLimit(isStory)).coerceAtMost(popRightLimitX),
            popY.coerceAtLeast(popYTopLimit(isStory))
        )
        // Forces the window to the measured size, since the content was measured with UNSPECIFIED.
        popupWindow.update(popMeasuredWidth, popMeasuredHeight)
    }

}
