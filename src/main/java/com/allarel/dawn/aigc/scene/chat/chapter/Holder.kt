/*
 * Binds one share-option row and turns a click on it into the matching OnReportClick callback. The
 * share type that bind() stores in the row's view tag links the two steps.
 */
package com.allarel.dawn.aigc.scene.chat.chapter

import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.scene.chat.databinding.ChatItemShareBinding
import com.allarel.dawn.aigc.serviceapi.share.OnReportClick
import com.allarel.dawn.aigc.share.ShareBean

class Holder(val binding: ChatItemShareBinding, private val onReportClick: OnReportClick) : RecyclerView.ViewHolder(binding.root) {
    init {
        // The tag is read at click time, so a recycled holder dispatches whatever type was bound
        // most recently; a tag that is not an Int becomes null.
        binding.itemArea.debounceClick {
            val type = it.tag as? Int
            onItemClick(type)
        }
    }

    // The type is the share type stored as the item's tag in bind().
    private fun onItemClick(type: Int?) {
        // Null and unlisted values fall through without calling any callback.
        type?.let { t ->
            when (t) {
                10 -> onReportClick.poster()
                12 -> onReportClick.copyLink()
                13 -> onReportClick.shareTwitter()
                14 -> onReportClick.shareLine()
                15 -> onReportClick.shareDiscord()
                16 -> onReportClick.shareSys()
                else -> {}
            }
        }
    }

    fun bind(bean: ShareBean, position: Int) {
        binding.itemArea.tag = bean.shareType
        binding.tvShareTitle.text = bean.text
        binding.ivShare.setImageResource(bean.bgRes)
    }
}
