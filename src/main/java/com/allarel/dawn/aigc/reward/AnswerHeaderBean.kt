/*
 * Holds one record of reward, coin, timestamp, state and tag fields; as a data class, its
 * equality, hashing and copy cover every constructor field, including the var ones.
 */
package com.allarel.dawn.aigc.reward

/**
 * Fields without defaults, such as rewardUser and coinDesc, must be passed in; lanCodeStr,
 * customTagList, activityTagList and isExpanded are var, so callers can change them after
 * construction, which also changes equality.
 */
data class AnswerHeaderBean(
    var lanCodeStr: String? = "",
    val chatbotMessageId: String?,
    val coin: String,
    val description: String,
    val dueTimestamp: Long,
    val currentTimestamp: Long,
    val id: String,
    val publishTimestamp: Long,
    val rewardAmt: Int,
    val myOfferID: Long = 0,
    val rewardUser: RewardUser,
    val selectOfferID: String = "",
    val selectTimestamp: String,
    val state: Int = -9,
    val title: String,
    val coinDesc: NewCoinDesc,
    val offerCount: Int?,
    val selected: Boolean = false,
    val auditState: Int? = 0,
    val genreType: Int?,
    val tagList: List<String>?,
    var customTagList: MutableList<String>? = null,
    var activityTagList: MutableList<ActivityTag>? = null,
    var isExpanded: Boolean = false
) {
}
