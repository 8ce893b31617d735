/*
 * The roleFollow reply payload, carrying the follow state and count for npcId.
 */
package com.allarel.dawn.aigc.commonbusiness.follow.entity

data class RoleFollowResp(
    val follow: Boolean,
    val followCount: Int,
    val npcId: String
)
