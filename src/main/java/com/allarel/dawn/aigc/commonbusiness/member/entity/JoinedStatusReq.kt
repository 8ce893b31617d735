/*
 * Request body carrying a non-null list of activity id strings.
 */
package com.allarel.dawn.aigc.commonbusiness.member.entity

data class JoinedStatusReq(
    val activityIds: List<String>
)
