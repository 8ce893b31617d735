/*
 * Share-dialog listener for the reward recommend page. System share and copy link each log a click
 * event with its own label. Both events carry the same parameter map.
 */
package com.allarel.dawn.aigc.reward.viewholder

import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.share.spi.view.RewardShareDialog

private class RewardRecommendViewHolderShareItemClickListener(val param: MutableMap<String,String>) :
    RewardShareDialog.OnShareItemClickListener {
    override fun shareSys() {
        StatisticsUtil.clickEvent(PageIds.PAGER_ID_REWARD_RECOMMEND, "分享", param)
    }

    override fun copyLink() {
        StatisticsUtil.clickEvent(PageIds.PAGER_ID_REWARD_RECOMMEND, "复制链接", param)
    }
}
