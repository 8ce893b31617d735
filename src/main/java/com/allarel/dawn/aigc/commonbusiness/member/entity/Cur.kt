/*
 * Describes a currency by name, remark and unit, with no id; Coin nests it.
 */
package com.allarel.dawn.aigc.commonbusiness.member.entity

data class Cur(
    val name: String,
    val remark: String,
    val unit: String
)
