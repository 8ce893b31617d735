/*
 * Renders a received plain-text message in the AI edit chat: the holder shows a loading indicator
 * while the UiMessage is loading, and the cleaned message text once loading has finished.
 */
package com.allarel.dawn.aigc.aiedit.message.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.aiedit.R
import com.allarel.dawn.aigc.aiedit.databinding.AieditChatItemTextReceiveBinding
import com.allarel.dawn.aigc.aiedit.entity.UiMessage
import com.allarel.dawn.aigc.aiedit.message.BaseMessage
import com.allarel.dawn.aigc.aiedit.message.BaseMessageViewHolder
import com.allarel.dawn.aigc.aiedit.message.IMessage
import com.allarel.dawn.aigc.aiedit.util.cleanMsgTxt

class MSG_TXT_RECEIVE(message: UiMessage? = null): BaseMessage(message) {
    override fun getLayoutId(): Int = R.layout.aiedit_chat_item_text_receive
    override fun getHolder(context: Context, iMessage: IMessage,view: View, parent: ViewGroup,type: Int): BaseMessageViewHolder {
        val binding = AieditChatItemTextReceiveBinding.bind(view)
        return  M_Holder(iMessage,binding,parent)
    }

    class M_Holder(iMessage: IMessage, val binding: AieditChatItemTextReceiveBinding,itemView: ViewGroup):NormalMessage.NormalMessageViewHolder(iMessage,itemView){
        override fun doBind(baseMessage: BaseMessage, message: UiMessage) {
            super.doBind(baseMessage, message)
            val isLoading = message.isLoading
            binding.contentTextView.visibility = if(!isLoading) View.VISIBLE else View.GONE
            // The loading view becomes INVISIBLE rather than GONE, so it keeps its place in the
            // layout while the text is shown.
            binding.loadingView.visibility = if(!isLoading) View.INVISIBLE else View.VISIBLE
            // The text is set even while it is hidden, so it is ready as soon as loading ends and
            // a rebind switches visibility.
            binding.contentTextView.text = message.message.txtContent.cleanMsgTxt()
        }
    }

}
