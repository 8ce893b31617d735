/*
 * Request with two non-null integer fields, source and type.
 */
package com.allarel.pika.main.active.bean

data class MemberActivityReq(
    val activitySource: Int,
    val activityType: Int
)
