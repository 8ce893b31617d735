/*
 * Binds a sent chat message that can carry text, an image, or both. getHolder wraps the inflated
 * layout in AiChatbotMsgImgSendBinding and M_Holder, and M_Holder's doBind runs the base
 * NormalMessageViewHolder binding first. It then shows the cleaned text only when there is some,
 * and caps its width once the layout has run. It shows the image only when messageOz is a
 * SendImgBean, giving it a fixed landscape or portrait box before Glide loads its path.
 */
package com.allarel.dawn.aigc.aichat.message.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import com.bumptech.glide.Glide
import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.aichat.databinding.AiChatbotMsgImgSendBinding
import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.aichat.message.BaseMessage
import com.allarel.dawn.aigc.aichat.message.BaseMessageViewHolder
import com.allarel.dawn.aigc.aichat.message.IMessage
import com.allarel.dawn.aigc.aichat.message.bean.SendImgBean
import com.allarel.dawn.aigc.aichat.util.cleanMsgTxt
import com.allarel.dawn.aigc.base.utils.dp

class MSG_TXT_IMG_SEND(uiMessage: UiMessage? = null) : BaseMessage(uiMessage) {


    class M_Holder(iMessage: IMessage, val binding: AiChatbotMsgImgSendBinding, itemView: ViewGroup) : NormalMessage.NormalMessageViewHolder(iMessage, itemView) {

        override fun doBind(baseMessage: BaseMessage, message: UiMessage) {
            super.doBind(baseMessage, message)

            // When the cleaned text is null or empty, the text view is hidden and no width
            // listener is added.
            if (cleanMsgTxt(message.txtContent).isNullOrEmpty()) {
                binding.contentTextView.visibility = View.GONE
            } else {
                binding.contentTextView.visibility = View.VISIBLE
                binding.contentTextView.text = cleanMsgTxt(message.txtContent)
                binding.contentTextView.tag = message
                // Once laid out, limit the text width to the content area minus its paddings
                binding.contentTextView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // A width of 0 means the view has not been measured yet. The listener
                        // stays registered for the next layout pass and removes itself only after
                        // it has set the cap once.
                        if (binding.contentTextView.width > 0) {
                            binding.contentTextView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            val rightPadding = 8f.dp
                            // For example, with a content area 300 dp wide, the cap is 300 − 28 −
                            // 8 = 264 dp. All three terms are in the unit that dp returns.
                            val maxTextWidth =
                                binding.contentArea.width - 28f.dp - rightPadding
                            binding.contentTextView.maxWidth = maxTextWidth
                        }
                    }
                })
            }

            val fileOz = message.messageOz
            if (fileOz !is SendImgBean) {

                binding.imgView.visibility = View.GONE
            } else {
                binding.imgView.visibility = View.VISIBLE
                // Equal sides do not count as horizontal, so a square image gets the portrait box,
                // 158 by 250.
                val isHorizontal = (fileOz.width) > fileOz.height
                val layoutParams = binding.imgView.layoutParams
                if (isHorizontal) {
                    layoutParams?.width = 250f.dp
                    layoutParams?.height = 158f.dp
                } else {
                    layoutParams?.width = 158f.dp
                    layoutParams?.height = 250f.dp
                }
                // If the image view has no layout params, neither the size nor the Glide load is
                // applied.
                if (layoutParams != null) {
                    binding.imgView.layoutParams = layoutParams
                    // The load is posted so it runs after the new layout params have been set. Any
                    // throwable from Glide is printed, and the view keeps its old content.
                    binding.imgView.post {
                        try {
                            Glide.with(binding.imgView).load(fileOz.path).into(binding.imgView)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ai_chatbot_msg_img_send
    }

    override fun getHolder(
        context: Context,
        iMessage: IMessage,
        view: View,
        parent: ViewGroup,
        type: Int
    ): BaseMessageViewHolder {
        val binding = AiChatbotMsgImgSendBinding.bind(view)
        return M_Holder(iMessage, binding, parent)
    }
}
