/*
 * Holds a reward id, media content blocks and genre type; the last three fields default to null.
 */
package com.allarel.dawn.aigc.reward.http.bean

data class PublishAnswerMediaReq(
    val rewardId: Long,
    val contentBlockList: List<MediaContent>,
    val genreType: Int,
    val chatbotMessageID: Int? = null,
    val source: String? = null,
    val sourceBizID: String? = null
)
