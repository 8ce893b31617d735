/*
 * One page of goods items with paging counters, plus integer codes for activities, fortune levels,
 * payment statuses and reward states.
 */
package com.allarel.dawn.aigc.commonbusiness.member.entity

/**
 * totalElements is typed String while the other counters are Int, so it must be parsed before
 * arithmetic.
 */
data class GoodsInfo(
    val content: List<GoodInfo>,
    val empty: Boolean,
    val first: Boolean,
    val last: Boolean,
    val number: Int,
    val numberOfElements: Int,
    val size: Int,
    val totalElements: String,
    val totalPages: Int
)


const val ACTIVITY_TYPE_INVITE = 1
const val ACTIVITY_TYPE_SIGN = 2
const val ACTIVITY_TYPE_SHARE = 3
const val ACTIVITY_TYPE_SIGN_DAYS = 13

// 抽签状态
const val FORTUNE_LEVEL_UNSPECIFIED = 0    // 未抽签
/**
 * Levels use consecutive codes 1 through 5 in the listed order.
 */
const val FORTUNE_LEVEL_SUEKICHI = 1       // 末吉
const val FORTUNE_LEVEL_KICHI = 2          // 吉
const val FORTUNE_LEVEL_SHOKICHI = 3       // 小吉
const val FORTUNE_LEVEL_CHUKICHI = 4       // 中吉
const val FORTUNE_LEVEL_DAIKICHI = 5       // 大吉

// 领奖状态
const val PAYMENT_STATUS_UNSPECIFIED = 0    // 未指定
const val PAYMENT_STATUS_NOT_PARTICIPATED = 1 // 未参与
const val PAYMENT_STATUS_NOT_MET = 2        // 已参与但未达成
const val PAYMENT_STATUS_MET = 3           // 已参与且达成
const val PAYMENT_STATUS_CLAIMED = 4       // 已领奖
const val PAYMENT_STATUS_CLAIM_FAILED = 5  // 领奖失败

const val REWARD_JOIN_UNSPECIFIED = 0    // 未指定
/**
 * Join codes share 0 and 1 with the payment codes but stop at 3.
 */
const val REWARD_JOIN__NOT_PARTICIPATED = 1
const val REWARD_JOIN_PARTICIPATED = 2
const val REWARD_JOIN_COMPLETED = 3

const val REWARD_SOURCE_RANDOM = 2
