/*
 * Carries the request body for publishing a new reward. Callers must supply description, dueTime,
 * rewardAmt and genreType; every other field defaults to null.
 */
package com.allarel.dawn.aigc.commonbusiness.reward.request

data class PublishRequestBody(
    val title: String? = null,
    val description: String,
    val dueTime: Int,
    val rewardAmt: Int,
    val genreType: Int,
    var customTagList: List<String>? = null,
    var activityTagIDList: List<Long>? = null,
    var chatbotMessageID: String? = null,
    var sourceBizID: String? = null,
    var source: String? = null,
    var activeId: String? = null,
    var activeSource: String? = null
)
