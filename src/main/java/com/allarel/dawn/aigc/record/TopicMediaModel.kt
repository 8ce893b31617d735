/*
 * Optional feed media with a nullable likeTop, a required first flag and a mutable isEnd.
 */
package com.allarel.dawn.aigc.record

import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel

data class TopicMediaModel(
    val media: FeedMediaModel? = null,
    val likeTop: Int? = null,
    val first: Boolean,
    var isEnd: Boolean = false
)
