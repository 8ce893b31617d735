/*
 * Reuses TopicHotFragment unchanged except for two overrides: the sort type it reports is fixed at
 * 1, and it reports its own statistics page id.
 */
package com.allarel.dawn.aigc.topic.fragment

import com.allarel.dawn.aigc.base.statistics.constant.PageIds

class TopicNewestFragment : TopicHotFragment() {
    override fun getSortType(): Int {
        return 1
    }

    override fun getStatisticPageId(): Int {
        return PageIds.PAGE_ID_TOPIC_NEWEST_FRAGMENT
    }

    companion object {
        private const val TAG = "TopicNewestFragment"
    }
}
