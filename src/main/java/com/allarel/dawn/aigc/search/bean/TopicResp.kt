/*
 * Data holder for one page of topic results, with several fields left untyped as Any.
 */
package com.allarel.dawn.aigc.search.bean

data class TopicResp(
    val currentPage: Int,
    val hotAuthInfo: Any,
    val mediaInfo: Any,
    val nextPageToken: String,
    val pageSize: Int,
    val topicInfo: Any,
    val topicInfoList: List<TopicInfo>
)
