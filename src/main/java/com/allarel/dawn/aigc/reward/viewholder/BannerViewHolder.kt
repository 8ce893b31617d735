/*
 * Binds a banner entry: loads its activity image and, on a click passed through doubleClick, opens
 * the entry's deep link and logs a click event for the reward community page labelled with the row
 * position.
 */
package com.allarel.dawn.aigc.reward.viewholder

import com.bumptech.glide.Glide
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.deepLinkJump
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.reward.R
import com.allarel.dawn.aigc.reward.databinding.BannerViewholderBinding
import com.allarel.dawn.aigc.reward.http.bean.BannerBean

class BannerViewHolder(val binding: BannerViewholderBinding) :
    BaseViewHolder<BannerBean>(binding.root) {
    override fun onBind(data: BannerBean, position: Int) {
        // The same default drawable fills the slot while loading and when the image fails.
        Glide.with(binding.imgBanner).load(data.activityImg)
            .placeholder(R.drawable.banner_default)
            .error(R.drawable.banner_default)
            .into(binding.imgBanner)
        binding.root.doubleClick {
            // Entries without a transmitUri skip the jump, but the click is still logged.
            data.transmitUri?.let {
                it.deepLinkJump()
            }

            val statisticsMap = mutableMapOf<String, String>()
            StatisticsUtil.clickEvent(
                PageIds.PAGER_ID_REWARD_COMMUNITY,
                "Banner+$position",
                statisticsMap
            )
        }

    }

}
