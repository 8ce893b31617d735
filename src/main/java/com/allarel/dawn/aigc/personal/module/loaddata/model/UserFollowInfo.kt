/*
 * Holds a page of UserRoleInfo records; records is required, and every count field defaults to
 * zero.
 */
package com.allarel.dawn.aigc.personal.module.loaddata.model

data class UserFollowInfo(
 val current: Int = 0,
 val obj: Int = 0,
 val records: ArrayList<UserRoleInfo>,
 val size:Int=0,
 val total: Int=0,
 val npcTotal: Int=0,
 val userTotal: Int=0
)
