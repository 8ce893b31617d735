/*
 * Describes one activity and the user's participation in it. Statuses, type and update time are
 * plain integers, payment descriptions come as a list, and every field is nullable.
 */
package com.allarel.dawn.aigc.commonbusiness.member.entity

data class JoinedActivity(
    val activityId: String?,
    val activityStatus: Int?,
    val activityTitle: String?,
    val activityType: Int?,
    val participationStatus: Int?,
    val participationStatusUpdateTime: Int?,
    val paymentDescs: List<PayDesc>?
)
