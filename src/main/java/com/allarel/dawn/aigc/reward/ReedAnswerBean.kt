/*
 * Holds a reward's id with its nullable title and body text.
 */
package com.allarel.dawn.aigc.reward

data class ReedAnswerBean(
    val rewardId: Long,
    val title: String?,
    val body: String?
)
