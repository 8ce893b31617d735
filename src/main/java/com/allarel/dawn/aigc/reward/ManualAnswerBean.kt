/*
 * Immutable pair of reward and offer Long ids with value-based equality.
 */
package com.allarel.dawn.aigc.reward

data class ManualAnswerBean(
    val rewardId: Long,
    val offerId: Long,
)
