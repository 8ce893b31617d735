package com.allarel.dawn.aigc.share.spi.viewholder

import androidx.core.view.isVisible
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.share.databinding.ItemShareStoryFooterBinding
import com.allarel.dawn.aigc.share.spi.bean.DialogueInfo

/**
 * The last row of a shared list: its tip shows on the poster only. It holds no message, so the
 * adapter never binds it.
 */
class ShareStoryFootHolder(private val binding: ItemShareStoryFooterBinding, isSharePoster: Boolean) :
    BaseViewHolder<DialogueInfo>(binding.root) {

    var isSharePoster = isSharePoster
        set(value) {
            field = value
            binding.tip.isVisible = value
        }

    init {
        binding.tip.isVisible = isSharePoster
    }

    override fun onBind(data: DialogueInfo, position: Int) {}
}
