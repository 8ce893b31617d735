/*
 * One page of search results: users, media and topics, plus the token for the next page.
 */
package com.allarel.dawn.aigc.search.bean

import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel

data class SearchResult(
    val currentPage: Int,
    val hotAuthInfo: List<UserInfo>?,
    val mediaInfo: List<FeedMediaModel>?,
    val topicInfoList: List<TopicInfo>,
    val nextPageToken: String,
    val pageSize: Int
)
