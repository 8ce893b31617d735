/*
 * Home footer row holder for RewardBean lists; binding sets nothing, leaving the inflated layout
 * as it is.
 */
package com.allarel.dawn.aigc.reward.viewholder

import android.view.View
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.reward.RewardBean

class RewardHomeFooterViewHolder(itemView: View) : BaseViewHolder<RewardBean>(itemView) {

    override fun onBind(data: RewardBean, position: Int) {
    }
}
