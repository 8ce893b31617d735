/*
 * Renders a sent story-style text message with the same layout-then-holder flow as the other
 * message types. It adds an optional continue line that takes the place of the text bubble for
 * continued sent messages.
 */
package com.allarel.dawn.aigc.aiedit.message.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.allarel.dawn.aigc.aiedit.R
import com.allarel.dawn.aigc.aiedit.databinding.AieditChatItemTextSendStoryBinding
import com.allarel.dawn.aigc.aiedit.entity.UiMessage
import com.allarel.dawn.aigc.aiedit.message.BaseMessage
import com.allarel.dawn.aigc.aiedit.message.BaseMessageViewHolder
import com.allarel.dawn.aigc.aiedit.message.IMessage
import com.allarel.dawn.aigc.aiedit.message.MessageDirection
import com.allarel.dawn.aigc.aiedit.util.cleanMsgTxt

class MSG_TXT_STORY_SEND(data: UiMessage? = null) : BaseMessage(data) {
  override fun getLayoutId(): Int = R.layout.aiedit_chat_item_text_send_story

  override fun getHolder(
    context: Context,
    iMessage: IMessage,
    view: View,
    parent: ViewGroup,
    type: Int
  ): BaseMessageViewHolder {
    return M_Holder(iMessage, AieditChatItemTextSendStoryBinding.bind(view), parent)
  }

  class M_Holder(
    iMessage: IMessage,
    val binding: AieditChatItemTextSendStoryBinding,
    itemView: ViewGroup,
  ) : NormalMessage.NormalMessageViewHolder(iMessage, itemView) {

    override fun doBind(baseMessage: BaseMessage, message: UiMessage) {
      super.doBind(baseMessage, message)
      val uiMsg = message.message
      val loading = message.isLoading
      // Continue only counts for the Send direction. A Receive message with isContinue true still
      // shows its text unless it is loading.
      val isContinue = message.isContinue && uiMsg.direction == MessageDirection.Send
      // continueLine is nullable, so layouts without it skip this step.
      binding.continueLine?.isVisible = isContinue
      // Example: when the message is not loading and is continuing, the line is shown and the text
      // is hidden. When it is neither loading nor continuing, only the text shows.
      binding.contentTextView.isVisible = !loading&& !isContinue
      binding.contentTextView.text = cleanMsgTxt(message.message.txtContent)
      binding.contentTextView.tag = uiMsg
    }
  }
}
