/*
 * Renders messages of an unrecognised type with a fixed layout. They still go through the shared
 * NormalMessageViewHolder binding, but they can never be selected, and received ones get their
 * text and bubble recoloured.
 */
package com.allarel.dawn.aigc.aiedit.message.viewholder

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.aiedit.R
import com.allarel.dawn.aigc.aiedit.databinding.AieditChatUnknownBinding
import com.allarel.dawn.aigc.aiedit.entity.UiMessage
import com.allarel.dawn.aigc.aiedit.message.BaseMessage
import com.allarel.dawn.aigc.aiedit.message.BaseMessageViewHolder
import com.allarel.dawn.aigc.aiedit.message.IMessage
import com.allarel.dawn.aigc.aiedit.message.MessageDirection

class MSG_UNKNOW(data: UiMessage? = null) : BaseMessage(data) {
  override fun getLayoutId(): Int = R.layout.aiedit_chat_unknown

  /**
   * Returning false makes NormalMessageViewHolder.setCheckView hide the checkbox even while check
   * mode is on.
   */
  override fun checkAble(): Boolean = false
  override fun getHolder(
    context: Context,
    iMessage: IMessage,
    view: View,
    parent: ViewGroup,
    type: Int
  ): BaseMessageViewHolder {
    return M_Holder(iMessage, AieditChatUnknownBinding.bind(view), parent)
  }

  class M_Holder(iMessage: IMessage, val binding: AieditChatUnknownBinding, itemView: ViewGroup) :
    NormalMessage.NormalMessageViewHolder(iMessage, itemView) {
    override fun doBind(baseMessage: BaseMessage, message: UiMessage) {
      super.doBind(baseMessage, message)
      // Only received messages are recoloured here. Other directions keep whatever colours the
      // text view already has.
      if (message.message.direction == MessageDirection.Receive) {
        binding.contentTextView.setTextColor(Color.DKGRAY)
        binding.contentTextView.setLinkTextColor(Color.parseColor("#666666"))
        binding.contentTextView.backgroundTintList =
          ColorStateList.valueOf(Color.WHITE)
      }
    }
  }
}
