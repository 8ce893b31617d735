/*
 * Groups RewardRecommend items in a mutable list with end and sort values.
 */
package com.allarel.dawn.aigc.reward

data class RewardRecommendList(
    val data: MutableList<RewardRecommend>,
    val end: Boolean,
    val sort: Long
)
