/*
 * Carries the request body for editing the reward named by rewardId. Unlike the publish body,
 * genreType may be null here.
 */
package com.allarel.dawn.aigc.commonbusiness.reward.request

data class PublishUpdateBody(
    val rewardId: Long,
    val title: String? = null,
    val description: String,
    val dueTime: Int,
    val rewardAmt: Int,
    var genreType: Int? = null,
    var customTagList: List<String>? = null,
    var activityTagIDList: LongArray? = null
)
