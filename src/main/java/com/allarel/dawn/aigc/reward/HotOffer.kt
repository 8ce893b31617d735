/*
 * Describes one offer answering a reward, linked by rewardID, with its author and body; the like
 * flag, counts, genre and content lists are var, so they can change in place.
 */
package com.allarel.dawn.aigc.reward

data class HotOffer(
    val answerTimestamp: Long,
    val body: String,
    var genreType: Int? = 0,
    var contentBlockList: List<ContentBlock>? = null,
    var mergedImageInfoList: List<ImageInfo>? = null,
    var commentCount: Int,
    var forwardCount: Int,
    val gotRewardAmt: Int,
    val id: Long,
    var like: Boolean,
    var likeCount: Int,
    val offerUser: OfferUser,
    val rewardID: Long,
    val selected: Boolean,
    val title: String
)
