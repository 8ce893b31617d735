/*
 * Bundles one item's text, author, reward, counts, content blocks and comments; as a data class,
 * its equality, hashCode and copy cover every constructor field.
 */
package com.allarel.dawn.aigc.reward

/**
 * Counts, like, selected, isLast, isBottom, lanCodeStr and commentList are var so they can be
 * updated in place.
 */
data class DataX(
    var lanCodeStr: String?="",
    val reward: RewardBean? = null,
    val answerTimestamp: Long?=null,
    val body: String?=null,
    var commentCount: Int?=0,
    var forwardCount: Int?=0,
    val gotRewardAmt: Int?=0,
    val id: Long = 0L,
    var likeCount: Int?=0,
    val offerUser: OfferUser?=null,
    val rewardID: Long = 0L,
    var selected: Boolean?=false,
    val title: String?=null,
    var isLast:Boolean = false,
    var like: Boolean = false,
    var isBottom:Boolean = false,
    val auditState:Int?=0,
    val genreType:Int?=0,
    val contentBlockList: List<BlockList>?=null,
    var commentList: List<CommentItem>? = null,
)
