/*
 * Renders a right-side member text message that has a buy button. The holder hides its whole root
 * while the message is loading, or while it is a stream message with streamingStatus 0, and
 * toggles the loading view and background to match. After each bind it posts a check of the text's
 * line count. For stream messages whose count changed, it asks iMessage to scroll to the tail.
 */
package com.allarel.dawn.aigc.aichat.message.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.aichat.databinding.AiChatbotMsgTextMemberRightBinding
import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.aichat.entity.isLoading
import com.allarel.dawn.aigc.aichat.message.BaseMessage
import com.allarel.dawn.aigc.aichat.message.BaseMessageViewHolder
import com.allarel.dawn.aigc.aichat.message.IMessage
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick

class MSG_TXT_MEMBER_RIGHT(uiMessage: UiMessage? = null) : BaseMessage(uiMessage) {


    class M_Holder(iMessage: IMessage,val binding: AiChatbotMsgTextMemberRightBinding, itemView: ViewGroup) : NormalMessage.NormalMessageViewHolder(iMessage, itemView) {
        /**
         * Holds the line count from the previous posted check on this holder. It starts at 0, so
         * the first check that finds any lines on a stream message scrolls.
         */
        var contentPreHeight = 0

        init {
            // Clicks are ignored while iMessage reports a send in progress, or while no message is
            // bound. Otherwise doBtnClick gets code 12, null and the bound message.
            binding.buyBtn.doubleClick {
                if (!iMessage.isSending()) {
                    message?.let { iMessage.msgHelper.doBtnClick(12,null,it) }
                }
            }
        }

        override fun doBind(baseMessage: BaseMessage, message: UiMessage) {
            super.doBind(baseMessage, message)
            // For example, a stream message with streamingStatus 0 counts as loading even when
            // isLoading() is false. A non-stream message with status 0 does not.
            val isLoading = message.isLoading()||(message.isStreamMsg && message.streamingStatus==0)
            setLoadingViewShow(isLoading)
            showHideBg(!isLoading)
            binding.root.visibility = if (isLoading) View.GONE else View.VISIBLE
            Logger.d(TAG,"MSG_TXT_RECEIVE doBind: message=$message")
            binding.contentTextView.visibility = if (isLoading) View.GONE else View.VISIBLE
            showHideBg(!isLoading)
            binding.contentTextView.apply {
                // Posting defers the check until the text view has laid out, so lineCount reflects
                // the bound content.
                post {
                    Logger.d(TAG,"doBind: isStreaming=${message.isStreamMsg},line= $lineCount ,contentPreHeight=$contentPreHeight")
                    // Scrolling only when the line count differs avoids a scroll for every
                    // streamed chunk that stays on the same line.
                    if (message.isStreamMsg && lineCount != contentPreHeight) {
                        iMessage.streamScrollTail()
                        contentPreHeight = lineCount
                    }
                }
            }

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ai_chatbot_msg_text_member_right
    }

    override fun getHolder(
        context: Context,
        iMessage: IMessage,
        view: View,
        parent: ViewGroup,
        type: Int
    ): BaseMessageViewHolder {
        val binding = AiChatbotMsgTextMemberRightBinding.bind(view)
        return M_Holder(iMessage, binding, parent);
    }
}
