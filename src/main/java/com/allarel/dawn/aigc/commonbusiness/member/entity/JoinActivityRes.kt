/*
 * Carries the result of joining an activity, with a message, reward and success flag. Only type is
 * mutable, and it defaults to null when not passed.
 */
package com.allarel.dawn.aigc.commonbusiness.member.entity

data class JoinActivityRes(
    val message: String?,
    val rewardDesc: RewardDesc?,
    val success: Boolean?,
    var type: Int? = null,
)
