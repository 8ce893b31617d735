/*
 * Describes one reward with read-only nullable fields; unlike RewardInfo, nothing here can be
 * changed after construction.
 */
package com.allarel.dawn.aigc.commonbusiness.member.entity

data class RewardDesc(
    val amount: String?,
    val desc: String?,
    val expireTime: String?,
    val name: String?,
    val now: String?,
    val picture: String?,
    val rewardType: Int?,
    val tierId: String?,
    val unit: String?,
    val source: Source?
)
