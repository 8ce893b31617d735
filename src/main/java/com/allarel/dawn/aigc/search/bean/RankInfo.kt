/*
 * Carries two Topic lists, hotList and createList, with no defaults, so both must be supplied.
 */
package com.allarel.dawn.aigc.search.bean

import com.allarel.dawn.aigc.topic.Topic

data class RankInfo(
    val hotList: List<Topic>,
    val createList: List<Topic>
)
