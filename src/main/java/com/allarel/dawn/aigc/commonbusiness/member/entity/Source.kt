package com.allarel.dawn.aigc.commonbusiness.member.entity

/**
 * Where a reward comes from: type 2 (REWARD_SOURCE_RANDOM) is a random draw, whose attributes
 * carry the fortune level drawn.
 */
data class Source(
    val type: Int?,
    val attributes: Attributes?
)
