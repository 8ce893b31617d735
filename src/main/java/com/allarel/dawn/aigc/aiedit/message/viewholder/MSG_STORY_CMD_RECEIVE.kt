/*
 * Provides the chat row that shows a full-text continuation result and binds it into a view
 * holder. getHolder wraps the inflated layout in its binding and hands it to M_Holder. The holder
 * wires the rewrite, edit and next actions once, at construction, through iMessage.aiEditHelper.
 * Each doBind then toggles parts of the row from the message's loading, streaming and continue
 * flags, fills in the text, and scrolls the list to the end while the last message is still
 * streaming.
 */
package com.allarel.dawn.aigc.aiedit.message.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.allarel.dawn.aigc.aiedit.R
import com.allarel.dawn.aigc.aiedit.databinding.AieditChatItemStoryCmdBinding
import com.allarel.dawn.aigc.aiedit.entity.AiEditParam
import com.allarel.dawn.aigc.aiedit.entity.AiRewiteParam
import com.allarel.dawn.aigc.aiedit.entity.UiMessage
import com.allarel.dawn.aigc.aiedit.message.BaseMessage
import com.allarel.dawn.aigc.aiedit.message.BaseMessageViewHolder
import com.allarel.dawn.aigc.aiedit.message.IMessage
import com.allarel.dawn.aigc.aiedit.message.MessageDirection
import com.allarel.dawn.aigc.aiedit.util.cleanMsgTxt
import com.allarel.dawn.aigc.aiedit.widget.FunctionItem
import com.allarel.dawn.aigc.base.utils.getString

/**
 * 全文续写样式
 */
class MSG_STORY_CMD_RECEIVE @JvmOverloads constructor(uiMessage: UiMessage? = null) : BaseMessage(uiMessage) {

    override fun getLayoutId(): Int {
        return R.layout.aiedit_chat_item_story_cmd
    }

    override fun getHolder(
        context: Context,
        iMessage: IMessage,
        view: View,
        parent: ViewGroup,
        type: Int
    ): BaseMessageViewHolder {
        val binding = AieditChatItemStoryCmdBinding.bind(view)
        return M_Holder(iMessage, binding, parent)
    }

    class M_Holder(
        iMessage: IMessage,
        val binding: AieditChatItemStoryCmdBinding,
        itemView: ViewGroup
    ) :
        NormalMessage.NormalMessageViewHolder(iMessage, itemView) {

        /**
         * Line count of the content text at the last auto-scroll, not a pixel height; if streamed
         * text grows from 3 to 4 lines, one scroll fires and the value becomes 4.
         */
        private var contentPreHeight = 0

        init {
            // business type 3 shows the answer-question generation tip
            val contentTip = if (iMessage.aiEditInfo.businessType == 3) {
                getString(com.allarel.dawn.aigc.base.R.string.Bounty_AnswerQuestion_Set_Generate_150)
            } else {
                getString(com.allarel.dawn.aigc.base.R.string.Creative_Workshop_Style_Generate_Article_150)
            }
            // Both actions send reWriteType = 2 with the current message's digest and id; the
            // trailing lambda handles the next click.
            binding.functionLayout.setFunctionList(
                listOf(
                    FunctionItem(R.drawable.aiedit_function_ic_rewrite, 4) {
                        iMessage.aiEditHelper.doRewrite(AiRewiteParam(reWriteType = 2, digest = message?.message?.digest, messageId = message?.message?.messageId), message)
                    },
                    FunctionItem(R.drawable.aiedit_function_ic_edit, 5) {
                        // The same cleaning as in doBind, so the editor starts from the text the
                        // user sees.
                        val date = cleanMsgTxt(message?.message?.txtContent)
                        iMessage.aiEditHelper.doModify(AiEditParam(reWriteType = 2, digest = message?.message?.digest, messageId = message?.message?.messageId, oriContent = date), message)
                    }
                ), contentTip) {
                iMessage.aiEditHelper.doNextClick(message)
            }
        }

        override fun doBind(baseMessage: BaseMessage, message: UiMessage) {
            super.doBind(baseMessage, message)
            val contentMes = message.message
            val isLoading = message.isLoading
            val isContinue = message.isContinue
            // True only for a continuation message sent by the user; such a row hides its tip and
            // text.
            val isContinueSend = isContinue && contentMes.direction == MessageDirection.Send
            showHideBg(!isLoading)
            setLoadingViewShow(isLoading)
            // Actions stay hidden while loading or streaming, so rewrite or edit cannot start on
            // partial text.
            binding.functionLayout.isVisible = !isLoading && !message.isStreamimg
            binding.contentTipView.isVisible = !isLoading && !isContinueSend
            binding.contentTextView.isVisible = !isLoading && !isContinueSend

            binding.contentTextView.text = cleanMsgTxt(message.message.txtContent)
            binding.contentTextView.tag = message
            // Scrolls only for the last message and only when its line count changed, which avoids
            // a scroll on every streamed chunk.
            if (message.isStreamimg && iMessage.isLastMessage(message.message)
                && binding.contentTextView.lineCount != contentPreHeight
            ) {
                iMessage.fragment.scrollTail()
                contentPreHeight = binding.contentTextView.lineCount
            }
        }
    }
}
