/*
 * Renders a sent plain-text chat message. getLayoutId supplies the layout, getHolder binds the
 * inflated view and wraps it in M_Holder, and M_Holder.doBind runs the shared
 * NormalMessageViewHolder binding for the retry, checkbox and share controls before filling in the
 * text.
 */
package com.allarel.dawn.aigc.aiedit.message.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.allarel.dawn.aigc.aiedit.R
import com.allarel.dawn.aigc.aiedit.databinding.AieditConversationItemTextSendBinding
import com.allarel.dawn.aigc.aiedit.entity.UiMessage
import com.allarel.dawn.aigc.aiedit.message.BaseMessage
import com.allarel.dawn.aigc.aiedit.message.BaseMessageViewHolder
import com.allarel.dawn.aigc.aiedit.message.IMessage
import com.allarel.dawn.aigc.aiedit.util.cleanMsgTxt

class MSG_TXT_SEND(data: UiMessage? = null) : BaseMessage(data) {
  override fun getLayoutId(): Int = R.layout.aiedit_conversation_item_text_send

  override fun getHolder(
    context: Context,
    iMessage: IMessage,
    view: View,
    parent: ViewGroup,
    type: Int
  ): BaseMessageViewHolder {
    // The binding is built from the view inflated for getLayoutId's layout, so the layout id and
    // binding class must stay in step.
    return M_Holder(iMessage, AieditConversationItemTextSendBinding.bind(view), parent)
  }

  class M_Holder(
    iMessage: IMessage,
    val binding: AieditConversationItemTextSendBinding,
    itemView: ViewGroup,
  ) : NormalMessage.NormalMessageViewHolder(iMessage, itemView) {
    override fun doBind(baseMessage: BaseMessage, message: UiMessage) {
      super.doBind(baseMessage, message)
      val isLoading = message.isLoading
      // While the message is loading the text view is hidden. Its text is still set below, so it
      // is ready once loading ends and the item is bound again.
      binding.contentTextView.isVisible = !isLoading
      binding.contentTextView.text = cleanMsgTxt(message.message.txtContent)
    }
  }
}
