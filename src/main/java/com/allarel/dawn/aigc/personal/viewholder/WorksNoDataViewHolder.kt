/*
 * View holder for FeedMediaModel lists that shows only the root of a works-no-data layout binding;
 * onBind changes nothing, so the layout appears as declared.
 */
package com.allarel.dawn.aigc.personal.viewholder

import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.personal.databinding.WorksNoDataViewHolderBinding
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel

class WorksNoDataViewHolder(val binding: WorksNoDataViewHolderBinding):BaseViewHolder<FeedMediaModel>(binding.root) {

    companion object {
        private const val TAG = "WorksNoDataViewHolder"
    }
    override fun onBind(data: FeedMediaModel, position: Int) {
    }
}
