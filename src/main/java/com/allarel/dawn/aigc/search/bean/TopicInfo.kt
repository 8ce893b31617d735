/*
 * A ranked topic with cover, rank text, score, tags and optional media, carried in each
 * SearchResult's topicInfoList.
 */
package com.allarel.dawn.aigc.search.bean

import com.allarel.dawn.aigc.scene.adventure.http.Tag
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel

data class TopicInfo(
    val coverUrl: String,
    val id: String,
    val medias: List<FeedMediaModel>?,
    val rankDes: String,
    val rankName: String,
    val rankReason: String,
    val rankType: String,
    val score: Int,
    val tags: List<Tag>,
    val topicFrom: Int,
    val topicName: String
)
