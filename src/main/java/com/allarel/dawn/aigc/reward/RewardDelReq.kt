/*
 * Wraps a single mutable String rewardId for a request.
 */
package com.allarel.dawn.aigc.reward

data class RewardDelReq(
    var rewardId: String
)
