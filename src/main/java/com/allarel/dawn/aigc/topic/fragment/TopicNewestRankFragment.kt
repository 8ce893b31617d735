/*
 * Variant of TopicHotRankFragment that overrides only two hooks: the sort type returns 1, and the
 * statistics page id comes from PageIds.
 */
package com.allarel.dawn.aigc.topic.fragment

import com.allarel.dawn.aigc.base.statistics.constant.PageIds

/**
 * @description：最新榜列表
 */
class TopicNewestRankFragment : TopicHotRankFragment() {
    override fun getSortType(): Int {
        return 1
    }

    override fun getStatisticPageId(): Int {
        return PageIds.PAGE_ID_TOPIC_NEWEST_RANKING_FRAGMENT
    }

    private companion object {
        private const val TAG = "TopicNewestListFragment"
    }
}
