/*
 * Holds a feed list row for a FeedMediaModel; onBind is empty, so the row shows only its inflated
 * layout and nothing depends on the data passed in.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.bottomcontroller.holder

import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import com.allarel.dawn.aigc.videopage.databinding.MoreRoleViewHolderBinding

class MoreRoleViewHolder constructor(binding : MoreRoleViewHolderBinding) : BaseViewHolder<FeedMediaModel>(binding.root) {
    override fun onBind(data: FeedMediaModel, position: Int) {

    }

    companion object {
        private const val TAG = "MoreRoleViewHolder"
    }
}
