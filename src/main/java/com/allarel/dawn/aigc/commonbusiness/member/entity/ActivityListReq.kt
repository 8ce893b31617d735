/*
 * Request body that carries the activity source used when listing activities.
 */
package com.allarel.dawn.aigc.commonbusiness.member.entity

data class ActivityListReq(
    val activitySource: Int
)
