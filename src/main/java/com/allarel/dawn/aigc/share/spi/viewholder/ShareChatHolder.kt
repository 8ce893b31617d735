/*
 * Binds one dialogue entry to a chat row. System entries show in the receive view and the user's
 * own entries in the send view, with the other view hidden; any other type changes nothing.
 */
package com.allarel.dawn.aigc.share.spi.viewholder

import android.view.View
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.share.R
import com.allarel.dawn.aigc.share.databinding.ItemChatListBinding
import com.allarel.dawn.aigc.share.spi.bean.DialogueInfo

class ShareChatHolder(private val binding: ItemChatListBinding) : BaseViewHolder<DialogueInfo>(binding.root) {

    /**
     * Set by the caller before binding; when false, both text views take the ShareChatContentText
     * style.
     */
    var isSharePoster = true
    override fun onBind(data: DialogueInfo, position: Int) {
        if (!isSharePoster) {
            binding.teReceive.setTextAppearance(R.style.ShareChatContentText)
            binding.teSend.setTextAppearance(R.style.ShareChatContentText)
        }
        if (data.dialogueType == "SYSTEM") {
            binding.teReceive.text = data.message
            binding.teReceive.visibility = View.VISIBLE
            binding.teSend.visibility = View.GONE
        } else if (data.dialogueType == "ONESELF") {
            binding.teSend.text = data.message
            binding.teSend.visibility = View.VISIBLE
            binding.teReceive.visibility = View.GONE
        }
    }
}
