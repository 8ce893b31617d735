/*
 * Wraps a list of joined activities; the list itself may be null, so callers must check it before
 * iterating.
 */
package com.allarel.dawn.aigc.commonbusiness.member.entity

data class JoinStatusResp(
    val activities: List<JoinedActivity>?
)
