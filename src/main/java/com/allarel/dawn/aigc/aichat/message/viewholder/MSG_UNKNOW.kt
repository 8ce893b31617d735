/*
 * Fallback message type for an unrecognised message. It inflates the ai_chatbot_unknown layout and
 * binds only what the shared normal holder handles (function bar, retry and selection). Because
 * checkAble returns false, the shared selection logic never shows its checkbox.
 */
package com.allarel.dawn.aigc.aichat.message.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.aichat.databinding.AiChatbotUnknownBinding
import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.aichat.message.BaseMessage
import com.allarel.dawn.aigc.aichat.message.BaseMessageViewHolder
import com.allarel.dawn.aigc.aichat.message.IMessage

class MSG_UNKNOW(uiMessage: UiMessage? = null) : BaseMessage(uiMessage) {

    /**
     * With false, setCheckView in the normal holder always hides the checkbox, even in check mode.
     */
    override fun checkAble(): Boolean = false

    override fun getHolder(context: Context, iMessage: IMessage, view: View, parent: ViewGroup, type: Int): BaseMessageViewHolder {
        return M_Holder(iMessage, AiChatbotUnknownBinding.bind(view), parent)
    }

    override fun getLayoutId(): Int {
        return R.layout.ai_chatbot_unknown
    }


    class M_Holder(iMessage: IMessage, val binding: AiChatbotUnknownBinding, itemView: ViewGroup) : NormalMessage.NormalMessageViewHolder(iMessage, itemView) {

        override fun doBind(baseMessage: BaseMessage, message: UiMessage) {
            super.doBind(baseMessage, message)
        }

    }
}
