/*
 * Wraps a single mutable String id for a reward query.
 */
package com.allarel.dawn.aigc.reward

data class RewardQueryReq(
    var id: String
)
