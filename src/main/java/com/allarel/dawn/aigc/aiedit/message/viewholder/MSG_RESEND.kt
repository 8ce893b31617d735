/*
 * Displays a retry row in the chat list. M_Holder connects the retry button once in init to the
 * helper's doRetryLast. Binding adds nothing beyond what NormalMessageViewHolder already does.
 */
package com.allarel.dawn.aigc.aiedit.message.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.aiedit.R
import com.allarel.dawn.aigc.aiedit.databinding.AieditChatResendBinding
import com.allarel.dawn.aigc.aiedit.entity.UiMessage
import com.allarel.dawn.aigc.aiedit.message.BaseMessage
import com.allarel.dawn.aigc.aiedit.message.BaseMessageViewHolder
import com.allarel.dawn.aigc.aiedit.message.IMessage
import com.allarel.dawn.aigc.base.utils.doubleClick

class MSG_RESEND(uiMessage: UiMessage? = null): BaseMessage(uiMessage) {

    override fun getLayoutId(): Int = R.layout.aiedit_chat_resend

    override fun getHolder(context: Context, iMessage: IMessage, itemView: View, parent: ViewGroup, type: Int): BaseMessageViewHolder {
        // The generated binding wraps the inflated item view, while the parent ViewGroup becomes
        // the holder's itemView.
        return M_Holder(iMessage, AieditChatResendBinding.bind(itemView), parent)
    }


    class M_Holder(iMessage: IMessage, val binding: AieditChatResendBinding, itemView: ViewGroup):
        NormalMessage.NormalMessageViewHolder(iMessage, itemView) {
        init {
            // The retry goes to the helper's last request, whichever message this row is bound to.
            binding.retryBtn.doubleClick {
                iMessage.aiEditHelper.doRetryLast()
            }

        }
        override fun doBind(baseMessage: BaseMessage, message: UiMessage) {
            super.doBind(baseMessage, message)

        }
    }
}
