/*
 * Holds one reward record as a plain data class: only id must be passed, and every other property
 * is nullable with a default, so a partly filled record can still be built.
 */
package com.allarel.dawn.aigc.reward

/**
 * Being a data class, equals, hashCode and copy use every constructor property, so changing a var
 * such as selected or sort after creation changes equality and hash.
 */
data class RewardBean(
    var activityTagList: MutableList<ActivityTag>? = null,
    var customTagList: MutableList<String>? = null,
    val chatbotMessageId: Long? = 0,
    var tagList: MutableList<String>? = null,
    var description: String? = null,
    var dueTimestamp: Long?  = 0L,
    var id: Long,
    var hotOffer: HotOffer? = null,
    var myOfferID: Long? = 0,
    var offerCount: Int? = null,
    var publishTimestamp: Long? = null,
    var rewardAmt: Int? = null,
    var rewardUser: RewardUser? = null,
    var selectOfferID: Int? = 0,
    var selectTimestamp: Long?  = 0L,
    var answerTimestamp: Long? = 0L,
    var currentTimestamp: Long? = 0L,
    var state: String? = null,
    var title: String? = null,
    var genreType: Int? = 0,

    var contentBlockList: MutableList<ContentBlock>? = null,
    val recentOfferUserList: MutableList<OfferUser?>? = null,
    var selected: Boolean? = false,
    var isLast: Boolean? = false,

    var sort: Long? = 0L,
    var isUpdate: Boolean? = false,

    val auditState:Int? = 0,
    var isDataLast: Boolean? = false,
    var pageCodeId: Int? = 0,
    var lanCodeStr:String? = "",

    )
