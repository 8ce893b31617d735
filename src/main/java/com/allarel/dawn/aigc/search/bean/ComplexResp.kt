/*
 * Holds one page of a combined search result with users, media, a topic and string entries, plus
 * paging fields.
 */
package com.allarel.dawn.aigc.search.bean

import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel

data class ComplexResp(
    val currentPage: Int,
    val hotAuthInfo: MutableList<UserInfo>? = null,
    val mediaInfo: MutableList<FeedMediaModel>? = null,
    val nextPageToken: String,
    val pageSize: Int,
    val topicInfo: TopicInfo? = null,
    val npcInfo: MutableList<String>? = null,
)
