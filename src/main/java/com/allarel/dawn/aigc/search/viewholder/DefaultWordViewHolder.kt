package com.allarel.dawn.aigc.search.viewholder

import com.allarel.dawn.aigc.base.livedata.SingleLiveEvent
import com.allarel.dawn.aigc.base.recyclerview.BaseViewHolder
import com.allarel.dawn.aigc.search.databinding.DefaultWordViewHolderBinding

/**
 * One default or suggested word; a tap sends the word to the adapter's shared click event.
 */
class DefaultWordViewHolder(
    private val binding: DefaultWordViewHolderBinding,
    private val clickEvent: SingleLiveEvent<String>
) : BaseViewHolder<String>(binding.root) {

    private var key = ""

    fun setKey(key: String) {
        this.key = key
    }

    override fun onBindData(data: String, position: Int) {
        binding.tvDefaultWord.text = data
        binding.defaultWordContainer.setOnClickListener { clickEvent.value = data }
    }
}
