/*
 * The roleFollow body; followType is 1 unless the caller sets it.
 */
package com.allarel.dawn.aigc.commonbusiness.follow.entity

data class RoleFollowRequest(
    val actionType: String,
    val followedId: String,
    val followedUserId: String,
    val followType: Int = 1
)
