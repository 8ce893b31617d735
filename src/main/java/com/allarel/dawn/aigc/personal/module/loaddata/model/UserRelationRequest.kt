/*
 * Holds a paged query for one required user id; page 0 and size 10 are the defaults.
 */
package com.allarel.dawn.aigc.personal.module.loaddata.model

data class UserRelationRequest(
    val currentPage:Int=0,
    val keyword:String? = "",
    val pageSize:Int=10,
    val userId:String
)
