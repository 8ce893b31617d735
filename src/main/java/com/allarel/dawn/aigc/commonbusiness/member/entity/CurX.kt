/*
 * Holds the same name, remark and unit as Cur, plus an id string.
 */
package com.allarel.dawn.aigc.commonbusiness.member.entity

data class CurX(
    val id: String,
    val name: String,
    val remark: String,
    val unit: String
)
