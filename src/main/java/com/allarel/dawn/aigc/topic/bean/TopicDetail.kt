/*
 * Immutable topic record combining names, image URLs, popularity counters and the creator's
 * nickname and id.
 */
package com.allarel.dawn.aigc.topic.bean

data class TopicDetail(
    val coverUrl: String,
    val hotScore: Int,
    val id: String,
    val imgUrl: String,
    val nickname: String,
    val topCreate: Int,
    val topHot: Int,
    val topicName: String,
    val userId: Int,
    val viewCount: Int
)
