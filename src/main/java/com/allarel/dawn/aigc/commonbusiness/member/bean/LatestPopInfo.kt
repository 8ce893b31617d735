/*
 * Holds a popup's id, message and version as fixed values, while imgUrl and jumpUrl stay nullable
 * and can be reassigned.
 */
package com.allarel.dawn.aigc.commonbusiness.member.bean

data class LatestPopInfo(
    val id: Int,
    val popupMsg: String,
    var imgUrl: String?,
    var jumpUrl: String?,
    val version: Int
)
