/*
 * Request carrying only the non-null string id of one activity.
 */
package com.allarel.pika.main.active.bean

data class MemberActivityParticipateReq(
    val activityId: String
)
