/*
 * Request body that names one activity by a non-null id string.
 */
package com.allarel.dawn.aigc.commonbusiness.member.entity

data class JoinReq(
    val activityId: String
)
