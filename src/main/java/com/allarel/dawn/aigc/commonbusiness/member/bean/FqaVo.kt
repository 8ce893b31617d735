/*
 * Holds an integer id with nullable questionTitle and answer strings.
 */
package com.allarel.dawn.aigc.commonbusiness.member.bean

data class FqaVo(
    val answer: String?,
    val id: Int,
    val questionTitle: String?
)
