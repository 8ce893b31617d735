/*
 * Holds one reward entry as plain data; every parameter has a default, so no-argument construction
 * works, and all but isLast are nullable.
 */
package com.allarel.dawn.aigc.reward

/**
 * Only myOfferID, offerCount, isLast and sort are var and can change after construction; data
 * class equality still compares every field.
 */
data class RewardRecommend(
    val activityTagList: List<ActivityTag>? = null,
    val auditState: String? = null,
    val chatbotMessageId: Long? = 0,
    val coinDesc: CoinDesc? = null,
    val currentTimestamp: Int? = 0,
    val customTagList: List<Any>? = null,
    val description: String? = null,
    val dueTimestamp: Int? = 0,
    val genreType: Int? = 0,
    val id: Long? = 0,
    var myOfferID: Long? = 0,
    var offerCount: Int? = 0,
    val publishTimestamp: Int? = 0,
    val recentOfferUserList: List<OfferUser>? = null,
    val rewardAmt: Int? = 0,
    val rewardUser: RewardUser? = null,
    val selectOfferID: Int? = 0,
    val selectTimestamp: Int? = 0,
    val selected: Boolean? = false,
    val state: String? = null,
    val tagList: List<String>? = null,
    val title: String? = null,
    var isLast: Boolean = false,
    var sort: Long? = 0
)
