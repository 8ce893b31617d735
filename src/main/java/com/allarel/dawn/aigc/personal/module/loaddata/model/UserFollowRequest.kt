/*
 * Holds a paged query for one user id; page 0, size 10 and followType 0 are the defaults.
 */
package com.allarel.dawn.aigc.personal.module.loaddata.model

data class UserFollowRequest(
    val currentPage:Int=0,
    val keyword:String? ="",
    val pageSize:Int=10,
    val userId:String,
    val followType:Int=0
)
