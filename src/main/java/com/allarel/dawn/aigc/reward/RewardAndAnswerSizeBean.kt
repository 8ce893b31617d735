/*
 * Carries four integer counts for rewards, offers, sparks and articles.
 */
package com.allarel.dawn.aigc.reward

data class RewardAndAnswerSizeBean(
    val rewardCount: Int,
    val offerCount: Int,
    val sparkCount: Int,
    val articleCount:Int
)
