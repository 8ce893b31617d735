/*
 * Mutable ranking row where numeric fields default to zero and text fields to null.
 */
package com.allarel.dawn.aigc.reward

data class RewardTopRank(
    var avatarUrl: String? = null,
    var nickname: String? = null,
    var points: Int? = 0,
    var pointsDifference: Int? = 0,
    var rank: Int? = 0,
    var userId: Int? = 0,
    var worksCount: Int? = 0
)
