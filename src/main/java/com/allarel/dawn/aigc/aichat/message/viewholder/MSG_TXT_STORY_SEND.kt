/*
 * Binds the user's own sent text message: it supplies the send-bubble layout and a holder that
 * builds on the shared normal holder. On each bind the holder shows the cleaned text and tags the
 * view with the message. It then waits for layout to cap the text width to the bubble area.
 */
package com.allarel.dawn.aigc.aichat.message.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.aichat.databinding.AiChatbotMsgTextSendBinding
import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.aichat.message.BaseMessage
import com.allarel.dawn.aigc.aichat.message.BaseMessageViewHolder
import com.allarel.dawn.aigc.aichat.message.IMessage
import com.allarel.dawn.aigc.aichat.util.cleanMsgTxt
import com.allarel.dawn.aigc.base.utils.getDp

/**
 * 用户发送的消息
 */
class MSG_TXT_STORY_SEND(uiMessage: UiMessage? = null) : BaseMessage(uiMessage) {

    override fun getHolder(context: Context, iMessage: IMessage, view: View, parent: ViewGroup, type: Int): BaseMessageViewHolder {
        return M_Holder(iMessage, AiChatbotMsgTextSendBinding.bind(view), parent)
    }

    override fun getLayoutId(): Int {
        return R.layout.ai_chatbot_msg_text_send
    }

    class M_Holder(iMessage: IMessage, val binding: AiChatbotMsgTextSendBinding, itemView: ViewGroup) : NormalMessage.NormalMessageViewHolder(iMessage, itemView) {

        override fun doBind(baseMessage: BaseMessage, message: UiMessage) {
            super.doBind(baseMessage, message)
            binding.contentTextView.visibility = View.VISIBLE

            binding.contentTextView.text = cleanMsgTxt(message.txtContent)
            binding.contentTextView.tag = message

            // A new one-shot listener is added on every bind. It waits until the text view has a
            // measured width, then removes itself before applying the cap.
            binding.contentTextView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (binding.contentTextView.width > 0) {
                        binding.contentTextView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // The cap is the content area's width minus the getDp values of 28 and 8.
                        // For example, if contentArea is 700 wide and getDp gives 56 and 16,
                        // maxWidth becomes 628.
                        val maxWidth = binding.contentArea.width - 28f.getDp() - 8f.getDp()
                        binding.contentTextView.maxWidth = maxWidth
                    }
                }

            })
        }

    }
}
