/*
 * Pairs a non-null title string with a non-null detail string.
 */
package com.allarel.dawn.aigc.reward

data class RewardDesc(
    val detail: String,
    val title: String
)
