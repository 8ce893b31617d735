/*
 * Placeholder row for the topic media list that shows the no-data layout; onBind is empty, so the
 * row shows only the layout's static content.
 */
package com.allarel.dawn.aigc.topic.viewholder

import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.personal.databinding.WorksNoDataViewHolderBinding
import com.allarel.dawn.aigc.record.TopicMediaModel

class TopicNoDataViewHolder(val binding: WorksNoDataViewHolderBinding) : BaseViewHolder<TopicMediaModel>(binding.root) {

    companion object {
        private const val TAG = "WorksNoDataViewHolder"
    }

    override fun onBind(data: TopicMediaModel, position: Int) {
    }
}
