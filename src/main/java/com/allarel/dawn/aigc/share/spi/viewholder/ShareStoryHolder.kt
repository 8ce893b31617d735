/*
 * Binds a dialogue entry to a story-style row in which position 0 is only a header image. Later
 * positions hide the image, apply the story background and put the message in one of two views:
 * the receive view for system entries, with tags stripped, or the send view for the user's own
 * entries. When isSharePoster is false the rows get smaller text, side margins, send padding and a
 * shorter header.
 */
package com.allarel.dawn.aigc.share.spi.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.share.R
import com.allarel.dawn.aigc.share.databinding.ItemChatStoryListBinding
import com.allarel.dawn.aigc.share.spi.bean.DialogueInfo

class ShareStoryHolder(private val binding: ItemChatStoryListBinding) : BaseViewHolder<DialogueInfo>(binding.root) {

    var isSharePoster = true

    // Strips HTML-like tags; null input yields an empty string
    fun cleanMsgTxt(text: String?): String {
        // For example, " <b>Hi</b> " becomes "Hi", since the pattern removes everything from a <
        // to the next >.
        return (text?.replace("<[^>]*>".toRegex(), "") ?: "").trim()
    }

    override fun onBind(data: DialogueInfo, position: Int) {
        val marginDp = 16
        val paddingHorizontal=11
        val paddingVertical=8
        //top
        val layoutParams = binding.ivTop.layoutParams
        layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT
        // Header height is 200 dp for the poster and 150 dp otherwise, and it is set before the
        // position check.
        layoutParams.height= if (isSharePoster) 200.getDp() else 150.getDp()
        if (position == 0) {
            binding.teReceive.visibility = View.GONE
            binding.teSend.visibility = View.GONE
            binding.ivTop.visibility = View.VISIBLE
            // The header row has no background and never binds the message.
            binding.lineStoryAll.background=null
            return
        }
        binding.ivTop.visibility = View.GONE
        binding.lineStoryAll.setBackgroundResource(R.drawable.share_list_item_story)
        // Non-poster rows use 12 sp text, 16 dp start and end margins on both text views and 11 by
        // 8 dp padding on the send view.
        if (!isSharePoster){
            binding.teReceive.textSize=12f
            binding.teSend.textSize=12f
            val paramsReceive = (binding.teReceive.layoutParams as LinearLayout.LayoutParams).apply {
                marginStart = marginDp.getDp()
                marginEnd = marginDp.getDp()
            }
            binding.teReceive.layoutParams = paramsReceive

            val sendParams = (binding.teSend.layoutParams as LinearLayout.LayoutParams).apply {
                marginStart = marginDp.getDp()
                marginEnd = marginDp.getDp()
            }
            binding.teSend.layoutParams = sendParams
            // 设置发送文本的内边距
            binding.teSend.setPadding(
                paddingHorizontal.getDp(),
                paddingVertical.getDp(),
                paddingHorizontal.getDp(),
                paddingVertical.getDp()
            )
        }
        if (data.dialogueType == "SYSTEM") {
            binding.teReceive.text = cleanMsgTxt(data.message)
            binding.teReceive.visibility = View.VISIBLE
            binding.teSend.visibility = View.GONE
        } else if (data.dialogueType == "ONESELF") {
            binding.teSend.text = data.message
            binding.teSend.visibility = View.VISIBLE
            binding.teReceive.visibility = View.GONE
        }
    }

}
