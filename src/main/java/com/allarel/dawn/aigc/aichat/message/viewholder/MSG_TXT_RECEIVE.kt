/*
 * Renders a received text message, which may carry a NatureOz payload with its own function bar,
 * and applies streamed updates to it. doBind shows the cleaned text and hides the root and text
 * while loading or while streamingStatus is 0. It also posts a line-count check that scrolls to
 * the tail for stream messages whose line count changed. A NatureOz message gets a
 * NatureFunctionHelper built into natureFuncLayout and cached with its message and btnType.
 * doStreamMsgUpdate runs the base update, copies nature content into the message text, then hands
 * the message to the adapter.
 */
package com.allarel.dawn.aigc.aichat.message.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.aichat.adapter.AiEditChatbaseAdapter
import com.allarel.dawn.aigc.aichat.databinding.AiChatbotMsgTextReceiveBinding
import com.allarel.dawn.aigc.aichat.entity.MessageState
import com.allarel.dawn.aigc.aichat.entity.NatureOz
import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.aichat.entity.isLoading
import com.allarel.dawn.aigc.aichat.message.BaseMessage
import com.allarel.dawn.aigc.aichat.message.BaseMessageViewHolder
import com.allarel.dawn.aigc.aichat.message.IMessage
import com.allarel.dawn.aigc.aichat.util.cleanMsgTxt
import com.allarel.dawn.aigc.base.utils.Logger

class MSG_TXT_RECEIVE(uiMessage: UiMessage? = null) : BaseMessage(uiMessage) {


    class M_Holder(iMessage: IMessage, val binding: AiChatbotMsgTextReceiveBinding, itemView: ViewGroup) : NormalMessage.NormalMessageViewHolder(iMessage, itemView) {
        var natureFunctionHelper: NatureFunctionHelper? = null
        /**
         * Holds the line count from the previous posted check on this holder, used to scroll only
         * when a stream's text gains or loses lines.
         */
        var contentPreHeight = 0
        /**
         * Together with natureHelperMessage, this records what the cached helper was built for.
         */
        private var natureHelperBtnType: Any? = null
        private var natureHelperMessage: UiMessage? = null

        override fun doBind(baseMessage: BaseMessage, message: UiMessage) {
            super.doBind(baseMessage, message)
            // Here streamingStatus 0 counts as loading for any message, not only stream messages.
            val isLoading = message.isLoading() || message.streamingStatus == 0
            setLoadingViewShow(isLoading)
            showHideBg(!isLoading)
            binding.root.visibility = if (isLoading) View.GONE else View.VISIBLE
            Logger.d(TAG, "MSG_TXT_RECEIVE doBind: message=$message")
            binding.contentTextView.visibility = if (isLoading) View.GONE else View.VISIBLE
            // The text is set even when loading hides the view.
            binding.contentTextView.text = cleanMsgTxt(message.txtContent)
            showHideBg(!isLoading)
            binding.contentTextView.apply {
                post {
                    Logger.d(TAG, "doBind: isStreaming=${message.isStreamMsg},line= $lineCount ,contentPreHeight=$contentPreHeight")
                    if (message.isStreamMsg && lineCount != contentPreHeight) {
                        iMessage.streamScrollTail()
                        contentPreHeight = lineCount
                    }
                }
            }

            val oz = message.messageOz as? NatureOz
            oz?.let {
                // The helper is created for the bound NatureOz message and its btnType. Later binds
                // of the same message with the same btnType reuse it and only pass in the message.
                // The old helper's inflated bar is removed before a new helper inflates its own.
                if (natureFunctionHelper == null || natureHelperBtnType != oz.btnType || natureHelperMessage !== message) {
                    binding.natureFuncLayout.removeAllViews()
                    natureFunctionHelper = NatureFunctionHelper.create(
                        binding.natureFuncLayout,
                        message,
                        iMessage,
                        oz.btnType
                    )
                    natureHelperBtnType = oz.btnType
                    natureHelperMessage = message
                }
                // bindMsg runs on every NatureOz bind, whether the helper was just created or
                // reused.
                natureFunctionHelper?.bindMsg(message, it)
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.ai_chatbot_msg_text_receive
    }

    override fun getHolder(
        context: Context,
        iMessage: IMessage,
        view: View,
        parent: ViewGroup,
        type: Int
    ): BaseMessageViewHolder {
        val binding = AiChatbotMsgTextReceiveBinding.bind(view)
        return M_Holder(iMessage, binding, parent);
    }

    override fun doStreamMsgUpdate(adapter: AiEditChatbaseAdapter, state: MessageState.MessageStreamUpdateNew) {
        super.doStreamMsgUpdate(adapter, state)
        // Streamed nature content replaces the message text
        if(state.tag=="<natureContent>"){
            state.message.txtContent = state.content
        }
        // onStream is called for every update, after any text replacement, so the adapter sees the
        // new content.
        adapter.onStream(state.message)
    }
}
