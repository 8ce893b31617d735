/*
 * A page of RewardBean items with end flag, sort and timestamp; total defaults to 0.
 */
package com.allarel.dawn.aigc.reward

data class RewardBeanData(
    val data: List<RewardBean>,
    val end: Boolean,
    val sort: Long,
    val timestamp: Long,
    val total: Int? = 0
)
