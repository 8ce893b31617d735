/*
 * Carries a nullable RoleFollowData list plus end, sort, total and noDataSource fields, with
 * defaults of false or zero.
 */
package com.allarel.dawn.aigc.scene.square.entity

data class FeedFollowData(
    var data: List<RoleFollowData>? = null,
    var end: Boolean? = false,
    var sort: Long? = 0,
    var total: Int? = 0,
    var noDataSource: Boolean? = false,
)
