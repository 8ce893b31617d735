/*
 * Holds one mixed search result row: an Int type code and page token, plus optional topic, user,
 * media or npc payloads.
 */
package com.allarel.dawn.aigc.search.state

import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.search.bean.TopicInfo
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel

data class ComplexData(
    val type: Int,
    val pageToken: String,
    val topic: TopicInfo? = null,
    val users: List<UserInfo>? = null,
    val media: FeedMediaModel? = null,
    val npc: List<String>? = null
)
