/*
 * Mutable holder for an offer's title, body, timestamp, engagement counters, reward ID, reward
 * amount and OfferUser; every field defaults to null.
 */
package com.allarel.dawn.aigc.search.bean

data class HotOffer(
    var answerTimestamp: String? = null,
    var body: String? = null,
    var commentCount: Int? = null,
    var forwardCount: Int? = null,
    var gotRewardAmt: Int? = null,
    var id: String? = null,
    var likeCount: Int? = null,
    var offerUser: OfferUser? = null,
    var rewardID: String? = null,
    var selected: Boolean? = null,
    var title: String? = null
)
