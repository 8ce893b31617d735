/*
 * Immutable Parcelable record of one topic: topicId, topicName, hotScore, hotTopNo and
 * createTopNo, all required.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TopicTopRank(
    val createTopNo: Int,
    val hotScore: Int,
    val hotTopNo: Int,
    val topicId: Int,
    val topicName: String
) : Parcelable
