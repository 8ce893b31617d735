/*
 * Footer row for RewardBean lists; onBind does nothing, so only the inflated layout shows.
 */
package com.allarel.dawn.aigc.reward.viewholder

import android.view.View
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.reward.RewardBean

class FooterViewHolder(itemView: View) : BaseViewHolder<RewardBean>(itemView) {
    override fun onBind(data: RewardBean, position: Int) {
    }
}
