/*
 * Footer row holder for RewardBean lists; onBind is empty, so the row keeps its inflated layout
 * unchanged.
 */
package com.allarel.dawn.aigc.reward.viewholder

import android.view.View
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.reward.RewardBean

class RewardFooterViewHolder(itemView: View) : BaseViewHolder<RewardBean>(itemView) {
    override fun onBind(data: RewardBean, position: Int) {
    }
}
