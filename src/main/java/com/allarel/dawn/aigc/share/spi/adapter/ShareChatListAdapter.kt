/*
 * Lays out a shared dialogue as one row per DialogueInfo, followed by a single footer row.
 * getItemViewType picks the row kind: message rows use chatType, and the last position gets a chat
 * or story footer. onCreateViewHolder inflates the matching binding and passes isSharePoster to
 * the new holder. onBindViewHolder feeds data only to message rows, so footers get no
 * DialogueInfo.
 */
package com.allarel.dawn.aigc.share.spi.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.share.R
import com.allarel.dawn.aigc.share.databinding.ItemChatListBinding
import com.allarel.dawn.aigc.share.databinding.ItemChatStoryListBinding
import com.allarel.dawn.aigc.share.databinding.ItemShareChatFooterBinding
import com.allarel.dawn.aigc.share.databinding.ItemShareShortStoryFooterBinding
import com.allarel.dawn.aigc.share.databinding.ItemShareStoryFooterBinding
import com.allarel.dawn.aigc.share.spi.bean.DialogueInfo
import com.allarel.dawn.aigc.share.spi.viewholder.ShareChatFootHolder
import com.allarel.dawn.aigc.share.spi.viewholder.ShareChatHolder
import com.allarel.dawn.aigc.share.spi.viewholder.ShareShortStoryFootHolder
import com.allarel.dawn.aigc.share.spi.viewholder.ShareStoryFootHolder
import com.allarel.dawn.aigc.share.spi.viewholder.ShareStoryHolder

class ShareChatListAdapter: RecyclerView.Adapter<BaseViewHolder<DialogueInfo>>() {
    companion object {
        const val STORY = 2
        const val CHAT = 3
        const val CHAT_FOOTER = 4
        const val STORY_FOOTER = 5
        const val STORY_SHORT_FOOTER = 6
    }
    var data: MutableList<DialogueInfo> = arrayListOf()
    /**
     * Any value other than STORY gives a chat footer. Message rows use this value as their view
     * type, so an unknown value ends in the fallback chat row.
     */
    var chatType: Int = CHAT
    /**
     * This is read only while a holder is being created, so changing it later leaves holders that
     * already exist unchanged.
     */
    var isSharePoster: Boolean = true

    override fun getItemCount(): Int {
        // The extra count is the footer, so an empty list still shows one footer row at position
        // 0.
        return data.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Position data.size is the slot after the last message, which holds the footer.
        return if (position == data.size) {
            if (chatType == STORY) {
                // Example: two entries whose second message has 30 characters give
                // STORY_SHORT_FOOTER. Three entries, or a second message of 49 or more characters,
                // give STORY_FOOTER.
                if (data.size == 2 && data[1].message.length < 49) {
                    STORY_SHORT_FOOTER
                } else {
                    STORY_FOOTER
                }
            } else {
                CHAT_FOOTER
            }
        } else {
            // All message rows share one view type, so a single list never mixes story and chat
            // rows.
            chatType
        }
    }

    /**
     * This swaps only the list reference and does not notify the adapter, so any refresh is left
     * to the caller.
     */
    fun setDataList(data: MutableList<DialogueInfo>) {
        this.data = data
    }

    override fun onBindViewHolder(holder: BaseViewHolder<DialogueInfo>, position: Int) {
        // Footer holders get no onBind call, which also keeps data[position] from being read at
        // index data.size, past the end of the list.
        if (holder !is ShareStoryHolder && holder !is ShareChatHolder) {
            return
        }
        holder.onBind(data[position], position)
    }

    /**
     * isSharePoster is copied into each holder at this point, either through the constructor or by
     * setting the holder's own field.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<DialogueInfo> {
        return when (viewType) {
            STORY -> {
                val storyBinding = ItemChatStoryListBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_chat_story_list, parent, false))
                ShareStoryHolder(storyBinding).apply {
                    isSharePoster = this@ShareChatListAdapter.isSharePoster
                }
            }
            CHAT -> {
                val chatBinding = ItemChatListBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_chat_list, parent, false))
                ShareChatHolder(chatBinding).apply {
                    isSharePoster = this@ShareChatListAdapter.isSharePoster
                }
            }
            CHAT_FOOTER -> {
                val chatFootBinding = ItemShareChatFooterBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_share_chat_footer, parent, false))
                ShareChatFootHolder(chatFootBinding, isSharePoster)
            }
            STORY_SHORT_FOOTER -> {
                val shareShortStoryFooterBinding = ItemShareShortStoryFooterBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_share_short_story_footer, parent, false))
                ShareShortStoryFootHolder(shareShortStoryFooterBinding, isSharePoster).apply {
                    isSharePoster = this@ShareChatListAdapter.isSharePoster
                }
            }
            STORY_FOOTER -> {
                val shareStoryFooterBinding = ItemShareStoryFooterBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_share_story_footer, parent, false))
                ShareStoryFootHolder(shareStoryFooterBinding, isSharePoster)
            }
            else -> {
                val chatBinding = ItemChatListBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_chat_list, parent, false))
                ShareChatHolder(chatBinding).apply {
                    isSharePoster = this@ShareChatListAdapter.isSharePoster
                }
            }
        }
    }
}
